/*
 * Callback that opens the study-school day for a feed item. It starts SetSchoolVisitedCoroutine
 * with the item in the background, asks the feed view model to reload, then navigates to the day
 * screen with the item id and an OTHER origin.
 */
package app.feed.activity;

import android.os.Bundle;

import app.feed.di.SetSchoolVisitedCoroutine;
import app.feed.model.FeedContent;
import d.a.a.a.h.v0.sschool.SSchoolDayFragmentArgs;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.feed.FeedActivityPageViewModel;
import ralleno.esd.ssplus.core.navigation.NavigatedFrom;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class SSchoolDayAction extends Lambda implements Function0 {
    public final FeedActivityPageFragment fragment;
    public final FeedContent item;

    @Override
    public final Object invoke() {
        // viewModel is set late on the fragment, so running this before it is assigned throws.
        FeedActivityPageViewModel feedActivityPageViewModel = fragment.viewModel;
        if (feedActivityPageViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The item is checked for null before it is captured by the coroutine lambda.
        FeedContent it = this.item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // The job is launched on the IO dispatcher in the view model's scope and is not awaited,
        // so requestData and the navigation run while it may still be going.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(feedActivityPageViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, cont) -> new SetSchoolVisitedCoroutine(feedActivityPageViewModel, it).invoke(cont));
        feedActivityPageViewModel.requestData();

        // The arguments come from SSchoolDayFragmentArgs, so the destination reads the same id and
        // origin it was packed with.
        Bundle bundle = new SSchoolDayFragmentArgs(this.item.getId(), NavigatedFrom.OTHER).toBundle();
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.feedToSSchoolDayAction, bundle, null, null);
        return Unit.INSTANCE;
    }

    public SSchoolDayAction(FeedActivityPageFragment fragment, FeedContent item) {
        super(0);
        this.fragment = fragment;
        this.item = item;
    }
}
