/*
 * Turns a click on a row into a call of the adapter's item click listener with that row's issue.
 * Nothing happens when no listener is set or when the holder has no position.
 */
package app.periodicals.issues;

import androidx.recyclerview.widget.RecyclerView;

import app.periodicals.db.entities.Issue;
import app.periodicals.issues.IssuesAdapter.IssueViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Passes the clicked holder's issue to the adapter's click listener. */
public final class ItemClickAction extends Lambda implements Function0 {
    public final IssuesAdapter adapter;
    public final IssueViewHolder viewHolder;

    public ItemClickAction(IssuesAdapter adapter, IssueViewHolder viewHolder) {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public Object invoke() {
        IssuesAdapter issuesAdapter = this.adapter;
        Function1<? super Issue, Unit> listener = issuesAdapter.itemClickListener;
        // getAdapterPosition returns NO_POSITION when the holder is not bound, for example while
        // its row is being removed.
        int position = this.viewHolder.getAdapterPosition();
        if (listener != null && position != RecyclerView.NO_POSITION) {
            // The issue is read from items at click time, so it reflects the list as of the last
            // notify.
            listener.invoke(issuesAdapter.items.get(position));
        }
        // Returns Unit, as a Kotlin lambda with no result does.
        return Unit.INSTANCE;
    }
}
