package app.periodicals.issues;

import ralleno.esd.ssplus.components.periodicals.ui.issues.IssuesFragment;

import h.r.h0;

import java.util.List;

import m.r.c.j_2;

/** Passes the observed issues to the adapter. */
public final class IssueListObserver implements h0 {
    public final IssuesAdapter adapter;

    public IssueListObserver(IssuesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void a(Object obj) {
        IssuesAdapter adapter = this.adapter;
        List list = (List) obj;
        m.u.f<Object>[] delegatedProperties = IssuesFragment.delegatedProperties;
        j_2.e(adapter, "$adapter");
        j_2.d(list, "it");
        j_2.e(list, "value");
        // The observed list becomes the adapter's items by reference, not as a copy.
        // notifyDataSetChanged then rebinds every row without item animations.
        adapter.items = list;
        adapter.notifyDataSetChanged();
    }
}
