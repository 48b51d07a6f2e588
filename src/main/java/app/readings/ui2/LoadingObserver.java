/*
 * Forwards each loading flag to the fragment's `updateBookmarkTint`, so the bookmark's tint
 * follows the loading state.
 */
package app.readings.ui2;

import androidx.lifecycle.Observer;

import ralleno.esd.ssplus.components.readings.ui.ReadingDayFragment;

import kotlin.reflect.KProperty;

public final class LoadingObserver implements Observer<Boolean> {
	public final ReadingDayFragment fragment;

	public LoadingObserver(ReadingDayFragment holder) {
		this.fragment = holder;
	}

	@Override
	public final void onChanged(Boolean isLoading) {
		KProperty<Object>[] property = ReadingDayFragment.delegatedProperties;
		ReadingDayFragment fragment = this.fragment;

		fragment.updateBookmarkTint(isLoading);
   }
}
