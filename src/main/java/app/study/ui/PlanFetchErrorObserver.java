/*
 * Shows a long toast when loading study plans fails, using the study_plan_fetch_error string
 * translated through the fragment's I18n. The emitted Throwable is cast but never read, so each
 * failure shows the same text.
 */
package app.study.ui;

import android.content.Context;
import android.widget.Toast;

import ralleno.esd.bag.R;

import androidx.lifecycle.Observer;

import app.i18n2.I18n;

import kotlin.jvm.internal.Intrinsics;

public final class PlanFetchErrorObserver implements Observer {
    public final StudyPlansFragment fragment;

    public PlanFetchErrorObserver(StudyPlansFragment studyPlansFragment) {
        this.fragment = studyPlansFragment;
    }

    @Override
    public final void onChanged(Object o) {
        StudyPlansFragment fragment = this.fragment;
        Throwable th = (Throwable) o;
        StudyPlansFragment.Companion companion = StudyPlansFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Unlike requireContext in the list-error observer, getContext returns null once the
        // fragment is detached, and that value goes straight to Toast.makeText.
        Context context = fragment.getContext();
        I18n i18n = fragment.i18n;
        // i18n is a late-initialized field. Null here means it was never assigned, and the call
        // below always throws.
        if (i18n == null) {
            Intrinsics.throwUninitializedPropertyAccessException("i18n");
            throw null;
        }
        String string = fragment.getString(R.string.study_plan_fetch_error);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.study_plan_fetch_error)");
        Toast.makeText(context, i18n.translate(string), 1).show();
    }
}
