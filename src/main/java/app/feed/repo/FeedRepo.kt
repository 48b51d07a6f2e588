/*
 * Builds the feed cards for today's reading, Bible verse and SSchool day from several
 * repositories, and forwards the unread review count and "visited" marks to them. Each getter
 * reads its sources, returns null as soon as one piece is missing, and otherwise maps the data
 * into a FeedContent whose body is cut to 300 characters. The reading and SSchool cards also carry
 * a week strip built from the surrounding days.
 */
package app.feed.repo

import androidx.lifecycle.LiveData
import ralleno.esd.bag.R
import app.bible.BibleRepo
import ralleno.esd.ssplus.components.bible.repo.entities.Verse
import app.feed.model.FeedContent
import app.readings.days.ReadingsListViewModel
import app.readings.repo.ReadingsProgressRepo
import app.readings.repo.ReadingsRepo
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType
import app.sschool.repo.SSchoolProgressRepo
import app.sschool.repo.SSchoolRepo
import ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolDay
import ralleno.esd.ssplus.core.repo.entities.DayWithProgress
import app.i18n.DateFormatting
import java.time.DayOfWeek
import java.time.OffsetDateTime

class FeedRepo(
    private val sSchoolProgressRepo: SSchoolProgressRepo,
    private val sSchoolRepo: SSchoolRepo,
    private val readingsProgressRepo: ReadingsProgressRepo,
    private val readingsRepo: ReadingsRepo,
    private val bibleRepo: BibleRepo,
    private val dateHelper: DateFormatting,
    private val reviewsRepo: ReviewsRepo,
) {
    // Fills weekdays without a day of their own with an empty placeholder day
    private fun addEmptyDaysIfNecessary(list: List<DayWithProgress>) = if (list.size < DateFormatting.DAYS_OF_WEEK.size) {
        // Keeps only the first day per weekday, then lays them out in DAYS_OF_WEEK order. For
        // example, five days missing Tuesday and Thursday become seven entries with EMPTY_DAY in
        // those slots. Every date must be non-null or the !! throws.
        list.groupBy { dateHelper.getDayOfWeek(it.date!!) }
            .mapValues { it.value[0] }
            .map { (dayOfWeek, day) ->
                dayOfWeek to day
            }.toMap().let { dayMap ->
                DateFormatting.DAYS_OF_WEEK.map { dayOfWeek ->
                    dayMap[dayOfWeek] ?: ReadingsListViewModel.EMPTY_DAY
                }
            }
    } else {
        // A full-size list is returned untouched, so duplicates or odd ordering pass through here.
        list
    }

    suspend fun getTodayReadings(type: ReadingType): FeedContent? {
        // Both today's content and its progress row are required. If either is absent, no card is
        // produced.
        val dayData = readingsProgressRepo.todayContent.getToday(type) ?: return null
        val dayProgress = readingsProgressRepo.progress.getTodayWithProgress(type)?.toDayWithProgress() ?: return null
        // The week range comes from the progress day's date, and only days in that range under the
        // same parentId fill the strip.
        val (first, second) = dateHelper.getWeekRange(dayProgress.date!!)
        val readings = readingsRepo.getReadingDayList(dayProgress.parentId, first, second).map {
            it.toDayWithProgress()
        }
        val list = addEmptyDaysIfNecessary(readings)
        // The body is cut to its first 300 characters. The completion flag comes from the progress
        // row, not from dayData.
        return FeedContent(
            id = dayProgress.id,
            typeNameId = type.titleI18nKeyResId,
            title = dayData.title,
            content = dayData.content.take(300),
            count = null,
            isCompleted = dayProgress.completed,
            weekDays = list
        )
    }

    // On Saturday before 16:00 the day from one week earlier is shown
    private suspend fun getDayContent(): SSchoolDay? {
        val dayData = sSchoolRepo.getTodayContent() ?: return null
        // A day without a date is returned as is, skipping the Saturday shift.
        if (dayData.date == null) return dayData

        // The check uses the device's current offset time. At Saturday 15:59 the lookup uses the
        // instant exactly one week earlier; at 16:00 today's content is kept.
        val today = if (isSaturdayBeforeAfternoon()) {
            OffsetDateTime.now().minusWeeks(1).toInstant().toEpochMilli()
        } else {
            null
        }
        return if (today != null) {
            // Can be null when no day exists at that instant, which makes getTodaySSchool return
            // null.
            sSchoolRepo.getDayByDate(today)
        } else {
            dayData
        }
    }

    private fun isSaturdayBeforeAfternoon(): Boolean {
        val currentTime = OffsetDateTime.now()
        return currentTime.dayOfWeek == DayOfWeek.SATURDAY && currentTime.hour < 16
    }

    suspend fun getBibleToday(): FeedContent? {
        val currentLink = bibleRepo.currentLink
        // A null verse yields a null card.
        var randomVerse: Verse? = bibleRepo.getVerse(bibleLink = currentLink)
        return randomVerse?.let {
            FeedContent(
                id = it.id,
                typeNameId = R.string.bible_title,
                title = "${bibleRepo.getBookTitle(it.versionId, currentLink.bookCode)} ${it.chapterNumber}",
                content = it.text,
                count = null,
                isCompleted = bibleRepo.isBibleVisitedToday(),
                weekDays = null
            )
        }
    }

    suspend fun getTodaySSchool(): FeedContent? {
        val dayContent = getDayContent() ?: return null
        // Progress is looked up by the day's date, so a dateless day or a missing progress row
        // gives no card.
        val ssDayWithProgress = dayContent.date?.let { sSchoolProgressRepo.progress.getDayWithProgress(it) } ?: return null
        val dayWithProgress = ssDayWithProgress.toDayWithProgress()
        // Commentary days are dropped. Unlike the readings strip, this list is not padded to a
        // full week.
        val list = sSchoolRepo.getDayList(ssDayWithProgress.dayData.lessonId).filterNot {
            it.dayData.isCommentary()
        }.map {
            it.toDayWithProgress()
        }
        return FeedContent(
            id = dayContent.id,
            typeNameId = R.string.ss_title,
            title = dayContent.title ?: "",
            content = dayContent.brief.take(300),
            count = null,
            isCompleted = dayWithProgress.completed,
            weekDays = list
        )
    }

    /**
     * Each read of this property asks reviewsRepo again; nothing is cached here.
     */
    val unreadCountLiveData: LiveData<Int>
        get() = reviewsRepo.getUnreadCountLiveData()

    suspend fun setBibleVisitedToday() {
        bibleRepo.setBibleVisitedToday()
    }

    suspend fun setSSchoolVisitedToday(dayid: String) {
        // Marks the given day as completed in the SSchool repository.
        sSchoolRepo.setDayCompletion(dayid, true)
    }
}
