package app.common.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.di.vm.ViewModelFactoryImpl;
import app.i18n2.I18n;
import app.sschool.vm.DayViewModel;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.sschool.ui.notes.SSchoolNotesFragment;

import h.r.p0;
import h.r.q0;
import h.r.r0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base fragment that inflates layoutRes. View creation and setup assume this instance is a
 * SSchoolNotesFragment, so any other subclass fails the casts with ClassCastException.
 */
public class LayoutFragment extends h.o.c.k_2 {

    public I18n i18n;
    public final int layoutRes;

    public LayoutFragment(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        SSchoolNotesFragment fragment = (SSchoolNotesFragment) this;
        ViewModelFactoryImpl modelFactory = fragment.vmFactory;
        if (modelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
        }
        r0 viewModelStore = fragment.getViewModelStore();
        String canonicalName = DayViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key has the same form as ViewModelProvider's default key, so this lookup shares the
        // instance kept in the fragment's ViewModelStore.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // Reuse the stored view model, else create one and store it under the default key
        p0 model = viewModelStore.a.get(key);
        if (DayViewModel.class.isInstance(model)) {
            if ((Object) modelFactory instanceof q0.e) {
                ((q0.e) (Object) modelFactory).b(model);
            }
        } else {
            model = (Object) modelFactory instanceof q0.c
                    ? ((q0.c) (Object) modelFactory).c(key, DayViewModel.class)
                    : modelFactory.a(DayViewModel.class);
            // A model displaced under the same key gets onCleared, because the store no longer
            // holds it.
            p0 previous = viewModelStore.a.put(key, model);
            if (previous != null) {
                previous.onCleared();
            }
        }
        DayViewModel vm = (DayViewModel) model;
        fragment.viewModel = vm;
        // A layoutRes of 0 or less yields no view.
        return layoutRes > 0 ? inflater.inflate(layoutRes, container, false) : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String simpleName = this.getClass().getSimpleName();
        s.a.a_2.b(simpleName);
        s.a.a_2.d.a("onViewCreated()", new Object[0]);
        SSchoolNotesFragment fragment = (SSchoolNotesFragment) this;
        TextView titleView = fragment.getBinding().ssNotesTitleTv;
        I18n i18n = fragment.getI18n();
        String text = fragment.getString(R.string.sschool_add_note_title);
        // The texts go through i18n, which must be set by now or getI18n throws.
        String title = i18n.t(text);
        titleView.setText(title);
        EditText noteText = fragment.getBinding().ssNotesTextEt;
        I18n i18n2 = fragment.getI18n();
        String text2 = fragment.getString(R.string.sschool_add_note_hint);
        noteText.setHint(i18n2.t(text2));
    }

    public final I18n getI18n() {
        I18n i18n1 = this.i18n;
        // Throws if i18n was not set before its first use.
        if (i18n1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("i18n");
        }
        return i18n1;
    }

    @Override
    public void onAttach(Context context) {
        j.h.b.a_2.U(this);
        super.onAttach(requireContext());
    }

    /**
     * Sets the menu item title to the translation of the string resource keyResId.
     */
    public final void t(MenuItem menuItem, int keyResId) {
        I18n i18n = this.getI18n();
        String text = this.getString(keyResId);
        menuItem.setTitle(i18n.t(text));
    }


}
