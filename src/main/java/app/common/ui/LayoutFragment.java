/*
 * Dialog fragment base that casts itself to SSchoolNotesFragment: it injects dependencies on
 * attach, fetches a DayViewModel through the subclass's factory and stores it on the subclass,
 * inflates the given layout, then fills the note title and hint with translated strings. The view
 * model is set up in onCreateView, so onViewCreated can rely on it.
 */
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

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.support.AndroidSupportInjection;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public class LayoutFragment extends DialogFragment {

    public I18n i18n;
    public final int layoutRes;

    public LayoutFragment(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Any other subclass fails here with ClassCastException.
        SSchoolNotesFragment fragment = (SSchoolNotesFragment) this;
        ViewModelFactoryImpl modelFactory = fragment.vmFactory;
        // A missing factory throws UninitializedPropertyAccessException before any view model is
        // requested.
        if (modelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
        }
        // Under ViewModelProvider's default key in the fragment's store: a stored model is reused,
        // else the factory creates one.
        Object model = new ViewModelProvider(fragment, modelFactory).get(DayViewModel.class);
        DayViewModel vm = (DayViewModel) model;
        fragment.viewModel = vm;
        // A layoutRes of 0 or less returns null, so no view is created and onViewCreated is not
        // called.
        return layoutRes > 0 ? inflater.inflate(layoutRes, container, false) : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String simpleName = this.getClass().getSimpleName();
        Timber.tag(simpleName);
        Timber.d("onViewCreated()", new Object[0]);
        SSchoolNotesFragment fragment = (SSchoolNotesFragment) this;
        // The binding is read here, after the view exists; each string resource serves as the I18n
        // key for its translation.
        TextView titleView = fragment.getBinding().ssNotesTitleTv;
        I18n i18n = fragment.getI18n();
        String text = fragment.getString(R.string.sschool_add_note_title);
        String title = i18n.t(text);
        titleView.setText(title);
        EditText noteText = fragment.getBinding().ssNotesTextEt;
        I18n i18n2 = fragment.getI18n();
        String text2 = fragment.getString(R.string.sschool_add_note_hint);
        noteText.setHint(i18n2.t(text2));
    }

    public final I18n getI18n() {
        I18n i18n1 = this.i18n;
        // Throws while i18n is unset, so i18n must be assigned before onViewCreated translates the
        // note strings.
        if (i18n1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("i18n");
        }
        return i18n1;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so fields filled by injection are present by
        // onCreateView.
        AndroidSupportInjection.inject(this);
        super.onAttach(requireContext());
    }

    public final void t(MenuItem menuItem, int keyResId) {
        I18n i18n = this.getI18n();
        String text = this.getString(keyResId);
        menuItem.setTitle(i18n.t(text));
    }


}
