package app.readings.ui2;

import android.view.View;
import app.cache.DownloadState;
import app.i18n.DateFormatting;
import app.cache.PlayerViewModel;

import ralleno.esd.ssplus.components.readings.ui.ReadingDayFragment;
import ralleno.esd.ssplus.core.repo.entities.DayWithProgress;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

/**
 * Redraws the whole day screen each time the day changes: player, title, date, verse, content and
 * bookmark tint.
 */
public final class DayProgressObserver implements Observer<DayWithProgress> {
public final ReadingDayFragment fragment;

public DayProgressObserver(ReadingDayFragment fragment) {
    this.fragment = fragment;
}

@Override
public final void onChanged(DayWithProgress dayResponse) {
    // Lambda object: Observer::onChanged
    ReadingDayFragment this$0 = this.fragment;
    KProperty<Object>[] kPropertyArr = ReadingDayFragment.delegatedProperties;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    String audioUrl = dayResponse.getAudioUrl();
    PlayerViewModel playerViewModel = this$0.playerViewModel;
    if (playerViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("playerViewModel");
        throw null;
    }
    DownloadState currentState = playerViewModel.getState().getValue();
    // Before the player has reported any state, the view is drawn as idle for this day rather than
    // skipped.
    if (currentState == null) {
        currentState = new DownloadState.Idle(dayResponse.getId());
    }
    this$0.updatePlayerView(audioUrl, currentState);
    this$0.getBinding().readingsDayToolbarTb.setTitle(dayResponse.getTitle());
    DateFormatting dateHelper = this$0.dateHelper;
    if (dateHelper == null) {
        Intrinsics.throwUninitializedPropertyAccessException("dateHelper");
        throw null;
    }
    String date = dayResponse.getDate();
    // A day without a date throws here, after the player and title are already updated.
    Intrinsics.checkNotNull(date);
    String rearrangeToWeekMonth = dateHelper.formatDayMonthWeekday(date);
    // Splits the formatted date at its first space. The part up to and including the space is kept
    // as is, and the rest is capitalized. For example, "a b c" gives "a " and "b c". With no
    // space, indexOf is -1, so the index is 0, the first part is empty and the whole string is
    // treated.
    int index = StringsKt.indexOf((CharSequence) rearrangeToWeekMonth, " ", 0, false) + 1;
    String substring = rearrangeToWeekMonth.substring(0, index);
    Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin…ing(startIndex, endIndex)");
    String substring2 = rearrangeToWeekMonth.substring(StringsKt.indexOf((CharSequence) rearrangeToWeekMonth, " ", 0, false) + 1);
    Intrinsics.checkNotNullExpressionValue(substring2, "(this as java.lang.String).substring(startIndex)");
    String rearrangeToWeekMonthBold = Intrinsics.stringPlus(substring, StringsKt.capitalize(substring2));
    this$0.getBinding().dateText.setText(rearrangeToWeekMonthBold);
    // Verse text and title are gone when absent and visible otherwise. The verse text is
    // wrapped in double quotes.
    this$0.getBinding().verseText.setVisibility(dayResponse.getVerseText() != null ? View.VISIBLE : View.GONE);
    if (dayResponse.getVerseText() != null) {
        this$0.getBinding().verseText.setText("\"" + dayResponse.getVerseText() + '\"');
    }
    this$0.getBinding().verseTitle.setVisibility(dayResponse.getVerseTitle() == null ? View.GONE : View.VISIBLE);
    if (dayResponse.getVerseTitle() != null) {
        this$0.getBinding().verseTitle.setText(dayResponse.getVerseTitle());
    }
    this$0.getBinding().contentText.setText(dayResponse.getContent());
    this$0.updateBookmarkTint(dayResponse.getBookmarked());
}
}
