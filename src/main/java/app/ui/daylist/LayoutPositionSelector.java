/*
 * Shared stateless function that returns any row holder's layout position at the moment it is
 * called; it is the base adapter's default row-click position.
 */
package app.ui.daylist;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LayoutPositionSelector
        extends Lambda
        implements Function1 {
    public static final LayoutPositionSelector INSTANCE = new LayoutPositionSelector();

    @Override
    public Object invoke(Object obj) {
        RecyclerView.ViewHolder it = (RecyclerView.ViewHolder) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getLayoutPosition();
    }

    public LayoutPositionSelector() {
        // Arity 1 matches the single holder argument.
        super(1);
    }
}
