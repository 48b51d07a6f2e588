/*
 * Backs a readings list screen. The constructor stores the repositories and settings, creates
 * paired mutable and read-only streams for the day, readiness, day list, progress, reading and
 * font size, and subscribes a listener that copies the current font size into the font-size event
 * whenever the preferences notify it. onCleared removes that same listener. orderByMonth is a
 * static helper that takes the view model explicitly for its date helper.
 */
package app.readings.days;

import androidx.lifecycle.LiveData;

import ralleno.esd.ssplus.components.readings.repo.entities.Reading;
import ralleno.esd.ssplus.core.repo.entities.DayWithProgress;
import ralleno.esd.ssplus.core.textsettings.FontSize;

import app.bible.BibleRepo;
import app.i18n.DateFormatting;
import app.i18n.SingleLiveEvent;
import app.ui.fontsize.FontSizePreferences;
import app.profile.repo.ProfileRepo;
import app.readings.repo.ReadingsRepo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ReadingsListViewModel
extends ViewModel {

    public static final ReadingsListViewModel Companion = null;
    /**
     * Placeholder day with empty strings, a fixed placeholder date, null optional fields and both
     * flags false, inserted where a weekday has no real entry.
     */
    public static final DayWithProgress EMPTY_DAY = new DayWithProgress("", "", "", "1970-01-01", "", "", null, null, false, false, null);

    public final DateFormatting dateHelper;
    public final ReadingsRepo readingsRepo;
    public final FontSizePreferences textSettings;
    public final BibleRepo bibleRepo;
    public final ProfileRepo profileRepo;
    public final MutableLiveData<DayWithProgress> mutableDay;
    public final LiveData<DayWithProgress> day;
    public final MutableLiveData<Boolean> mutableReady;
    public final LiveData<Boolean> ready;
    public final MutableLiveData<List<DayWithProgress>> mutableDays;
    public final LiveData<List<DayWithProgress>> days;
    public final MutableLiveData<Integer> mutableProgress;
    public final LiveData<Integer> progress;
    public final SingleLiveEvent<Reading> mutableReading;
    public final LiveData<Reading> reading;
    public final SingleLiveEvent<FontSize> mutableFontSize;
    public final LiveData<FontSize> fontSize;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> textSettingsListener;

    // When some days are missing, returns one entry per DAYS_OF_WEEK item, using EMPTY_DAY for the gaps.
    public static final List orderByMonth(ReadingsListViewModel readingsListViewModel, List list) {
        // The view model is needed only for its dateHelper; a null one fails here before the list
        // is read.
        Objects.requireNonNull(readingsListViewModel);
        List list2;
        // Only a shorter list is rearranged; a list at least as long as DAYS_OF_WEEK is returned
        // as the same object, in its original order.
        if (list.size() < DateFormatting.DAYS_OF_WEEK.size()) {
            // Groups days by the weekday number that dateHelper gives for each date string,
            // keeping groups in order of first appearance.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Object item : list) {
                String date = ((DayWithProgress)item).getDate();
                // A day with a null date throws NullPointerException here, which aborts the whole
                // call.
                Intrinsics.checkNotNull(date);
                Integer dayOfWeek = readingsListViewModel.dateHelper.getDayOfWeek(date);
                Object v = linkedHashMap.get(dayOfWeek);
                if (v == null) {
                    v = new ArrayList();
                    linkedHashMap.put(dayOfWeek, v);
                }
                ((List)v).add(item);
            }
            ArrayList arrayList = new ArrayList(linkedHashMap.size());
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                // Only the first day in each group survives, so if two days fall on the same
                // weekday the later one is dropped.
                kotlin.Pair pair = new kotlin.Pair(entry.getKey(), ((List)entry.getValue()).get(0));
                arrayList.add(pair);
            }
            Map map = kotlin.collections.MapsKt.toMap(arrayList);
            Iterable daysOfWeek = DateFormatting.DAYS_OF_WEEK;
            list2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(daysOfWeek, 10));
            // Walks DAYS_OF_WEEK in its own order. For example, if it lists seven days and the
            // input has days on two of them, the result has seven entries: two real days and five
            // EMPTY_DAY.
            for (Number dayIndex : (Iterable<Number>) daysOfWeek) {
                // The lookup boxes the index to Integer, so it only hits when getDayOfWeek
                // returned an equal Integer; days whose weekday is not in DAYS_OF_WEEK never
                // appear in the output.
                DayWithProgress dayWithProgress = (DayWithProgress)map.get(dayIndex.intValue());
                if (dayWithProgress == null) {
                    dayWithProgress = EMPTY_DAY;
                }
                list2.add(dayWithProgress);
            }
        } else {
            list2 = list;
        }
        return list2;
    }

    public ReadingsListViewModel(DateFormatting dateFormatting, ReadingsRepo readingsRepo, FontSizePreferences fontSizePreferences, BibleRepo bibleRepo, ProfileRepo profileRepo) {
        Intrinsics.checkNotNullParameter(dateFormatting, "dateHelper");
        Intrinsics.checkNotNullParameter(readingsRepo, "readingsRepo");
        Intrinsics.checkNotNullParameter(fontSizePreferences, "textSettings");
        Intrinsics.checkNotNullParameter(bibleRepo, "bibleRepo");
        Intrinsics.checkNotNullParameter(profileRepo, "profileRepo");
        this.dateHelper = dateFormatting;
        this.readingsRepo = readingsRepo;
        this.textSettings = fontSizePreferences;
        this.bibleRepo = bibleRepo;
        this.profileRepo = profileRepo;
        MutableLiveData<DayWithProgress> g0Var = new MutableLiveData<>();
        this.mutableDay = g0Var;
        this.day = g0Var;
        MutableLiveData<Boolean> g0Var2 = new MutableLiveData<>();
        this.mutableReady = g0Var2;
        this.ready = g0Var2;
        MutableLiveData<List<DayWithProgress>> g0Var3 = new MutableLiveData<>();
        this.mutableDays = g0Var3;
        this.days = g0Var3;
        MutableLiveData<Integer> g0Var4 = new MutableLiveData<>();
        this.mutableProgress = g0Var4;
        this.progress = g0Var4;
        SingleLiveEvent<Reading> singleLiveEvent = new SingleLiveEvent<>();
        this.mutableReading = singleLiveEvent;
        this.reading = singleLiveEvent;
        SingleLiveEvent<FontSize> singleLiveEvent2 = new SingleLiveEvent<FontSize>();
        this.mutableFontSize = singleLiveEvent2;
        this.fontSize = singleLiveEvent2;

        // Reads mutableFontSize and textSettings through the enclosing instance, and both are
        // assigned above, so each notification publishes the font size current at that moment.
        final class TextSettingsListener
        extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                mutableFontSize.setValue(textSettings.getFontSize());
                return kotlin.Unit.INSTANCE;
            }

            public TextSettingsListener() {
                super(0);
            }
        }

        this.textSettingsListener = new TextSettingsListener();
        // Subscribing last means every field a callback touches is already set. Keeping the
        // listener in a field lets onCleared pass the identical object to removeSubscriber.
        fontSizePreferences.addSubscriber(this.textSettingsListener);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Passes the identical listener object that the constructor registered, so each view model
        // has one subscribe and one unsubscribe.
        this.textSettings.removeSubscriber(this.textSettingsListener);
    }
}
