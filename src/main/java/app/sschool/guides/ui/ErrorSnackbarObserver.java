/*
 * Shows a loading-error Snackbar on the guide list screen each time the observed event fires; the
 * Void value carries no data. The message string is read from resources and passed through the
 * fragment's I18n translator before display, and the Snackbar is anchored to the binding's root
 * CoordinatorLayout. If fragment.i18n has not been set, the method throws and shows nothing.
 */
package app.sschool.guides.ui;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;

import app.i18n2.I18n;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.sschool.ui.guides.SSchoolFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ErrorSnackbarObserver implements Observer<Void> {
    public final SSchoolFragment fragment;

    public ErrorSnackbarObserver(SSchoolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Void voidValue) {
        SSchoolFragment fragment = this.fragment;
        KProperty<Object>[] propertyDelegates = SSchoolFragment.propertyDelegates;
        Intrinsics
                .checkNotNullParameter(fragment, "this$0");
        CoordinatorLayout root = fragment.getBinding().getRoot();
        I18n i18n = fragment.i18n;
        if (i18n == null) {
            Intrinsics.throwUninitializedPropertyAccessException("i18n");
            throw (RuntimeException) null;
        }
        // requireContext throws if the fragment is no longer attached to a context, so an event
        // arriving after detach ends here.
        String string = fragment.requireContext().getResources().getString(R.string.ss_loading_error);
        Intrinsics.checkNotNullExpressionValue(string, "requireContext().resources.getString(R.string.ss_loading_error)");
        // A duration of 0 is Material's Snackbar.LENGTH_LONG.
        Snackbar make = Snackbar.make(root, i18n.translate(string), 0);

        make.show();
    }
}
