/*
 * Fills the study plan details screen from each emitted plan with its verses: the label badge, the
 * cover image, the verse count, the completion count, the title, the start button and the
 * description. After setting the description, it measures the text to learn whether the last
 * visible line is ellipsized. That result decides the more view, which
 * ShowFullDescriptionClickListener hides again once the text is expanded.
 */
package app.study.ui;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.TextView;

import app.i18n2.I18n;
import app.i18n2.I18nParam;
import app.study.plan.model.StudyPlanWithVerses;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.study.repo.entities.StudyPlan;
import ralleno.esd.ssplus.components.study.ui.StudyPlanDetailsFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class StudyPlanDetailsObserver implements Observer {
    public final StudyPlanDetailsFragment fragment;

    public StudyPlanDetailsObserver(StudyPlanDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        StudyPlanDetailsFragment fragment = this.fragment;
        KProperty<Object>[] kPropertyArr = StudyPlanDetailsFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        StudyPlanWithVerses studyPlanWithVerses2 = (StudyPlanWithVerses) o;
        Intrinsics.checkNotNullExpressionValue(studyPlanWithVerses2, "plan");
        // A label other than NONE supplies both the badge text resource and its colour resource.
        // For NONE, the badge keeps whatever text and background it already had.
        if (studyPlanWithVerses2.getStudyPlan().getLabel() != StudyPlan.PlanLabel.NONE) {
            fragment.getBinding().priceText.setText(studyPlanWithVerses2.getStudyPlan().getLabel().getLabelResId());
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_study_plan_label);
            if (drawable != null) {
                // SRC_IN recolours the badge background with the label colour while keeping the
                // shape's outline. If getDrawable returned null, the text is still set but the
                // previous background stays.
                drawable.setColorFilter(new PorterDuffColorFilter(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), studyPlanWithVerses2.getStudyPlan().getLabel().getLabelColorResId()), PorterDuff.Mode.SRC_IN));
                fragment.getBinding().priceText.setBackground(drawable);
            }
        }
        TextView textView = fragment.getBinding().priceText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.studyPlanDetailsLabelTv");
        // showIf receives true only when the label is not NONE.
        app.ui.view.ViewExtensions.showIf(textView, studyPlanWithVerses2.getStudyPlan().getLabel() != StudyPlan.PlanLabel.NONE);
        // Glide.with(fragment) ties the request to the fragment's lifecycle, so the load is paused
        // or cleared along with the fragment.
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(fragment).load(studyPlanWithVerses2.getStudyPlan().getImageUrl()).placeholder(R.drawable.pl_detailed_cover);
        com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions transitionOptions = new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions();
        // A 300 ms cross-fade replaces the pl_detailed_cover placeholder once the image loads.
        // DiskCacheStrategy.ALL keeps both the source and the decoded result on disk.
        transitionOptions.transition(new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(300).build());
        requestBuilder.transition(transitionOptions).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(fragment.getBinding().imageView);
        TextView textView2 = fragment.getBinding().titleText;
        I18n i18n2 = fragment.getI18n();
        String string = fragment.getString(R.string.plan_detailed_verse);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.plan_detailed_verse)");
        // The verse count drives the plural choice and also fills the n parameter; for example, 3
        // verses give n = 3 and the plural form for a count of 3.
        textView2.setText(i18n2.translatePlural(string, new I18nParam[]{new I18nParam("n", String.valueOf(studyPlanWithVerses2.getStudyVerseList().size()))}, studyPlanWithVerses2.getStudyVerseList().size()));
        fragment.getBinding().labelTwo.setText(String.valueOf(studyPlanWithVerses2.getStudyPlan().getTimesCompleted()));
        fragment.getBinding().labelOne.setText(studyPlanWithVerses2.getStudyPlan().getTitle());
        Button button = fragment.getBinding().actionButton;
        Intrinsics.checkNotNullExpressionValue(button, "binding.studyPlanDetailsStartPlanBtn");
        boolean isCutShort = true;
        // The start button shows only while getStarted() is null.
        app.ui.view.ViewExtensions.showIf(button, studyPlanWithVerses2.getStarted() == null);
        TextView textView3 = fragment.getBinding().subtitleText;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.studyPlanDetailsDescriptionTv");
        textView3.setText(studyPlanWithVerses2.getStudyPlan().getDescription());
        // Measuring builds a layout when none exists yet, so getLayout below is not null. It is
        // measured at most as wide as the screen, which the view spans, so a long text can be cut short.
        if (textView3.getLayout() == null) {
            // A height spec of 0 is UNSPECIFIED with size 0, so the height is unbounded and only
            // the width limits the line breaks.
            textView3.measure(android.view.View.MeasureSpec.makeMeasureSpec(textView3.getResources().getDisplayMetrics().widthPixels, android.view.View.MeasureSpec.AT_MOST), 0);
        }
        // An ellipsis on the last line means the description is cut short. Only then does
        // isCutShort stay true for the "more" view.
        if (textView3.getLayout().getEllipsisCount(textView3.getLineCount() - 1) == 0) {
            isCutShort = false;
        }
        TextView textView4 = fragment.getBinding().ratingText;
        Intrinsics.checkNotNullExpressionValue(textView4, "binding.studyPlanDetailsMoreTv");
        app.ui.view.ViewExtensions.showIf(textView4, isCutShort);
    }
}
