/*
 * Pushes each new FAQ answer list into the fragment's adapter. The emitted value is copied with
 * Kotlin's toMutableList, so the adapter holds its own list, separate from the one held by the
 * observed data.
 */
package app.faq.ui;

import app.ui.daylist.ListItemAdapter;

import ralleno.esd.ssplus.components.faq.ui.FaqFragment;

import androidx.lifecycle.Observer;

import java.util.List;

public final class FaqAnswersObserver implements Observer {
    public final FaqFragment fragment;

    @Override
    public final void onChanged(Object o) {
        FaqFragment faqFragment = fragment;
        List answers = (List) o;
        ListItemAdapter answersAdapter = faqFragment.answersAdapter;
        answersAdapter.setItems(kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) answers));
    }

    public FaqAnswersObserver(FaqFragment fragment) {
        this.fragment = fragment;
    }
}
