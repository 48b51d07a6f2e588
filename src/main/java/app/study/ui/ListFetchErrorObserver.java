/*
 * Shows a long toast when the study verses list fails to load. The emitted Throwable is cast but
 * never read, so every failure gives the same message: the study_list_fetch_error string passed
 * through the fragment's I18n translator.
 */
package app.study.ui;

import android.content.Context;
import android.widget.Toast;

import ralleno.esd.bag.R;

import androidx.lifecycle.Observer;

import app.i18n2.I18n;

import kotlin.jvm.internal.Intrinsics;

public final class ListFetchErrorObserver implements Observer {
    public final StudyVersesFragment fragment;

    public ListFetchErrorObserver(StudyVersesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        StudyVersesFragment fragment = this.fragment;
        Throwable th = (Throwable) o;
        StudyVersesFragment.Companion companion = StudyVersesFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the error arrives.
        Context context = fragment.requireContext();
        I18n i18n = fragment.getI18n();
        String string = fragment.getString(R.string.study_list_fetch_error);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.study_list_fetch_error)");
        Toast.makeText(context, i18n.translate(string), 1).show();
    }
}
