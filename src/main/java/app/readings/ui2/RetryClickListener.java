/*
 * Each click asks the fragment to load the day's content again through `loadDayContent`.
 */
package app.readings.ui2;

import android.view.View;

import ralleno.esd.ssplus.components.readings.ui.ReadingDayFragment;

public final class RetryClickListener implements View.OnClickListener {
   public final ReadingDayFragment fragment;

   public RetryClickListener(ReadingDayFragment notifier) {
      this.fragment = notifier;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.loadDayContent();
   }
}
