/*
 * Turns a row click into a call to the adapter's onItemClick with the guide at the holder's
 * current adapter position. The position is read when the click happens, not when the holder was
 * created, so a recycled holder reports the guide it is showing now. A click does nothing when the
 * holder has no position, for example while its item is being removed, or when no callback is set.
 */
package app.sschool.guides.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ralleno.esd.ssplus.components.sschool.repo.entities.Guide;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GuideClickListener implements View.OnClickListener {
    public final GuideAdapter.GuideViewHolder holder;
    public final GuideAdapter adapter;

    public GuideClickListener(GuideAdapter.GuideViewHolder holder, GuideAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder holder = this.holder;
        GuideAdapter adapter = this.adapter;
        GuideAdapter.GuideViewHolder guideHolder = (GuideAdapter.GuideViewHolder) holder;
        Intrinsics.checkNotNullParameter(guideHolder, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "this$1");

        if (guideHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            Function1<? super Guide, Unit> function1 = adapter.onItemClick;
            if (function1 != null) {
                // The position is read a second time here; both reads happen in the same click
                // handler, so they return the same value.
                function1.invoke(adapter.guides.get(guideHolder.getAdapterPosition()));
            }
        }
    }
}
