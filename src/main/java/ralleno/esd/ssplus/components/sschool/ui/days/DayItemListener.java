/*
 * Handles taps on day list rows. The fragment creates one instance per kind: kind 0 navigates to
 * the tapped day and kind 1 flips its bookmark. Both kinds read the row from the adapter's items
 * by position, so position must be a valid index into that list at the time of the tap.
 */
package ralleno.esd.ssplus.components.sschool.ui.days;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavController;

import ralleno.esd.bag.R;
import app.sschool.vm.DayBookmarkTask;
import app.sschool.vm.GuideViewModel;
import app.ui.daylist.DayListAdapter;
import ralleno.esd.ssplus.core.navigation.NavigatedFrom;
import ralleno.esd.ssplus.core.repo.entities.DayWithProgress;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler for day rows: kind 0 opens the day, kind 1 toggles its bookmark.
 */
public final class DayItemListener extends Lambda implements Function3 {
    public final int kind;
    /**
     * Stored as Object and cast on each invoke. adapter must be a DayListAdapter and fragment an
     * SSchoolDayListFragment, or invoke throws ClassCastException.
     */
    public final Object adapter;
    public final Object fragment;

    @Override
    public final Object invoke(Object holder, Object view, Object position) {
        // Only the position argument is used. The holder and view are only checked to be non-null.
        Intrinsics.checkNotNullParameter(holder, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");

        return applyDoesntNeedNames(position, kind, (DayListAdapter) adapter, (SSchoolDayListFragment) fragment);
    }

    static Object applyDoesntNeedNames(final Object position, final int kind, final DayListAdapter adapter, final SSchoolDayListFragment fragment) {
        int i = ((Number) position).intValue();
        if (kind != 0) {
            if (kind != 1) {
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
            } else {
                final DayWithProgress item = adapter.items.get(i);
                // The item is flipped and the whole list redrawn before the save is launched, so
                // the icon changes without waiting for the task.
                item.setBookmarked(item.getBookmarked() ? false : true);
                adapter.notifyDataSetChanged();
                final GuideViewModel guideViewModel = fragment.viewModel;
                final String id = item.getId();
                // This is read after the flip, so the task receives the new bookmark state. It
                // runs in the ViewModel scope and is cancelled when that ViewModel is cleared.
                final boolean bookmarked = item.getBookmarked();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(guideViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> new DayBookmarkTask(guideViewModel, id, bookmarked).run(continuation));

                return Unit.INSTANCE;
            }
        } else {
            String it = adapter.items.get(i).getId();
            NavigatedFrom from = NavigatedFrom.COMPONENT_ITEM_LIST;
            NavController controller = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
            Bundle bundle = new Bundle();
            bundle.putString("dayId", it);
            // NavigatedFrom is stored as a Parcelable when it implements Parcelable, and as a
            // Serializable otherwise.
            if (Parcelable.class.isAssignableFrom(NavigatedFrom.class)) {
                bundle.putParcelable("navigatedFrom", (Parcelable) (Object) from);
            } else {
                if (!Serializable.class.isAssignableFrom(NavigatedFrom.class)) {
                    throw new UnsupportedOperationException(NavigatedFrom.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("navigatedFrom", from);
            }
            controller.navigate(R.id.sSchoolDayListToDayAction, bundle, null, null);

            return Unit.INSTANCE;
        }
    }

    public DayItemListener(final int kind, final Object adapter, final Object fragment) {
        super(3);
        this.kind = kind;
        this.adapter = adapter;
        this.fragment = fragment;
    }
}
