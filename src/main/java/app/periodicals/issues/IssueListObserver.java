/*
 * Replaces the adapter's item list with each observed list and redraws every row; the adapter
 * keeps this very list object as its items.
 */
package app.periodicals.issues;

import ralleno.esd.ssplus.components.periodicals.ui.issues.IssuesFragment;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** Passes the observed issues to the adapter. */
public final class IssueListObserver implements Observer {
    public final IssuesAdapter adapter;

    public IssueListObserver(IssuesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object obj) {
        IssuesAdapter adapter = this.adapter;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        // A null list fails here, before the adapter's current items are touched.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        Intrinsics.checkNotNullParameter(list, "value");
        adapter.items = list;
        // A full refresh is used because the whole list is swapped at once, with no per-item
        // change tracking.
        adapter.notifyDataSetChanged();
    }
}
