/*
 * Callback that opens the evening reading for a feed item. It marks the item as read through the
 * feed view model, then navigates to the reading-day screen with arguments that carry the item id,
 * an OTHER origin and the EVENING reading type.
 */
package app.feed.activity;

import android.os.Bundle;

import app.feed.model.FeedContent;
import app.readings.ui2.ReadingDayFragmentArgs;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.feed.FeedActivityPageViewModel;
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType;
import ralleno.esd.ssplus.core.navigation.NavigatedFrom;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EveningReadingDayAction extends Lambda implements Function0 {
    public final FeedActivityPageFragment fragment;
    public final FeedContent item;

    @Override
    public final Object invoke() {
        FeedActivityPageViewModel feedActivityPageViewModel = fragment.viewModel;
        if (feedActivityPageViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The visited flag is set before navigating, so it is recorded even though this screen is
        // left right away.
        feedActivityPageViewModel.setReadingVisited(item);
        // Only the reading type differs from MorningReadingDayAction. The id and origin are packed
        // into a Bundle for the navigation action.
        Bundle args = new ReadingDayFragmentArgs(item.getId(), NavigatedFrom.OTHER, ReadingType.EVENING).toBundle();
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.feedToReadingDayAction, args, null, null);
        return Unit.INSTANCE;
    }

    public EveningReadingDayAction(FeedActivityPageFragment fragment, FeedContent item) {
        super(0);
        this.fragment = fragment;
        this.item = item;
    }
}
