/*
 * Builds the typed view holder for the study-plan details screen from a fragment's already
 * inflated root view. Each required child is looked up by id in a fixed order. The id being looked
 * up is kept in one local, so the first missing view can be named in the failure. The holder is
 * built only when all twenty children are found, and the root itself is cast to CoordinatorLayout.
 */
package ralleno.esd.ssplus.components.study.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.binding.AvatarProgressBinding;
import app.ui.binding.DetailBinding;

import ralleno.esd.bag.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import me.relex.circleindicator.CircleIndicator2;

/**
 * One-argument function that takes the fragment to bind. The details fragment hands it to the
 * view-binding delegate, which calls it to produce the holder.
 */
public final class StudyPlanDetailsFragment$BindingInflater extends Lambda<DetailBinding> implements Function1<Fragment, DetailBinding> {

    public StudyPlanDetailsFragment$BindingInflater() {
        // The value 1 is the arity of the single fragment parameter required by Function1.
        super(1);
    }

    @Override
    public DetailBinding invoke(Fragment fragment) {
        Fragment fragment2 = fragment;
        // A null fragment is rejected with an exception that names the parameter, before any view
        // access happens.
        Intrinsics.checkNotNullParameter(fragment2, "fragment");
        // requireView throws IllegalStateException when the fragment has no view. So this may only
        // run after the layout has been inflated and before the view is destroyed.
        View requireView = fragment2.requireView();
        // i always holds the id of the view about to be looked up. It is reassigned before every
        // lookup, so the error path at the end reports exactly the one that came back null.
        int i = R.id.study_avatar_view;
        View findViewById = requireView.findViewById(R.id.study_avatar_view);
        if (findViewById != null) {
            // The avatar child is not kept as a plain view. It is wrapped in its own nested
            // binding, which is passed to the holder.
            AvatarProgressBinding bind = AvatarProgressBinding.bind(findViewById);
            i = R.id.study_plan_detailed_bottom_of_cover;
            // Each cast assumes the layout declares that id with a compatible view type. A
            // mismatch throws ClassCastException instead of reaching the missing-view error below.
            ConstraintLayout constraintLayout = (ConstraintLayout) requireView.findViewById(R.id.study_plan_detailed_bottom_of_cover);
            if (constraintLayout != null) {
                i = R.id.study_plan_details_app_bar;
                AppBarLayout appBarLayout = (AppBarLayout) requireView.findViewById(R.id.study_plan_details_app_bar);
                if (appBarLayout != null) {
                    i = R.id.study_plan_details_bookmark_iv;
                    ImageView imageView = (ImageView) requireView.findViewById(R.id.study_plan_details_bookmark_iv);
                    if (imageView != null) {
                        i = R.id.study_plan_details_cover_iv;
                        ImageView imageView2 = (ImageView) requireView.findViewById(R.id.study_plan_details_cover_iv);
                        if (imageView2 != null) {
                            i = R.id.study_plan_details_days_count_tv;
                            TextView textView = (TextView) requireView.findViewById(R.id.study_plan_details_days_count_tv);
                            if (textView != null) {
                                i = R.id.study_plan_details_description_tv;
                                TextView textView2 = (TextView) requireView.findViewById(R.id.study_plan_details_description_tv);
                                if (textView2 != null) {
                                    i = R.id.study_plan_details_label_tv;
                                    TextView textView3 = (TextView) requireView.findViewById(R.id.study_plan_details_label_tv);
                                    if (textView3 != null) {
                                        i = R.id.study_plan_details_more_tv;
                                        TextView textView4 = (TextView) requireView.findViewById(R.id.study_plan_details_more_tv);
                                        if (textView4 != null) {
                                            i = R.id.study_plan_details_nscroll;
                                            NestedScrollView nestedScrollView = (NestedScrollView) requireView.findViewById(R.id.study_plan_details_nscroll);
                                            if (nestedScrollView != null) {
                                                i = R.id.study_plan_details_same_plans_group;
                                                // A ConstraintLayout Group is looked up like any
                                                // other view; only its presence is checked here.
                                                Group group = (Group) requireView.findViewById(R.id.study_plan_details_same_plans_group);
                                                if (group != null) {
                                                    i = R.id.study_plan_details_same_plans_indicator;
                                                    // Page indicator view from the circleindicator
                                                    // library. The fragment later attaches it to the
                                                    // horizontal plan list.
                                                    CircleIndicator2 circleIndicator2 = (CircleIndicator2) requireView.findViewById(R.id.study_plan_details_same_plans_indicator);
                                                    if (circleIndicator2 != null) {
                                                        i = R.id.study_plan_details_same_plans_rv;
                                                        RecyclerView recyclerView = (RecyclerView) requireView.findViewById(R.id.study_plan_details_same_plans_rv);
                                                        if (recyclerView != null) {
                                                            i = R.id.study_plan_details_same_plans_tv;
                                                            TextView textView5 = (TextView) requireView.findViewById(R.id.study_plan_details_same_plans_tv);
                                                            if (textView5 != null) {
                                                                // The lookups continue in the same pattern. The
                                                                // order only decides which missing id is reported
                                                                // when several are absent: the earliest one wins.
                                                                i = R.id.study_plan_details_start_plan_btn;
                                                                Button button = (Button) requireView.findViewById(R.id.study_plan_details_start_plan_btn);
                                                                if (button != null) {
                                                                    i = R.id.study_plan_details_tb;
                                                                    Toolbar toolbar = (Toolbar) requireView.findViewById(R.id.study_plan_details_tb);
                                                                    if (toolbar != null) {
                                                                        i = R.id.study_plan_details_title_tv;
                                                                        TextView textView6 = (TextView) requireView.findViewById(R.id.study_plan_details_title_tv);
                                                                        if (textView6 != null) {
                                                                            i = R.id.study_plan_details_user_count_tv;
                                                                            TextView textView7 = (TextView) requireView.findViewById(R.id.study_plan_details_user_count_tv);
                                                                            if (textView7 != null) {
                                                                                i = R.id.study_plan_details_verses_card;
                                                                                CardView cardView = (CardView) requireView.findViewById(R.id.study_plan_details_verses_card);
                                                                                if (cardView != null) {
                                                                                    i = R.id.study_plan_details_verses_rv;
                                                                                    RecyclerView recyclerView2 = (RecyclerView) requireView.findViewById(R.id.study_plan_details_verses_rv);
                                                                                    if (recyclerView2 != null) {
                                                                                        // All lookups succeeded. The root is passed first,
                                                                                        // then the children in the order they were looked
                                                                                        // up, so the holder's constructor parameters must
                                                                                        // follow this same order.
                                                                                        return new DetailBinding((CoordinatorLayout) requireView, bind, constraintLayout, appBarLayout, imageView, imageView2, textView, textView2, textView3, textView4, nestedScrollView, group, circleIndicator2, recyclerView, textView5, button, toolbar, textView6, textView7, cardView, recyclerView2);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of the nested ifs after the first null lookup. For example, if
        // the toolbar lookup fails, i still holds R.id.study_plan_details_tb, and getResourceName
        // turns it into a name ending in study_plan_details_tb.
        String resourceName = requireView.getResources().getResourceName(i);
        // The failure is a NullPointerException carrying the resource name. The lookups after the
        // missing one are never attempted.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
