/*
 * Zero-argument callback for a feed item. When run, it starts SetBibleVisitedCoroutine in the
 * background, asks the feed view model to reload its data, and navigates from the feed to the
 * Bible screen. It returns Unit so it can be used as a Kotlin function value.
 */
package app.feed.activity;

import app.feed.di.SetBibleVisitedCoroutine;
import app.feed.model.FeedContent;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.feed.FeedActivityPageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class BibleAction extends Lambda implements Function0 {
    public final FeedActivityPageFragment fragment;
    public final FeedContent item;

    @Override
    public final Object invoke() {
        FeedActivityPageViewModel feedActivityPageViewModel = fragment.viewModel;
        // viewModel is set late on the fragment, so running this before it is assigned throws
        // instead of going on with null.
        if (feedActivityPageViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "it");
        // The job runs on the IO dispatcher in the view model's scope, which cancels it when the
        // view model is cleared. It is fire-and-forget: requestData below runs at once and does
        // not wait for the job to finish.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(feedActivityPageViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, cont) -> new SetBibleVisitedCoroutine(feedActivityPageViewModel).invoke(cont));
        feedActivityPageViewModel.requestData();

        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.feedToBibleAction, null, null, null);
        return Unit.INSTANCE;
    }

    public BibleAction(FeedActivityPageFragment fragment, FeedContent item) {
        super(0);
        this.fragment = fragment;
        this.item = item;
    }
}
