package app.readings.ui2;

import androidx.lifecycle.Observer;

import ralleno.esd.ssplus.components.readings.ui.ReadingDayFragment;
import ralleno.esd.ssplus.core.textsettings.FontSize;

public final class FontSizeObserver implements Observer<FontSize> {
   public final ReadingDayFragment fragment;

   public FontSizeObserver(ReadingDayFragment holder) {
      this.fragment = holder;
   }

   @Override
   public final void onChanged(FontSize fs) {
      // setTextSize(float) uses sp units.
      this.fragment.getBinding().contentText.setTextSize(fs.getFontSize());
      // The verse is 2 sp larger than the body. For example, 16 gives a title of 18.
      this.fragment.getBinding().verseText.setTextSize(fs.getFontSize() + 2);
      this.fragment.getBinding().verseTitle.setTextSize(fs.getFontSize());
   }
}
