package app.study.ui;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.TextView;

import app.i18n2.I18n;
import app.i18n2.I18nParam;
import d.a.a.a.h.v0.sschool.SSchoolDayView;
import app.study.plan.model.StudyPlanWithVerses;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.study.repo.entities.StudyPlan;
import ralleno.esd.ssplus.components.study.ui.StudyPlanDetailsFragment;

import h.r.h0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Fills the plan details screen from one StudyPlanWithVerses. Every field is rewritten on each
 * call, so a later emission replaces the earlier one.
 */
public final class StudyPlanDetailsObserver implements h0 {
    public final StudyPlanDetailsFragment fragment;

    public StudyPlanDetailsObserver(StudyPlanDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // h.r.h0
    public final void a(Object o) {
        StudyPlanDetailsFragment fragment = this.fragment;
        KProperty<Object>[] kPropertyArr = StudyPlanDetailsFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        StudyPlanWithVerses studyPlanWithVerses2 = (StudyPlanWithVerses) o;
        Intrinsics.checkNotNullExpressionValue(studyPlanWithVerses2, "plan");
        // With label NONE, the label's text and background are left as they were, and only the
        // flag below changes.
        if (studyPlanWithVerses2.getStudyPlan().getLabel() != StudyPlan.PlanLabel.NONE) {
            fragment.getBinding().studyPlanDetailsLabelTv.setText(studyPlanWithVerses2.getStudyPlan().getLabel().getLabelResId());
            // When the drawable cannot be resolved, the label still gets its text but keeps its
            // old background.
            Drawable drawable = h.i.d.a_2.c.b(fragment.requireContext(), R.drawable.bg_study_plan_label);
            if (drawable != null) {
                // SRC_IN keeps the background's shape and paints it in the label's own colour.
                drawable.setColorFilter(new PorterDuffColorFilter(h.i.d.a_2.b(fragment.requireContext(), studyPlanWithVerses2.getStudyPlan().getLabel().getLabelColorResId()), PorterDuff.Mode.SRC_IN));
                fragment.getBinding().studyPlanDetailsLabelTv.setBackground(drawable);
            }
        }
        TextView textView = fragment.getBinding().studyPlanDetailsLabelTv;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.studyPlanDetailsLabelTv");
        // Y0 receives true only when the label is not NONE.
        j.h.b.a_2.Y0(textView, studyPlanWithVerses2.getStudyPlan().getLabel() != StudyPlan.PlanLabel.NONE);
        j.c.a.i_2<Drawable> requestBuilder = (j.c.a.i_2) j.c.a.c.c(fragment.getContext()).g(fragment).r(studyPlanWithVerses2.getStudyPlan().getImageUrl()).q(R.drawable.pl_detailed_cover);
        SSchoolDayView.FadeTransitionFactory transitionFactory = new SSchoolDayView.FadeTransitionFactory();
        j.c.a.k_2 transitionOptions = new j.c.a.o.v.e.c();
        transitionOptions.a = transitionFactory;
        ((j.c.a.i_2) requestBuilder.P(transitionOptions).h(j.c.a.o.t.k_2.a)).J(fragment.getBinding().studyPlanDetailsCoverIv);
        TextView textView2 = fragment.getBinding().studyPlanDetailsVersesTv;
        I18n i18n2 = fragment.getI18n();
        String string = fragment.getString(R.string.plan_detailed_verse);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.plan_detailed_verse)");
        // The "n" parameter and the plural quantity are both the verse count. For example, 3
        // verses give n = "3" and the plural form for 3.
        textView2.setText(i18n2.translatePlural(string, new I18nParam[]{new I18nParam("n", String.valueOf(studyPlanWithVerses2.getStudyVerseList().size()))}, studyPlanWithVerses2.getStudyVerseList().size()));
        fragment.getBinding().studyPlanDetailsTimesCompletedTv.setText(String.valueOf(studyPlanWithVerses2.getStudyPlan().getTimesCompleted()));
        fragment.getBinding().studyPlanDetailsTitleTv.setText(studyPlanWithVerses2.getStudyPlan().getTitle());
        Button button = fragment.getBinding().studyPlanDetailsStartPlanBtn;
        Intrinsics.checkNotNullExpressionValue(button, "binding.studyPlanDetailsStartPlanBtn");
        boolean z = true;
        // Y0 receives true only while getStarted() is null.
        j.h.b.a_2.Y0(button, studyPlanWithVerses2.getStarted() == null);
        TextView textView3 = fragment.getBinding().studyPlanDetailsDescriptionTv;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.studyPlanDetailsDescriptionTv");
        textView3.setText(studyPlanWithVerses2.getStudyPlan().getDescription());
        // Measuring builds a layout when none exists yet, so getLayout below is not null.
        if (textView3.getLayout() == null) {
            textView3.measure(0, 0);
        }
        // An ellipsis on the last line means the description is cut short. Only then does z stay
        // true for the "more" view.
        if (textView3.getLayout().getEllipsisCount(textView3.getLineCount() - 1) == 0) {
            z = false;
        }
        TextView textView4 = fragment.getBinding().studyPlanDetailsMoreTv;
        Intrinsics.checkNotNullExpressionValue(textView4, "binding.studyPlanDetailsMoreTv");
        j.h.b.a_2.Y0(textView4, z);
    }
}
