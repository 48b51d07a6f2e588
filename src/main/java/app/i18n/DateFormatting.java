/*
 * Parses yyyy-MM-dd strings with isoDateFormat and renders them in display patterns for one
 * locale, and adds weekday, week-range and same-day helpers built on Calendar. Each method that
 * takes a date string parses it first, then formats it or reads a Calendar field. A ParseException
 * is rethrown unchecked through sneakyThrow. The constructor creates all formatters once from a
 * language code.
 */
package app.i18n;

import android.annotation.SuppressLint;

import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * All formatters share one locale. SimpleDateFormat is not thread safe, so an instance must not be
 * used from several threads without locking; isoDateFormat, used from several threads, locks itself.
 */
public final class DateFormatting {
    public static final Companion Companion = new Companion(null);
    /**
     * Values 1 to 7 match Calendar's DAY_OF_WEEK numbering, from Sunday to Saturday.
     */
    public static final List<Integer> DAYS_OF_WEEK = kotlin.collections.CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5, 6, 7});
    public Locale locale;
    public SimpleDateFormat isoDateFormat;
    public SimpleDateFormat weekdayFormat;
    public SimpleDateFormat dayMonthFormat;
    public SimpleDateFormat dayMonthWeekdayFormat;
    public SimpleDateFormat dayMonthYearFormat;
    public SimpleDateFormat isoDateTimeFormat;
    public SimpleDateFormat dateTimeFormat;
    public SimpleDateFormat monthFormat;
    public SimpleDateFormat yearFormat;
    public SimpleDateFormat publicationAndSSNotesDateFormat;

    public DateFormatting(String initLocaleCode) {
        // new Locale gets only a language, such as "en", with no country, so region-specific
        // patterns are not chosen.
        Locale initLocale = new Locale(initLocaleCode);
        this.locale = initLocale;
        this.isoDateFormat = newIsoDateFormat(initLocale);
        this.weekdayFormat = new SimpleDateFormat("E", this.locale);
        this.dayMonthFormat = new SimpleDateFormat("dd MMMM", this.locale);
        this.dayMonthWeekdayFormat = new SimpleDateFormat("dd MMMM - EEEE", this.locale);
        this.dayMonthYearFormat = new SimpleDateFormat("dd MMMM yyyy", this.locale);
        // The quoted Z is printed as a literal letter; times are written in the formatter's time
        // zone, which is the device default unless it is set.
        this.isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", this.locale);
        this.dateTimeFormat = new SimpleDateFormat("dd MMM yyyy  HH:mm", this.locale);
        // LLLL is the standalone month name, which differs from MMMM in languages that inflect
        // month names.
        this.monthFormat = new SimpleDateFormat("LLLL", this.locale);
        this.yearFormat = new SimpleDateFormat("yyyy", this.locale);
        // dates of feed posts and school notes, e.g. "01 March 2024"
        this.publicationAndSSNotesDateFormat = new SimpleDateFormat("dd MMMM yyyy", this.locale);
    }

    /**
     * The yyyy-MM-dd format; its parse and format calls take turns, as several threads share it.
     */
    public static SimpleDateFormat newIsoDateFormat(Locale locale) {
        return new SimpleDateFormat("yyyy-MM-dd", locale) {
            @Override
            public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
                return super.format(date, toAppendTo, pos);
            }

            @Override
            public synchronized Date parse(String text, ParsePosition pos) {
                return super.parse(text, pos);
            }
        };
    }

    public final String formatDayMonth(String dateStr) {
        try {
            // parse(String) ignores trailing text and, being lenient, rolls bad days over, so
            // "2024-02-30" becomes 01 March 2024; text that does not begin with a date throws.
            Date date = this.isoDateFormat.parse(dateStr);
            String formatted = this.dayMonthFormat.format(date);
            return formatted;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final String formatDayMonthWeekday(String dateStr) {
        try {
            Date date = this.isoDateFormat.parse(dateStr);
            String formatted = this.dayMonthWeekdayFormat.format(date);
            return formatted;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final int getDayOfWeek(String dateStr) {
        try {
            Date date = this.isoDateFormat.parse(dateStr);
            // getInstance uses the default time zone; the locale sets only week rules, not the day
            // numbering.
            Calendar cal = Calendar.getInstance(this.locale);
            cal.setTime(date);
            // Field 7 is DAY_OF_WEEK, from 1 for Sunday to 7 for Saturday; "2024-03-01", a Friday,
            // gives 6.
            return cal.get(7);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final String formatMonth(String dateStr) {
        try {
            Date date = this.isoDateFormat.parse(dateStr);
            String formatted = this.monthFormat.format(date);
            return formatted;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressLint("DefaultLocale")
    public final String getMonthName(int month) {
        // This calendar uses the default locale, while monthFormat renders the name in
        // this.locale.
        Calendar calendar = Calendar.getInstance();
        // Day 1 keeps shorter months from rolling over into the next one.
        calendar.set(5, 1);
        // Field 2 is MONTH and zero-based: month 0 gives January and 2 gives March.
        calendar.set(2, month);
        String name = this.monthFormat.format(calendar.getTime());
        // capitalize uppercases only the first letter, for locales whose month names are
        // lowercase.
        return kotlin.text.StringsKt.capitalize(name);
    }

    public final kotlin.Pair<String, String> getWeekRange(String dateStr) {
        try {
            Date date = this.isoDateFormat.parse(dateStr);
            Calendar cal = Calendar.getInstance(this.locale);
            cal.setTime(date);

            // Steps back one day at a time to Sunday, whatever the locale's first day, in at most
            // six steps. "2024-03-01", a Friday, goes back to "2024-02-25", and adding 6 days
            // gives "2024-03-02".
            while(cal.get(7) != 1) {
                cal.add(5, -1);
            }

            String start = this.isoDateFormat.format(cal.getTime());
            cal.add(5, 6);
            String end = this.isoDateFormat.format(cal.getTime());
            return new kotlin.Pair<>(start, end);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final String formatYear(String dateStr) {
        try {
            Date date = this.isoDateFormat.parse(dateStr);
            String formatted = this.yearFormat.format(date);
            return formatted;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final boolean isSameDay(Date date) {
        // Both calendars get their time fields zeroed before equals, which also compares time zone
        // and week settings; these match because both come from getInstance with the same locale.
        Calendar today = Calendar.getInstance(this.locale);
        this.clearTime(today);
        Calendar dateCalendar = Calendar.getInstance(this.locale);
        dateCalendar.setTime(date);
        this.clearTime(dateCalendar);
        return today.equals(dateCalendar);
    }

    public final Calendar clearTime(Calendar calendar) {
        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND; the same calendar is
        // changed in place and returned.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception leaves as it is; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
