package app.feed.activity;

import app.feed.di.SetBibleVisitedCoroutine;
import app.feed.model.FeedContent;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.feed.FeedActivityPageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import n.a.k0;

/**
 * Zero-argument callback that records a Bible visit, refreshes the feed and opens the Bible
 * screen.
 */
public final class BibleAction extends Lambda implements Function0 {
    public final FeedActivityPageFragment fragment;
    public final FeedContent item;

    @Override
    public final Object invoke() {
        FeedActivityPageViewModel feedActivityPageViewModel = fragment.viewModel;
        if (feedActivityPageViewModel == null) {
            m.r.c.j_2.l("viewModel");
            throw null;
        }
        // item is referenced only here; neither the visit update nor the navigation uses it.
        m.r.c.j_2.e(item, "it");
        j.h.b.a_2.d0(h.o.a_2.d(feedActivityPageViewModel), k0.c, null,
                new SetBibleVisitedCoroutine(feedActivityPageViewModel, null), 2, null);
        feedActivityPageViewModel.refresh();

        // No arguments are passed, so the destination is the same whichever feed item was tapped.
        h.o.a_2.b(fragment).navigate(R.id.feedToBibleAction, null, null, null);
        return Unit.INSTANCE;
    }

    public BibleAction(FeedActivityPageFragment fragment, FeedContent item) {
        super(0);
        this.fragment = fragment;
        this.item = item;
    }
}
