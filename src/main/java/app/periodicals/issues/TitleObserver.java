/*
 * Puts each observed string on the toolbar of the fragment's binding, replacing the previous
 * title.
 */
package app.periodicals.issues;

import ralleno.esd.ssplus.components.periodicals.ui.issues.IssuesFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/** Sets the observed title on the fragment's toolbar. */
public final class TitleObserver implements Observer {
    public final IssuesFragment fragment;

    public TitleObserver(IssuesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        IssuesFragment issuesFragment = this.fragment;
        // The observed value must be a String or null; any other type throws ClassCastException
        // here.
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(issuesFragment, "this$0");
        // The binding is fetched on each change, so this must run only while the fragment's view
        // exists.
        issuesFragment.getBinding().toolbar.setTitle(str);
    }
}
