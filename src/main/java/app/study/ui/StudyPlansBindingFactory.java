/*
 * Builds a ListBinding from a fragment's root view and serves as the factory for a fragment's view
 * binding delegate.
 */
package app.study.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

/**
 * Creates the view binding from the fragment's root RecyclerView.
 */
public final class StudyPlansBindingFactory extends Lambda<ListBinding> implements Function1<Fragment, ListBinding> {
    public StudyPlansBindingFactory() {
        // An arity of 1 matches invoke, which takes only the fragment.
        super(1);
    }

    @Override
    public ListBinding invoke(Fragment fragment) {
        // requireView throws when the fragment has no view, so this only works while the view
        // exists.
        View requireView = fragment.requireView();
        Objects.requireNonNull(requireView, "rootView");

        // The root view must itself be a RecyclerView, or this cast throws. It is passed as both
        // the root and the item list of the binding.
        RecyclerView recyclerView = (RecyclerView) requireView;
        return new ListBinding(recyclerView, recyclerView);
    }
}
