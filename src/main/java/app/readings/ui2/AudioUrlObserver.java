/*
 * On each download-state change, hands the fragment's `updatePlayerView` the audio URL of the view
 * model's current day together with the new state. When no day is loaded, the URL passed is null.
 * The fragment's view model must be set before the first change arrives, otherwise this throws an
 * uninitialised-property exception named "viewModel".
 */
package app.readings.ui2;

import androidx.lifecycle.Observer;

import app.readings.days.ReadingsListViewModel;
import app.cache.DownloadState;

import ralleno.esd.ssplus.components.readings.ui.ReadingDayFragment;
import ralleno.esd.ssplus.core.repo.entities.DayWithProgress;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class AudioUrlObserver implements Observer<DownloadState> {
   public final ReadingDayFragment fragment;

   public AudioUrlObserver(ReadingDayFragment readingDayFragment) {
      this.fragment = readingDayFragment;
   }

   @Override
   public final void onChanged(DownloadState downloadState) {
	   ReadingDayFragment fragment = this.fragment;
	   DownloadState result = downloadState;
	   KProperty<Object>[] property = ReadingDayFragment.delegatedProperties;

	   ReadingsListViewModel viewModel = fragment.viewModel;
	   String url = null;
	   if(viewModel != null){

		   DayWithProgress day = viewModel.day.getValue();
		   fragment.updatePlayerView(day != null ? day.getAudioUrl() : url, result);

	   }else{
		   Intrinsics.throwUninitializedPropertyAccessException("viewModel");
		   throw null;
	   }

   }
}
