/*
 * Expands the plan description on the details screen when its more view is clicked. Max lines is
 * lifted to Integer.MAX_VALUE and the ellipsis is removed so the whole text lays out. The more
 * view is then hidden; it is the same ratingText that StudyPlanDetailsObserver passes to showIf
 * with true only when the description was cut short.
 */
package app.study.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import ralleno.esd.ssplus.components.study.ui.StudyPlanDetailsFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ShowFullDescriptionClickListener implements View.OnClickListener {
    public final StudyPlanDetailsFragment fragment;

    public ShowFullDescriptionClickListener(StudyPlanDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StudyPlanDetailsFragment fragment = this.fragment;
        KProperty<Object>[] kPropertyArr = StudyPlanDetailsFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getBinding().subtitleText.setMaxLines(Integer.MAX_VALUE);
        fragment.getBinding().subtitleText.setEllipsize((TextUtils.TruncateAt) null);
        TextView view2 = fragment.getBinding().ratingText;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.studyPlanDetailsMoreTv");
        app.ui.view.ViewExtensions.hide(view2);
    }
}
