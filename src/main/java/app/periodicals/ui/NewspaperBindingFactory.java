/*
 * Builds the view binding for the newspaper list screen. It takes the fragment's root view, which
 * must itself be a RecyclerView, and wraps it in a TertiaryRecyclerBinding that uses that same
 * view both as root and as list.
 */
package app.periodicals.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TertiaryRecyclerBinding;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NewspaperBindingFactory extends Lambda implements Function1 {
    public NewspaperBindingFactory() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Fragment fragment = (Fragment) obj;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        View requireView = fragment.requireView();
        Objects.requireNonNull(requireView, "rootView");
        // The cast throws ClassCastException if the root of the newspaper layout is not a
        // RecyclerView, so the layout and this factory must agree.
        RecyclerView recyclerView = (RecyclerView) requireView;
        return new TertiaryRecyclerBinding(recyclerView, recyclerView);
    }
}
