/*
 * These tests check version lists, downloads and favourites. Each test starts its own local
 * BackendServer and, afterwards, stops it and clears the base-URL system property. Downloads are
 * checked through the callbacks of BibleLoader: Recorder keeps whichever of success or error
 * fires, and a ProgressListener collects the progress pairs. The favourites test wires the repo
 * over a real in-memory BibleRoomDb and reads back what each of its three parts wrote, partly
 * through the DAO directly.
 */
package app.bible

import android.app.Application
import androidx.room.Room
import app.bible.entity.BibleHighlight
import app.bible.entity.BibleNote
import app.bible.loader.BibleLoader
import app.bible.loader.ProgressListener
import app.bible.loader.ProgressRetrofit
import app.bible.loader.VersionApi
import app.bible.loader.model.VersionContentResponse
import app.bible.viewmodel.BibleModule
import app.bible.viewmodel.BibleModule_RetrofitFactory
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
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
import ralleno.esd.ssplus.components.bible.repo.BibleRoomDb
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink
import ralleno.esd.ssplus.core.repo.entities.HighlightingColor
import java.util.Base64

/**
 * Bible versions (bundled list and content, the server list, a version download with progress and
 * its error path) against the backend stand-in, the stored version state, and the favourites repo
 * on the real in-memory BibleRoomDb.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BibleLoaderTest {
    /**
     * JUnit 4 makes a new instance for each test, so every test gets a fresh server.
     */
    private val server = BackendServer()
    /**
     * A getter, so each use asks Robolectric for the application of the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server.start().pointAppHere()
    }

    @After
    fun tearDown() {
        server.stop()
        // Cleared after stopping, so the property never names a server that is no longer running.
        System.clearProperty(BackendServer.BASE_URL_PROPERTY)
    }

    /**
     * Builds a new loader on each call from the module's Retrofit, plus a ProgressRetrofit for the
     * download progress.
     */
    private fun loader() = BibleLoader(context, BibleModule_RetrofitFactory(BibleModule()).get(), ProgressRetrofit())

    /** An access token from the stand-in's /token for a Firebase-shaped ID token. */
    private fun accessToken(userId: String): String {
        // The token has three dot-separated parts, with the user id as the sub claim of the middle
        // part, which is base64url-encoded without padding. The server exchanges it for an access
        // token in this test.
        val idToken = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString("{\"sub\":\"$userId\"}".toByteArray()) + ".sig"
        val body = "{\"grantType\":\"firebase_token\",\"idToken\":\"$idToken\"}".toRequestBody("application/json".toMediaType())
        // A synchronous call; use closes the response, and body!! makes the test fail if the body
        // is missing.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "token").post(body).build()).execute().use {
            return JSONObject(it.body!!.string()).getString("accessToken")
        }
    }

    @Test
    fun versionLists_bundledAndFromTheServer() {
        val loader = loader()
        val bundled = loader.getVersionListFromResources()
        // The order of the bundled list is asserted, not only its members.
        assertEquals(listOf("SYNO", "KJV", "UKR"), bundled.map { it.id })
        assertEquals("ru" to "Русский", bundled[0].language.langCode to bundled[0].language.langName)
        // The bundled content is the default version, and holds both default links
        val content = loader.getDefaultVersionFromResources()
        assertEquals("SYNO", content.id)
        // Both default links must resolve to a verse with the id pattern VERSION-BOOK-1-1, so each
        // default points at chapter 1, verse 1 of a book in the bundled content.
        for (link in listOf(BibleLink.defaultOldTestament, BibleLink.defaultNewTestament)) {
            val chapter = content.books.single { it.code == link.bookCode }.chapters.single { it.number == link.chapter }
            assertEquals("SYNO-${link.bookCode}-1-1", chapter.verses.single { it.number == link.verse }.id)
        }

        // A separate Retrofit instance, used to call the API directly rather than through the
        // loader.
        val api = BibleModule_RetrofitFactory(BibleModule()).get().create(VersionApi::class.java)
        runBlocking {
            val list = api.getVersionList("Bearer ${accessToken("user-1")}")
            // The server serves the same version list that is bundled.
            assertEquals(bundled, list.body()!!.bibles)
            // An unknown bearer token is refused with 401 instead of returning a list.
            assertEquals(401, api.getVersionList("Bearer forged").code())
        }
    }

    /**
     * Keeps whichever callback fired; a field left null means that callback never ran.
     */
    private class Recorder : BibleLoader.BibleContentCallback {
        var content: VersionContentResponse? = null
        var error: String? = null
        override suspend fun onError(errorMsg: String) { error = errorMsg }
        override suspend fun onSuccess(response: VersionContentResponse) { content = response }
    }

    /**
     * The timeout turns a hung download into a failure instead of a blocked test run.
     */
    @Test(timeout = 60_000)
    fun versionDownload_reportsProgressThenContent_orTheError() {
        val loader = loader()
        val progress = mutableListOf<Pair<Float, Boolean>>()
        // The list is guarded because the listener may be called on a thread other than the
        // test's.
        val listener = ProgressListener { value, done -> synchronized(progress) { progress += value to done } }

        val kjv = Recorder()
        runBlocking { loader.getVersionFromServer("KJV", kjv, listener) }
        assertNull(kjv.error)
        val books = kjv.content!!.books
        assertEquals("KJV", kjv.content!!.id)
        assertEquals(listOf("GEN", "EXO", "MAT"), books.map { it.code })
        assertEquals("Matthew 2:2 — sample verse 2.", books[2].chapters[1].verses[1].text)
        // Progress is a share of the content length, 0..100, ending with done
        assertEquals(100f to true, progress.last())
        // No value may pass 100.
        assertFalse(progress.any { it.first > 100f })
        // The values never go down: each neighbouring pair, such as (10, 50) or (50, 100), must be
        // in order.
        assertTrue(progress.zipWithNext().all { (a, b) -> a.first <= b.first })

        // Listed on the server but without content: the error path
        val ukr = Recorder()
        // This download appends to the same progress list; only the KJV entries were checked
        // above.
        runBlocking { loader.getVersionFromServer("UKR", ukr, listener) }
        assertNull(ukr.content)
        // The error message starts with the HTTP status and is also passed as the failure text.
        assertTrue(ukr.error!!, ukr.error!!.startsWith("404"))
        // No server at all
        server.stop()
        val offline = Recorder()
        runBlocking { loader.getVersionFromServer("KJV", offline, listener) }
        assertNull(offline.content)
        // With the server stopped, the connection fails and the error callback fires instead of
        // success.
        assertTrue(offline.error != null)
    }

    @Test
    fun versionState_isStoredAcrossInstances() {
        // Read before any write, the state is the default, holding the default Old Testament link.
        assertEquals(VersionState("", BibleLink.defaultOldTestament), BibleVersionPrefs(context).getCurrentState())
        // Each call makes a new BibleVersionPrefs, so the value must come from stored preferences,
        // not from an instance field.
        BibleVersionPrefs(context).setCurrentState(VersionState("KJV", BibleLink("MAT", 2, 1)))
        assertEquals(VersionState("KJV", BibleLink("MAT", 2, 1)), BibleVersionPrefs(context).getCurrentState())
    }

    @Test
    fun favourites_bookmarksHighlightsAndNotes() = runBlocking {
        // The in-memory database lives only in this test; finally closes it even when an assertion
        // fails.
        val db = Room.inMemoryDatabaseBuilder(context, BibleRoomDb::class.java).build()
        try {
            val repo = AnnotationsFactory.newInstance(
                BibleFavoritesRepo.BibleNoteApi(db), BibleFavoritesRepo.BibleHighlightApi(db),
                BibleFavoritesRepo.BibleBookmarksApi(db.bookmarkDao())
            )
            val bookmarks = repo.bookmarks
            bookmarks.setBookmarked("KJV-GEN-1-1", true)
            bookmarks.setBookmarked("SYNO-GEN-1-1", true)
            // Removing one version's bookmark leaves the other version's bookmark of the same
            // verse in place.
            bookmarks.setBookmarked("KJV-GEN-1-1", false)
            assertTrue(bookmarks.isBookmarked("SYNO-GEN-1-1"))
            assertFalse(bookmarks.isBookmarked("KJV-GEN-1-1"))
            // Bookmarks are matched by any id of a verse's versions
            assertTrue(bookmarks.isBookmarked(listOf("KJV-GEN-1-1", "SYNO-GEN-1-1")))
            // Returns the id in the list that is bookmarked; given only the unbookmarked KJV id,
            // the result is null.
            assertEquals("SYNO-GEN-1-1", bookmarks.getOppositeBookmarkVerseId(listOf("KJV-GEN-1-1", "SYNO-GEN-1-1")))
            assertNull(bookmarks.getOppositeBookmarkVerseId(listOf("KJV-GEN-1-1")))

            val highlights = repo.highlights
            highlights.insertBibleHighlightList(listOf(
                BibleHighlight(link = BibleLink("GEN", 1, 1), verseId = "SYNO-GEN-1-1", color = HighlightingColor.RED),
                BibleHighlight(link = BibleLink("GEN", 2, 1), verseId = "SYNO-GEN-2-1", color = HighlightingColor.BLUE)
            ))
            val red = highlights.getBibleHighlight("SYNO-GEN-1-1")!!
            // copy keeps the row's id, so the update changes the existing row instead of adding
            // one.
            highlights.updateBibleHighlightList(listOf(red.copy(color = HighlightingColor.GREEN)))
            assertEquals(listOf("SYNO-GEN-1-1" to HighlightingColor.GREEN),
                highlights.getBibleHighlightsForChapter(BibleLink("GEN", 1, 5)).map { it.verseId to it.color })
            highlights.deleteBibleHighlightList(listOf("SYNO-GEN-1-1"))
            assertEquals(listOf("SYNO-GEN-2-1"), highlights.getAllBibleHighlights().map { it.verseId })

            // Inserted through the DAO and read back through the repo, so both paths must share
            // the same table.
            db.noteDao().insert(BibleNote(link = BibleLink("GEN", 1, 2), verseId = "SYNO-GEN-1-2", note = "a note"))
            assertEquals(listOf("SYNO-GEN-1-2"), repo.notes.getVersesWithNotesIdList(BibleLink("GEN", 1, 1)))
            assertEquals("a note", repo.notes.getBibleNotesForChapter(BibleLink("GEN", 1, 1)).single().note)
        } finally {
            db.close()
        }
    }
}
