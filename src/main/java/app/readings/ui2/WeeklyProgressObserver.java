/*
 * Passes each new list of week entries, together with the fragment's date formatter, to the
 * binding's weekly progress view. A list that arrives before `dateHelper` is set throws an
 * uninitialised-property exception instead of drawing.
 */
package app.readings.ui2;

import androidx.lifecycle.Observer;

import app.i18n.DateFormatting;

import ralleno.esd.ssplus.components.readings.ui.ReadingDayFragment;
import ralleno.esd.ssplus.core.ui.WeeklyProgressView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

 public final class WeeklyProgressObserver implements Observer<List> {
   public final ReadingDayFragment fragment;

   public WeeklyProgressObserver(ReadingDayFragment holder) {
      this.fragment = holder;
   }

   @Override
   public final void onChanged(List t) {
      WeeklyProgressView progressView = this.fragment.getBinding().weeklyProgressView;
      DateFormatting dateHelper = this.fragment.dateHelper;
      if (dateHelper == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dateHelper");
         throw null;
      } 
	  
      progressView.bindWeekDays(dateHelper, t);
   }
}
