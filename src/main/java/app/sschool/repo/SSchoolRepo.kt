/*
 * Keeps a local store of guides, lessons, days and notes in step with a remote guide source, and
 * fronts the bookmark, progress and preference stores for each day. Remote data comes from the
 * loader, is mapped through each entity's fromResponse and is written by the DAOs' insertList
 * calls. The companion's launch functions drive synchronisation: a full load when no days are
 * stored, and on every launch a reconciliation by guide id and lastModified. Deletion always
 * clears a day's bookmark, completion and history before the day rows go, removes days before
 * their lesson, and removes lessons before their guide.
 */
package app.sschool.repo

import app.i18n.DateFormatting
import app.sschool.dao.GuideDao
import app.sschool.dao.SSchoolDayDao
import app.sschool.dao.SSchoolLessonDao
import app.sschool.dao.TextNoteDao
import app.annotation.Note
import app.guide.GuideLoader
import app.guide.data.GuideData
import app.guide.data.GuideTree
import app.sschool.repo.SSchoolProgressRepo.BookmarkStore
import app.sschool.repo.SSchoolProgressRepo.SSchoolDayProgress
import app.i18n2.I18n
import ralleno.esd.ssplus.components.sschool.repo.entities.Guide
import ralleno.esd.ssplus.components.sschool.repo.entities.SSDayWithProgress
import ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolDay
import ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolLesson
import com.andreacioccarelli.cryptoprefs.CryptoPrefs as Preferences
import logging.ErrorLogger
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class SSchoolRepo(
    private val guideDao: GuideDao,
    private val lessonDao: SSchoolLessonDao,
    private val dayDao: SSchoolDayDao,
    private val loader: GuideLoader,
    private val notes: TextNoteDao,
    private val bookmarks: BookmarkStore,
    private val progress: SSchoolDayProgress,
    private val dateHelper: DateFormatting,
    private val prefs: Preferences,
    private val i18n: I18n
) {
    /**
     * Converts the epoch milliseconds to a calendar date in the device's time zone and formats it
     * as yyyy-MM-dd, the key the day DAO looks up by. For example, 0 ms gives 1970-01-01 in UTC+3
     * but 1969-12-31 in UTC-5.
     */
    suspend fun getDayByDate(milliseconds: Long): SSchoolDay {
        val instant = Instant.ofEpochMilli(milliseconds)
        val localDate = instant.atZone(ZoneId.systemDefault())
        val formattedDate = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(localDate)
        return dayDao.getByDate(formattedDate)
    }

    /**
     * Uses the current date at the system offset in the same yyyy-MM-dd format, so it matches
     * getDayByDate for the current instant.
     */
    suspend fun getTodayContent(): SSchoolDay {
        val now = OffsetDateTime.now()
        val formattedDate = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(now)
        return dayDao.getByDate(formattedDate)
    }

    suspend fun hasGuides(): Boolean {
        // Counts day rows rather than guide rows, so guides stored without any days still report
        // false here. onFirstLaunch would then load them again.
        return dayDao.getTotalCount() != 0
    }

    suspend fun isDayAvailable(id: String): Boolean {
        // Uses getNullable so that a missing id gives false instead of reaching getDay's non-null
        // lookup.
        return dayDao.getNullable(id) != null
    }

    suspend fun deleteAllNotes() {
        notes.deleteAll()
    }

    suspend fun deleteBookmarkById(id: String) {
        bookmarks.deleteBookmarkById(id)
    }

    suspend fun deleteDayById(id: String) {
        dayDao.deleteById(id)
    }

    suspend fun deleteDayByLessonId(lessonId: String) {
        dayDao.deleteByLessonId(lessonId)
    }

    suspend fun deleteDayCompletionById(id: String) {
        progress.deleteDayCompletionById(id)
    }

    suspend fun deleteDayDependencies(dayId: String) {
        // The bookmark and completion are removed only when present, but the history entry in
        // preferences is removed unconditionally.
        if (isDayBookmarked(dayId)) deleteBookmarkById(dayId)
        if (isDayCompleted(dayId)) deleteDayCompletionById(dayId)
        deleteHistoryData(dayId)
    }

    suspend fun deleteGuideById(id: String) {
        guideDao.delete(id)
    }

    suspend fun deleteLessonByGuideId(guideId: String) {
        lessonDao.deleteByGuideId(guideId)
    }

    suspend fun deleteLessonById(id: String) {
        lessonDao.deleteById(id)
    }

    suspend fun deleteNote(note: Note) {
        notes.delete(note)
    }

    suspend fun getAllGuides(): List<Guide> {
        return guideDao.getAll()
    }

    suspend fun getAllNotes(): List<Note> {
        return notes.getAll()
    }

    suspend fun getBookmarkedDayIds(ids: List<String>): List<String> {
        return bookmarks.areDayListBookmarked(ids)
    }

    suspend fun getCompletedDayIds(ids: List<String>): List<String> {
        return progress.areDayListCompleted(ids)
    }

    suspend fun getDay(id: String): SSchoolDay {
        return dayDao.get(id)
    }

    suspend fun getDayList(lessonId: String): List<SSDayWithProgress> {
        return dayDao.getDayListWithProgress(lessonId)
    }

    suspend fun getDayListByLessonId(lessonId: String): List<SSchoolDay> {
        return dayDao.getByLessonId(lessonId)
    }

    suspend fun getGuideByLesson(lesson: SSchoolLesson): Guide? {
        return guideDao.get(lesson.guideId)
    }

    fun getHistoryData(dayId: String): String {
        // The key is the constant joined to the day id with no separator, so day "42" maps to
        // "HISTORY_DATA42". A day with nothing saved yields "{}".
        return prefs.get("$HISTORY_DATA_KEY$dayId", "{}")
    }

    suspend fun getLessonByDay(day: SSchoolDay): SSchoolLesson {
        return lessonDao.get(day.lessonId)
    }

    suspend fun getLessonList(guideId: String): List<SSchoolLesson> {
        return lessonDao.getByGuideId(guideId)
    }

    suspend fun getNotesByDayId(dayId: String): List<Note> {
        return notes.getByDayId(dayId)
    }

    suspend fun getSelectedTextNotes(dayId: String): List<Note> {
        return notes.getSelectedTextNotes(dayId)
    }


    /**
     * Flattens the tree into two lists: each lesson is tagged with the tree's id as its guide, and
     * each day with its lesson's id.
     */
    suspend fun insertGuideContent(tree: GuideTree) {
        val insertLessons: MutableList<SSchoolLesson> = arrayListOf()
        val insertDays: MutableList<SSchoolDay> = arrayListOf()
        tree.lessons.forEach { lesson ->
            val insertLesson: SSchoolLesson = SSchoolLesson.fromResponse(lesson, tree.id)
            insertLessons.add(insertLesson)
            lesson.days.forEach { day ->
                val insertDay: SSchoolDay = SSchoolDay.fromResponse(day, lesson.id)
                insertDays.add(insertDay)
            }
        }

        // Lessons are written before days, and both are written in one batch each after the whole
        // tree has been mapped.
        lessonDao.insertList(insertLessons)
        dayDao.insertList(insertDays)
    }

    suspend fun insertGuidesData(response: List<GuideData>) {
        guideDao.insertList(response.map { Guide.fromResponse(it) })
    }

    suspend fun insertNote(note: Note) {
        notes.insert(note)
    }

    suspend fun isDayBookmarked(id: String): Boolean {
        return bookmarks.isDayBookmarked(id)
    }

    suspend fun isDayCompleted(id: String): Boolean {
        return progress.isDayCompleted(id)
    }

    fun isLessonFirstVisit(): Boolean {
        // Reads true until rememberLessonFirstVisit stores false; the section flag below follows
        // the same pattern.
        return prefs.get(IS_LESSON_FIRST_VISIT_KEY, true)
    }

    fun isSectionFirstVisit(): Boolean {
        return prefs.get(IS_SECTION_FIRST_VISIT_KEY, true)
    }

    suspend fun loadGuideContent(id: String): GuideTree {
        // The language is fixed to "ru" for content and for the guide list in loadGuideData.
        return loader.loadGuideContent(language = "ru", guideId = id)
    }

    suspend fun loadGuideData(): List<GuideData> {
        return loader.loadGuidesData(language = "ru")
    }

    fun rememberLessonFirstVisit() {
        prefs.put(IS_LESSON_FIRST_VISIT_KEY, false)
    }

    fun rememberSectionFirstVisit() {
        prefs.put(IS_SECTION_FIRST_VISIT_KEY, false)
    }

    fun saveHistoryData(dayId: String, data: String) {
        prefs.put("$HISTORY_DATA_KEY$dayId", data)
    }

    suspend fun setBookmarkState(id: String, isBookmarked: Boolean) {
        bookmarks.setDayBookmark(id, isBookmarked)
    }

    suspend fun setDayCompletion(id: String, completed: Boolean) {
        progress.setDayCompletion(id, completed)
    }

    suspend fun updateNote(note: Note) {
        notes.update(note)
    }

    companion object {
        const val HISTORY_DATA_KEY = "HISTORY_DATA"
        const val IS_LESSON_FIRST_VISIT_KEY = "IS_LESSON_FIRST_VISIT"
        const val IS_SECTION_FIRST_VISIT_KEY = "IS_SECTION_FIRST_VISIT"


        /**
         * Stores the guide list first and then fetches and stores each guide's tree in order. An
         * exception stops the remaining guides, but anything already inserted stays, and the error
         * is only logged.
         */
        private suspend fun loadGuides(repo: SSchoolRepo) {
            try {
                val data = repo.loadGuideData()
                repo.insertGuidesData(data)
                data.forEach {
                    val tree = repo.loadGuideContent(id = it.id)
                    repo.insertGuideContent(tree)
                }
            } catch (e: Exception) {
                ErrorLogger.tree.log(e)
            }
        }

        /**
         * Update db on each new app launch.
         * Guides logic:
         * - If there's a local guide that's not in the remote source, delete
         * - If there's a remote guide not processed locally, insert remote data, insert lessons and days
         * - If there's a remote guide processed locally and remote data is updated, remove
         *   old lessons and days if they're not in the remote guide. Then insert remote data and replace
         *   the entire content of the remote guide
         *
         */
        suspend fun onEveryLaunch(repo: SSchoolRepo) {
            try {
                // The remote list is fetched before anything is deleted, so a failed fetch jumps
                // to the catch and leaves local data untouched.
                val remoteGuides = repo.loadGuideData()
                val localGuides = repo.getAllGuides()
                localGuides.forEach { local ->
                    if (remoteGuides.none { it.id == local.id }) {
                        val localLessons = repo.getLessonList(local.id)
                        localLessons.forEach { l ->
                            val localDays = repo.getDayListByLessonId(l.id)
                            localDays.forEach { d ->
                                repo.deleteDayDependencies(d.id)
                            }
                            repo.deleteDayByLessonId(l.id)
                        }
                        repo.deleteLessonByGuideId(local.id)
                        repo.deleteGuideById(local.id)
                    }
                }
                // Re-reads local guides after the removals so the remote pass compares only
                // against guides that still exist.
                val updateLocalGuidesList = repo.getAllGuides()
                remoteGuides.forEach { remote ->
                    val local = updateLocalGuidesList.firstOrNull { it.id == remote.id }
                    // An unknown remote id gets its guide row and full content inserted. A known
                    // one is refreshed only when remote lastModified is strictly greater; equal or
                    // older values leave it alone.
                    if (local == null) {
                        // remote guide has not been initialised
                        repo.insertGuidesData(arrayListOf(remote))
                        repo.insertGuideContent(repo.loadGuideContent(id = remote.id))
                    } else if (remote.lastModified > local.lastModified) {
                        // updated remote guide, replace old content
                        val newContent = repo.loadGuideContent(id = remote.id)
                        // Only local lessons and days missing from the new tree are pruned here.
                        // Those that remain are left in place and are written again by the insert
                        // below.
                        val localLessons = repo.getLessonList(local.id)
                        localLessons.forEach { l ->
                            val updatedLesson = newContent.lessons.find { it.id == l.id }
                            // A lesson dropped remotely loses all its days, with their
                            // dependencies, before the lesson row itself is deleted.
                            if (updatedLesson == null) {
                                // lesson is not in the updated guide, remove
                                repo.getDayListByLessonId(l.id).forEach { d ->
                                    repo.deleteDayDependencies(d.id)
                                }
                                repo.deleteDayByLessonId(l.id)
                                repo.deleteLessonById(l.id)
                            } else {
                                val localDays = repo.getDayListByLessonId(l.id)
                                localDays.forEach { d ->
                                    val updatedDay = updatedLesson.days.find { it.id == d.id }
                                    // Within a lesson that is kept, only days whose ids are no
                                    // longer present are removed, together with their bookmark,
                                    // completion and history.
                                    if (updatedDay == null) {
                                        // day is not in the updated lesson, remove
                                        repo.deleteDayDependencies(d.id)
                                        repo.deleteDayById(d.id)
                                    }
                                }
                            }
                        }
                        // Insert remote guide data
                        repo.insertGuidesData(arrayListOf(remote))
                        // Writes every lesson and day of the new tree, including those that
                        // already existed locally. New content is fetched before pruning, so a
                        // fetch failure aborts before any deletion for that guide.
                        repo.insertGuideContent(newContent)
                    }
                }
            } catch (e: Exception) {
                // Any failure ends the whole pass; guides already processed keep their changes.
                ErrorLogger.log(e)
            }
        }

        /**
         * Loads all guides when none are stored yet.
         */
        suspend fun onFirstLaunch(repo: SSchoolRepo) {
            // Skips the full load whenever at least one day row exists.
            if (!repo.hasGuides()) {
                loadGuides(repo)
            }
        }
    }


    private fun deleteHistoryData(dayId: String) {
        // Builds the same concatenated key as getHistoryData and saveHistoryData, so removal
        // targets that day's saved entry.
        val key = "$HISTORY_DATA_KEY$dayId"
        prefs.remove(key)
    }
}
