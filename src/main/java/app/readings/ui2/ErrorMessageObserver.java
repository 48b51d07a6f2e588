/*
 * Shows a long toast for each string resource id posted. The text is resolved through the
 * fragment's resources and then passed through `I18n.t`. `requireContext` throws if the fragment
 * is not attached when the id arrives.
 */
package app.readings.ui2;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.i18n2.I18n;

import ralleno.esd.ssplus.components.readings.ui.ReadingDayFragment;

public final class ErrorMessageObserver implements Observer<Integer> {
   public final ReadingDayFragment fragment;

   public ErrorMessageObserver(ReadingDayFragment holder) {
      this.fragment = holder;
   }

   @Override
   public final void onChanged(Integer t) {
      Context context = this.fragment.requireContext();
      I18n i18n = this.fragment.getI18n();
      String message = this.fragment.getString(t);
      Toast.makeText(context, i18n.t(message), Toast.LENGTH_LONG).show();
   }
}
