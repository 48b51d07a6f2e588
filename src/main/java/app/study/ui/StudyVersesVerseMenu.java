/*
 * Opens the popup menu for a single verse on a study plan card. invoke finds the verse in the card
 * adapter's items using the plan position and the verse position. It binds a menu listener to the
 * fragment and the verse's id, and chooses the menu from the verse's own plan id. The my-plan
 * verse menu gets two titled items, remove verse and reset progress; any other plan's menu gets
 * one, reset progress. All titles are translated through the fragment's i18n.
 */
package app.study.ui;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.i18n2.I18n;
import app.study.cards.StudyVersesAdapter2;
import app.study.cards.StudyVersesCardAdapter;
import app.study.plan.model.StudyPlanWithStudyVersesItemViewData;
import app.study.plan.model.StudyVerseItemViewData;
import ralleno.esd.bag.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class StudyVersesVerseMenu extends Lambda implements Function4 {
    public final StudyVersesCardAdapter adapter;
    public final StudyVersesFragment fragment;

    public StudyVersesVerseMenu(StudyVersesCardAdapter studyVersesCardAdapter, StudyVersesFragment studyVersesFragment) {
        super(4);
        this.adapter = studyVersesCardAdapter;
        this.fragment = studyVersesFragment;
    }

    /**
     * Called with the verse's view holder, which is only null-checked, the clicked view that
     * anchors the popup, the plan position and the verse position within that plan.
     */
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        StudyVersesAdapter2.VerseViewHolder verseViewHolder = (StudyVersesAdapter2.VerseViewHolder) obj;
        View view = (View) obj2;
        int intValue = ((Number) obj3).intValue();
        int intValue2 = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(verseViewHolder, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "view");
        // Both positions must be in range. For example, plan position 1 and verse position 0 pick
        // the first verse of the second card; a position outside either list throws.
        StudyVerseItemViewData studyVerseItemViewData = (StudyVerseItemViewData) ((StudyPlanWithStudyVersesItemViewData) this.adapter.items.get(intValue)).getVerses().get(intValue2);
        StudyVersesFragment studyVersesFragment = this.fragment;
        String planId = studyVerseItemViewData.getPlanId();
        long id = studyVerseItemViewData.getId();
        StudyVersesFragment.Companion companion = StudyVersesFragment.Companion;
        Objects.requireNonNull(studyVersesFragment);
        PopupMenu popupMenu = new PopupMenu(studyVersesFragment.requireContext(), view);
        // The listener gets the verse id, so the chosen action targets this verse rather than an
        // adapter position.
        popupMenu.setOnMenuItemClickListener(new PlanVerseMenuItemClickListener(studyVersesFragment, id));
        // The check uses the same "my_plan" literal as the card menu in StudyVersesFragment.
        if (Intrinsics.areEqual(planId, "my_plan")) {
            popupMenu.inflate(R.menu.menu_study_my_plan_verse);
            MenuItem findItem = popupMenu.getMenu().findItem(R.id.my_plan_verse_remove_verse);
            I18n i18n = studyVersesFragment.getI18n();
            String string = studyVersesFragment.getString(R.string.study_menu_remove_verse);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.study_menu_remove_verse)");
            findItem.setTitle(i18n.translate(string));
            MenuItem findItem2 = popupMenu.getMenu().findItem(R.id.my_plan_verse_reset_verse_progress);
            I18n i18n2 = studyVersesFragment.getI18n();
            String string2 = studyVersesFragment.getString(R.string.study_menu_reset_progress);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.study_menu_reset_progress)");
            findItem2.setTitle(i18n2.translate(string2));
        } else {
            popupMenu.inflate(R.menu.menu_study_plan_verse);
            MenuItem findItem3 = popupMenu.getMenu().findItem(R.id.plan_verse_reset_verse_progress);
            I18n i18n3 = studyVersesFragment.getI18n();
            String string3 = studyVersesFragment.getString(R.string.study_menu_reset_progress);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.study_menu_reset_progress)");
            findItem3.setTitle(i18n3.translate(string3));
        }
        popupMenu.show();
        return Unit.INSTANCE;
    }
}
