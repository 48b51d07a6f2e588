/*
 * Robolectric tests of SSchoolRepo and SSchoolProgressRepo, built through their factories on one
 * in-memory SSchoolRoomDb and one SSchoolModule, with the guide loader fetching from a
 * BackendServer started in setUp. The first test follows guides from the first import through an
 * every-launch sync that removes a guide, a lesson and a day together with their progress. It then
 * shows a 404 for a guide the server lacks, and that a failed sync keeps the stored guides. The
 * second test records completion and bookmarks per day and reads them back with the lesson's days,
 * the profile bookmark list and the date lookups.
 */
package app.sschool.repo

import android.app.Application
import androidx.room.Room
import app.dayinfo.DayInfo
import app.di.AppModule
import app.di.I18nProvider
import app.guide.GuideApiFactory
import app.i18n.DateFormatting
import app.learning.progress.UserProgressItem
import app.sschool.vm.RetrofitProvider
import app.sschool.vm.SSchoolModule
import app.sschool.vm.SSchoolProgressRepoFactory
import app.sschool.vm.SSchoolRepoFactory
import backend.BackendServer
import com.andreacioccarelli.cryptoprefs.CryptoPrefs
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ralleno.esd.ssplus.components.profile.repo.model.BookmarkType
import ralleno.esd.ssplus.components.sschool.repo.SSchoolRoomDb
import ralleno.esd.ssplus.components.sschool.repo.entities.Guide
import ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolDay
import retrofit2.HttpException
import retrofit2.Retrofit
import java.time.LocalDate
import java.time.ZoneId

/**
 * SSchoolRepo and SSchoolProgressRepo as their factories build them, over the real SSchoolRoomDb (in memory)
 * and GuideLoader against the backend stand-in (GuideEndpoints, data in stubs/backend/data/guides).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SSchoolRepoTest {
    private lateinit var server: BackendServer
    private lateinit var db: SSchoolRoomDb
    private lateinit var progressRepo: SSchoolProgressRepo
    private lateinit var repo: SSchoolRepo

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        val i18n = I18nProvider.loadI18n(AppModule(), context)
        // The server is started and pointed at before the Retrofit below is built, so the loader
        // fetches from it.
        server = BackendServer().start().pointAppHere()
        // One database backs the DAOs, the notes and the progress repository, so progress written
        // through repo is seen by progressRepo.
        db = Room.inMemoryDatabaseBuilder(context, SSchoolRoomDb::class.java).allowMainThreadQueries().build()
        val module = SSchoolModule()
        val loader = GuideApiFactory.newInstance(RetrofitProvider(module).get() as Retrofit)
        // This is built first because SSchoolRepoFactory takes it as an argument.
        progressRepo = SSchoolProgressRepoFactory.newInstance(module, db)
        // The tests edit the server's "ru" guide set, and that is the set this repository syncs.
        repo = SSchoolRepoFactory.newInstance(module, db.guideDao(), db.lessonDao(), db.dayDao(), loader, db.noteDao(),
            progressRepo, DateFormatting("ru"), CryptoPrefs(context, "sschool-test", "key"), i18n)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BackendServer.BASE_URL_PROPERTY)
        db.close()
    }

    /**
     * Parses text into a JsonElement so that JSON is compared by structure rather than by its
     * string form.
     */
    private fun json(text: String) = JsonParser.parseString(text)

    @Test
    fun guidesSyncIntoLessonsAndDaysAndFollowTheServerOnEveryLaunch() = runBlocking {
        SSchoolRepo.onFirstLaunch(repo)

        assertTrue(repo.hasGuides())
        assertEquals(listOf("g-2024-1", "g-2024-2"), repo.getAllGuides().map { it.id }.sorted())
        // The guide is compared whole, so its title, cover URL, dates and lastModified must all be
        // mapped from the server's JSON.
        assertEquals(Guide("g-2024-1", "Книга Бытия", "https://cdn.example/guides/g-2024-1.jpg", "2024-01-01", "2024-03-31",
            1704067200000L), repo.getGuideByLesson(repo.getLessonList("g-2024-1")[0]))
        val lessons = repo.getLessonList("g-2024-1").sortedBy { it.id }
        assertEquals(listOf("l-2024-1-01", "l-2024-1-02"), lessons.map { it.id })
        assertNull(lessons[1].coverUrl)
        // sorted() orders the days by date with the undated commentary last, which puts the -c day
        // at index 3.
        val days = repo.getDayListByLessonId("l-2024-1-01").sorted()
        assertEquals(listOf("d-2024-1-01-1", "d-2024-1-01-2", "d-2024-1-01-3", "d-2024-1-01-c"), days.map { it.id })
        val first = days[0]
        // The first day's date lies before its guide's start date, and it is still stored as the
        // server sent it.
        assertEquals(listOf("l-2024-1-01", "В начале", "2023-12-30", "https://cdn.example/days/d-2024-1-01-1.jpg", "Бог творит мир.",
            SSchoolDay.TYPE_DAY, "https://cdn.example/audio/d-2024-1-01-1.mp3"),
            listOf(first.lessonId, first.title, first.date, first.coverUrl, first.brief, first.type, first.audioUrl))
        // Content and simplified content are kept as the JSON the server sent.
        val served = server.guides().guide("ru", "g-2024-1")!!.getAsJsonArray("lessons")[0].asJsonObject
            .getAsJsonArray("days")[0].asJsonObject
        // The entity holds both fields as strings, so each side is parsed before comparing.
        assertEquals(served["content"], json(first.content))
        assertEquals(served["simplifiedContent"], json(first.simplifiedContent))
        assertNull(days[3].date)
        assertTrue(days[3].isCommentary())
        assertEquals(lessons[0], repo.getLessonByDay(first))

        // Progress of days that the next sync removes (with their guide, with their lesson or alone) and of one it keeps.
        listOf("d-2024-2-01-1", "d-2024-1-01-2", "d-2024-1-02-2", "d-2024-1-02-1").forEach { repo.setBookmarkState(it, true) }
        // Only d-2024-1-02-2 also gets a completion and history data, so all three kinds of
        // progress can be checked once the day is removed.
        repo.setDayCompletion("d-2024-1-02-2", true)
        repo.saveHistoryData("d-2024-1-02-2", "{\"y\":120}")
        assertEquals("{\"y\":120}", repo.getHistoryData("d-2024-1-02-2"))

        // The server drops the second guide, changes the first (its first lesson dropped, the second lesson one day
        // less and a title changed) and adds a third.
        val guides = server.guides()
        guides.removeGuide("ru", "g-2024-2")
        val changed = guides.guide("ru", "g-2024-1")!!
        // Removing index 0 drops l-2024-1-01, so l-2024-1-02 becomes the first lesson and the day
        // edits below apply to it.
        changed.getAsJsonArray("lessons").remove(0)
        val changedDays = changed.getAsJsonArray("lessons")[0].asJsonObject.getAsJsonArray("days")
        // Index 1 of l-2024-1-02's days is d-2024-1-02-2, the day carrying the completion and
        // history.
        changedDays.remove(1)
        // Index 0 is d-2024-1-02-1, which keeps its bookmark and gets the new title.
        changedDays[0].asJsonObject.addProperty("title", "В саду")
        guides.putGuide("ru", changed)
        // The new guide has one lesson with one day, and its content is written as a JSON object.
        guides.putGuide("ru", json("""{"id":"g-2024-3","title":"Деяния","cover":{"url":"c3"},"startDate":"2024-07-01",
            "endDate":"2024-09-30","lessons":[{"id":"l-2024-3-01","title":"Пятидесятница","startDate":"2024-06-29",
            "endDate":"2024-07-05","days":[{"id":"d-2024-3-01-1","title":"Дух","date":"2024-06-29","content":{"a":1},
            "simplifiedContent":{},"brief":"b","type":"default"}]}]}""").asJsonObject)

        SSchoolRepo.onEveryLaunch(repo)

        val synced = repo.getAllGuides().sortedBy { it.id }
        assertEquals(listOf("g-2024-1", "g-2024-3"), synced.map { it.id })
        assertEquals(guides.guide("ru", "g-2024-1")!!["lastModified"].asLong, synced[0].lastModified)
        assertEquals(emptyList<Any>(), repo.getLessonList("g-2024-2"))
        assertFalse(repo.isDayAvailable("d-2024-2-01-1"))
        assertFalse(repo.isDayBookmarked("d-2024-2-01-1"))
        assertEquals(listOf("l-2024-1-02"), repo.getLessonList("g-2024-1").map { it.id })
        assertEquals(listOf("d-2024-1-02-1"), repo.getDayListByLessonId("l-2024-1-02").map { it.id })
        assertFalse(repo.isDayAvailable("d-2024-1-01-2"))
        assertFalse(repo.isDayBookmarked("d-2024-1-01-2"))
        // The day dropped from the lesson that follows the dropped lesson loses its progress too.
        assertFalse(repo.isDayBookmarked("d-2024-1-02-2"))
        assertFalse(repo.isDayCompleted("d-2024-1-02-2"))
        // The removed day's history data reads back as "{}".
        assertEquals("{}", repo.getHistoryData("d-2024-1-02-2"))
        assertEquals("В саду", repo.getDay("d-2024-1-02-1").title)
        // Only the bookmark on the kept day remains in the profile list, under its new title.
        assertEquals(listOf(UserProgressItem("d-2024-1-02-1", "В саду", BookmarkType.SSCHOOL)), progressRepo.getSSchoolBookmarks())
        assertEquals(listOf("d-2024-3-01-1"), repo.getDayListByLessonId("l-2024-3-01").map { it.id })
        assertEquals(json("{\"a\":1}"), json(repo.getDay("d-2024-3-01-1").content))

        // A guide the server does not have is an HTTP error; with the server gone, the stored guides stay.
        assertEquals(404, (runCatching { repo.loadGuideContent("g-2024-2") }.exceptionOrNull() as HttpException).code())
        server.stop()
        // onEveryLaunch is called without a guard, so the failed request must not escape it.
        SSchoolRepo.onEveryLaunch(repo)
        assertEquals(listOf("g-2024-1", "g-2024-3"), repo.getAllGuides().map { it.id }.sorted())
    }

    @Test
    fun dayProgressIsKeptPerDayAndReadBackWithTheLessonsDays() = runBlocking {
        SSchoolRepo.onFirstLaunch(repo)
        val d1 = "d-2024-1-01-1"
        val d3 = "d-2024-1-01-3"

        repo.setDayCompletion(d1, true)
        repo.setDayCompletion(d1, true) // again: still one completion
        repo.setBookmarkState(d3, true)
        // The profile list below gives d3 first, the same order in which the bookmarks were set.
        repo.setBookmarkState(d1, true)
        assertEquals(1, progressRepo.progress.getTotalCompletedDaysCount())
        assertTrue(repo.isDayCompleted(d1))

        // The lesson's days by date, the undated commentary last, each with its own bookmark and completion.
        val days = repo.getDayList("l-2024-1-01").sorted().map { it.toDayWithProgress() }
        assertEquals(listOf(d1, "d-2024-1-01-2", d3, "d-2024-1-01-c"), days.map { it.id })
        assertEquals(listOf(true, false, true, false), days.map { it.bookmarked })
        assertEquals(listOf(true, false, false, false), days.map { it.completed })
        // Each query returns the given ids that carry that progress. d3 is bookmarked but not
        // completed, so the completed query leaves it out.
        assertEquals(listOf(d1), repo.getBookmarkedDayIds(listOf(d1, "d-2024-1-01-2")))
        assertEquals(listOf(d1), repo.getCompletedDayIds(listOf(d1, d3)))
        assertEquals(listOf(UserProgressItem(d3, "Суша и море", BookmarkType.SSCHOOL),
            UserProgressItem(d1, "В начале", BookmarkType.SSCHOOL)), progressRepo.getSSchoolBookmarks())

        repo.setDayCompletion(d1, false)
        repo.setBookmarkState(d1, false)
        // This removes d3's bookmark, and with d1 cleared as well, the profile list ends up empty.
        progressRepo.deleteSSchoolBookmarkById(d3)
        assertFalse(repo.isDayCompleted(d1))
        assertEquals(0, progressRepo.progress.getTotalCompletedDaysCount())
        assertEquals(emptyList<UserProgressItem>(), progressRepo.getSSchoolBookmarks())

        // A day is found by the local calendar date of an instant; no day is dated today.
        val noon = LocalDate.of(2024, 1, 6).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertEquals("d-2024-1-02-1", repo.getDayByDate(noon).id)
        // With no day dated today, getToday returns a DayInfo with both fields null rather than
        // null itself.
        assertEquals(DayInfo(null, null), progressRepo.todayContent.getToday())
    }
}
