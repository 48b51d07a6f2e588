/*
 * Maps a fragment to its view binding. The fragment's root view is cast to a RecyclerView and
 * wrapped in a RecyclerBinding; ReviewPageFragment uses this as its binding factory.
 */
package app.feed.activity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function1 {
    public BindingFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Fragment fragment = (Fragment) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        // requireView throws if the fragment has no view yet. The cast below fails unless the
        // layout's root is a RecyclerView.
        Object rootView$iv = fragment.requireView();
        if ((RecyclerView)rootView$iv == null)
            throw new NullPointerException("rootView");
        // The same view is passed as both the binding root and its list.
        return new RecyclerBinding((RecyclerView)rootView$iv, (RecyclerView)rootView$iv);
    }
}
