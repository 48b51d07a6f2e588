package app.periodicals.issues;

import ralleno.esd.ssplus.components.periodicals.ui.issues.IssuesFragment;

import h.r.h0;

import m.r.c.j_2;

/** Sets the observed title on the fragment's toolbar. */
public final class TitleObserver implements h0 {
    public final IssuesFragment fragment;

    public TitleObserver(IssuesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        IssuesFragment issuesFragment = this.fragment;
        String str = (String) obj;
        m.u.f<Object>[] delegatedProperties = IssuesFragment.delegatedProperties;
        j_2.e(issuesFragment, "this$0");
        // The observed string goes straight to the toolbar. A null value is passed through
        // unchanged, with no default title.
        issuesFragment.getBinding().toolbar.setTitle(str);
    }
}
