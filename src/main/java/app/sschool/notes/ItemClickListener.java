/*
 * Passes a tap on a note row's button to the adapter's onItemClickListener, together with the
 * tapped view and the position captured when the row was bound.
 */
package app.sschool.notes;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final NotesAdapter adapter;

    /**
     * Captured at bind time and not updated, so it holds only until the row is bound again.
     */
    public final int position;

    public ItemClickListener(NotesAdapter notesAdapter, int i) {
        this.adapter = notesAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        NotesAdapter notesAdapter = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(notesAdapter, "this$0");
        Function2<? super View, ? super Integer, Unit> listener = notesAdapter.onItemClickListener;
        // With no callback set, the tap does nothing.
        if (listener != null) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            listener.invoke(view, Integer.valueOf(i));
        }
    }
}
