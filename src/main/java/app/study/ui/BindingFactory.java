/*
 * Builds the view binding for the study verses screen from a fragment's current view, for use as
 * the factory of a view binding delegate. It expects the root to be a NestedScrollView holding two
 * ConstraintLayout containers: an empty-state card with a button, an image and two texts, and a
 * content block with a button, an image, two texts, a RecyclerView and an extended floating action
 * button. Lookups run in a fixed order and stop at the first missing view, which a
 * NullPointerException reports by resource name. A root or container of another type fails with
 * ClassCastException.
 */
package app.study.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.ui.binding.ActionBinding;
import app.ui.binding.ButtonCardBinding;
import app.ui.binding.FragmentStudyVersesBinding;
import ralleno.esd.bag.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument Kotlin function: super(1) declares its arity, and invoke takes the fragment and
 * returns a FragmentStudyVersesBinding.
 */
public final class BindingFactory extends Lambda implements Function1 {
    public BindingFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Fragment fragment = (Fragment) obj;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // requireView throws IllegalStateException when the fragment has no view, so the binding
        // can only be built while the view exists.
        View requireView = fragment.requireView();
        // containerId, emptyChildId and contentChildId hold the id currently being checked, so each
        // error names the first view that is missing.
        int containerId = R.id.study_verses_empty_view;
        View findViewById = requireView.findViewById(R.id.study_verses_empty_view);
        if (findViewById != null) {
            int emptyChildId = R.id.study_verses_empty_add_verse_btn;
            // Each child is searched inside its own container, so a view with the same id
            // elsewhere in the layout does not satisfy the check.
            Button button = (Button) findViewById.findViewById(R.id.study_verses_empty_add_verse_btn);
            if (button != null) {
                emptyChildId = R.id.study_verses_empty_description_tv;
                TextView textView = (TextView) findViewById.findViewById(R.id.study_verses_empty_description_tv);
                if (textView != null) {
                    emptyChildId = R.id.study_verses_empty_iv;
                    ImageView imageView = (ImageView) findViewById.findViewById(R.id.study_verses_empty_iv);
                    if (imageView != null) {
                        emptyChildId = R.id.study_verses_empty_title_tv;
                        TextView textView2 = (TextView) findViewById.findViewById(R.id.study_verses_empty_title_tv);
                        if (textView2 != null) {
                            // The constructor's argument order differs from the lookup order: the
                            // title text comes before the image, and the description text comes
                            // last.
                            ButtonCardBinding buttonCardBinding = new ButtonCardBinding((ConstraintLayout) findViewById, button, textView2, imageView, textView);
                            View findViewById2 = requireView.findViewById(R.id.study_verses_view);
                            if (findViewById2 != null) {
                                int contentChildId = R.id.study_verses_add_verse_btn;
                                Button button2 = (Button) findViewById2.findViewById(R.id.study_verses_add_verse_btn);
                                if (button2 != null) {
                                    contentChildId = R.id.study_verses_mark_iv;
                                    ImageView imageView2 = (ImageView) findViewById2.findViewById(R.id.study_verses_mark_iv);
                                    if (imageView2 != null) {
                                        contentChildId = R.id.study_verses_mark_title_tv;
                                        TextView textView3 = (TextView) findViewById2.findViewById(R.id.study_verses_mark_title_tv);
                                        if (textView3 != null) {
                                            contentChildId = R.id.study_verses_mark_value_tv;
                                            TextView textView4 = (TextView) findViewById2.findViewById(R.id.study_verses_mark_value_tv);
                                            if (textView4 != null) {
                                                contentChildId = R.id.study_verses_plan_list_rv;
                                                RecyclerView recyclerView = (RecyclerView) findViewById2.findViewById(R.id.study_verses_plan_list_rv);
                                                if (recyclerView != null) {
                                                    contentChildId = R.id.study_verses_study_all_btn;
                                                    ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) findViewById2.findViewById(R.id.study_verses_study_all_btn);
                                                    if (extendedFloatingActionButton != null) {
                                                        return new FragmentStudyVersesBinding((NestedScrollView) requireView, buttonCardBinding, new ActionBinding((ConstraintLayout) findViewById2, button2, imageView2, textView3, textView4, recyclerView, extendedFloatingActionButton));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Every missing child of the content container ends here. For
                                // example, if study_verses_mark_title_tv is absent, contentChildId
                                // was set to it just before its lookup, so the message names that
                                // id.
                                throw new NullPointerException("Missing required view with ID: ".concat(findViewById2.getResources().getResourceName(contentChildId)));
                            }
                            // The content container itself is absent, so containerId is switched
                            // to its id and the message names study_verses_view rather than the
                            // empty-state container.
                            containerId = R.id.study_verses_view;
                            throw new NullPointerException("Missing required view with ID: ".concat(requireView.getResources().getResourceName(containerId)));
                        }
                    }
                }
            }
            // Every missing child of the empty-state container lands here, with emptyChildId
            // naming it; in that case the content container is never looked up.
            throw new NullPointerException("Missing required view with ID: ".concat(findViewById.getResources().getResourceName(emptyChildId)));
        }
        // The empty-state container is absent, and containerId still holds its id.
        throw new NullPointerException("Missing required view with ID: ".concat(requireView.getResources().getResourceName(containerId)));
    }
}
