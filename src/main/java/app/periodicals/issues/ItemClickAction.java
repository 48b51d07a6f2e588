package app.periodicals.issues;

import app.periodicals.db.entities.Issue;
import app.periodicals.issues.IssuesAdapter.IssueViewHolder;

import m.r.b.l_2;
import m.r.c.k_2;

/** Passes the clicked holder's issue to the adapter's click listener. */
public final class ItemClickAction extends k_2 implements m.r.b.a_2 {
    public final IssuesAdapter adapter;
    public final IssueViewHolder viewHolder;

    public ItemClickAction(IssuesAdapter adapter, IssueViewHolder viewHolder) {
        super(0);
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public Object invoke() {
        IssuesAdapter issuesAdapter = this.adapter;
        l_2<? super Issue, m.l_2> listener = issuesAdapter.itemClickListener;
        // With no listener set, a click does nothing.
        if (listener != null) {
            // The position is read at click time, so the listener receives the issue currently
            // bound to this holder.
            listener.invoke(issuesAdapter.items.get(this.viewHolder.getAdapterPosition()));
        }
        return m.l_2.a;
    }
}
