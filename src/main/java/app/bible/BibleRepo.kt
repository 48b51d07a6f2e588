/*
 * Keeps Bible text in a Room database (versions, books, chapters and verses) and tracks the
 * reader's position as a version id plus a BibleLink, persisted through BibleVersionPrefs. Every
 * read of the current version or link goes back to those prefs, and the setters write the prefs
 * and then invoke the registered link or version listeners synchronously. Downloads go through
 * BibleLoader: loadingProgressMap gains an entry when a download starts, is updated by progress
 * reports, and loses it on error or after the content is inserted, so its keys are the versions
 * being loaded. Bookmarks, highlights, notes and visit tracking are delegated to ProfileRepo.
 */
package app.bible

import android.annotation.SuppressLint

import app.bible.dao.BookDao
import app.bible.dao.ChapterDao
import app.bible.dao.VerseDao
import app.bible.dao.VersionDao
import app.bible.entity.BibleHighlight
import app.bible.entity.BibleVersion
import app.bible.entity.ChapterTitleData
import app.bible.loader.BibleLoader
import app.bible.loader.ProgressListener
import app.bible.loader.model.BibleVersionResponse
import app.bible.loader.model.VersionContentResponse
import app.profile.repo.ProfileRepo

import ralleno.esd.ssplus.components.bible.repo.BibleRoomDb
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink
import ralleno.esd.ssplus.components.bible.repo.entities.Book
import ralleno.esd.ssplus.components.bible.repo.entities.Chapter
import ralleno.esd.ssplus.components.bible.repo.entities.Verse
import ralleno.esd.ssplus.components.bible.ui.navigation.versions.BibleVersionData
import ralleno.esd.ssplus.core.repo.entities.HighlightingColor
import timber.log.Timber

import java.util.ArrayList
import java.util.HashMap
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Bible domain layer repository.
 *
 * This repository is about preparing and downloading
 * bible versions and contents.

 * Also this repo manage the [BibleLink] to keep track
 * of the selected book, chapter and verse.
 */
class BibleRepo(
    bibleDb: BibleRoomDb,
    private val loader: BibleLoader,
    private val bibleVersionState: BibleVersionPrefs,
    private val profileRepo: ProfileRepo
) {
    /**
     * Maps a version code to its last reported progress. A key being present means a download is
     * running, which isLoading and getVersionDataList rely on.
     */
    internal val loadingProgressMap = HashMap<String, Float>()

    val currentVersionId: String @JvmName("currentVersionIdValue") get() = getCurrentVersionId()
    val currentLink: BibleLink @JvmName("currentLinkValue") get() = getCurrentLink()

    /**
     * Listeners are plain lambdas and are removed by equality, so a caller must unsubscribe with
     * the same lambda instance it subscribed.
     */
    private val currentLinkListeners = mutableListOf<() -> Unit>()
    private val currentVersionIdListeners = mutableListOf<() -> Unit>()

    private val versionDao = bibleDb.versionDao()
    internal val bookDao = bibleDb.bookDao()
    internal val chapterDao = bibleDb.chapterDao()
    internal val verseDao = bibleDb.verseDao()

    suspend fun downloadVersion(versionCode: String, callback: DownloadCallback) {
        // Set to 0 before the request so that isLoading reports true for this version at once,
        // before the first progress report arrives.
        loadingProgressMap[versionCode] = 0f
        loader.getVersionFromServer(versionCode, VersionDownloadListener(versionCode, callback), object : ProgressListener {
            override fun update(progress: Float, isFinished: Boolean) {
                loadingProgressMap[versionCode] = progress
                // Each update hands the callback a copy of the whole map, so it sees every running
                // download, and later writes don't change what it received.
                callback.onUpdate(HashMap(loadingProgressMap))
            }
        })
    }

    suspend fun getChapterTitleDataForCurrentLink(): ChapterTitleData {
        val version = getVersion(getCurrentVersionId())
        val bookTitle = getBookTitle(getCurrentVersionId(), getCurrentLink().bookCode)
        val chapter = getChapter(getCurrentVersionId(), getCurrentLink())

        return ChapterTitleData(
            bookTitle,
            chapter?.number ?: 1,
            getCurrentVersionId(),
            version?.copyright
        )
    }
    /**
     * Moves forward one chapter, or to chapter 1 of the next book when the current chapter is the
     * book's last, and wraps to the first book after the last one. Example: in a book with 5
     * chapters, chapter 4 gives chapter 5, while chapter 5 fails the check 5 > 5 and moves to the
     * next book.
     */
    suspend fun getNextChapterLink(): BibleLink {
        val currentLink = getCurrentLink()
        val currentBookChapterList = getChapterList(getCurrentVersionId(), currentLink)

        return if (currentBookChapterList.size > currentLink.chapter) {
            currentLink.copy(chapter = currentLink.chapter + 1, verse = 1)
        } else {
            val bookList = getBookList(getCurrentVersionId())
            // A book code missing from the list gives -1, so adding 1 lands on index 0, the first
            // book.
            val nextBookIndex = bookList.indexOfFirst {
                it.code == currentLink.bookCode
            } + 1
            val nextBook: Book = if (bookList.size > nextBookIndex) bookList[nextBookIndex] else bookList[0]
            BibleLink(nextBook.code, 1, 1)
        }
    }
    /**
     * Moves back one chapter, or to the last chapter of the previous book when at chapter 1, and
     * wraps to the last book before the first one. The book's chapter count is used as its last
     * chapter number.
     */
    suspend fun getPrevChapterLink(): BibleLink {
        val currentLink = getCurrentLink()
        return if (currentLink.chapter != 1) {
            currentLink.copy(chapter = currentLink.chapter - 1, verse = 1)
        } else {
            val subsequentBookList = getBookList(getCurrentVersionId())
            val previousBookIndex = subsequentBookList.indexOfFirst {
               it.code ==  currentLink.bookCode
            } - 1
            // An index of -1 (current book is the first) or -2 (book code not found) selects the
            // last book.
            val subsequentBook: Book = if (previousBookIndex < 0)
                subsequentBookList.last()
            else subsequentBookList[previousBookIndex]

            val chapterNum = getChapterList(getCurrentVersionId(),
                BibleLink(subsequentBook.code, 1, 1)).size
            BibleLink(subsequentBook.code, chapterNum, 1)
        }
    }
    /**
     * Returns the first version, in versionDao.getAll() order, that holds a verse at this link.
     * When none does, it logs and throws a RuntimeException, so the !! below only runs on a found
     * id.
     */
    suspend fun getResolvedVersionId(bibleLink: BibleLink): String {
        var resolvedVersionId: String? = null

        for (version in versionDao.getAll()) {
            val verse = verseDao.get(version.id, bibleLink.bookCode, bibleLink.chapter, bibleLink.verse)
            if (verse != null) { resolvedVersionId = version.id; break }
        }

        if (resolvedVersionId == null) {
            val exception = RuntimeException("There are no Bible versions where default link could be resolved.")
            Timber.e(exception); throw exception
        }
        return resolvedVersionId!!
    }
    /**
     * Builds a "Book chapter:verses" label from one verse id or several ids joined by ';'. Book
     * titles are always read from version "SYNO", whichever version the verses belong to. Returns
     * null for null input, when no verse is found, or when that book title is missing.
     */
    @SuppressLint("DefaultLocale")
    suspend fun getVerseTitle(verseIds: String?): String? {
        verseIds ?: return null

        if (!verseIds.contains(";")) {
            val verse = verseDao.getVerseById(verseIds) ?: return null
            val bookTitle = bookDao.get("SYNO", verse.bookCode)?.title ?: return null

            return "${bookTitle.capitalize()} ${verse.chapterNumber}:${verse.number}"
        } else {
            // Ids that match no verse are dropped. The book and chapter shown come from the first
            // verse only.
            val verseList = verseIds.split(";").mapNotNull {
                verseDao.getVerseById(it)
            }
            if (verseList.isEmpty()) return null

            val bookTitle = bookDao.get("SYNO", verseList.first().bookCode)?.title ?: return null
            val versesNumbString = getVersesNumbersString(verseList)

            return "${bookTitle.capitalize()} ${verseList.first().chapterNumber}:$versesNumbString"
        }
    }
    /**
     * Progress is rounded to an Int and is 0 for versions that are not downloading.
     */
    suspend fun getVersionDataList(langCode: String): List<BibleVersionData> {
        return versionDao.getVersionListByLangCode(langCode).map {
            BibleVersionData(
                it.title, it.id,
                isLoaded = isVersionLoaded(it.id),
                isLoading = isLoading(it.id),
                progress = loadingProgressMap[it.id]?.roundToInt() ?: 0
            )
        }
    }

    /**
     * A version counts as loaded once any chapter row exists for it.
     */
    private suspend fun isVersionLoaded(versionId: String)
        = chapterDao.getAnyChapter(versionId) != null
    /**
     * True only when this version has a verse at exactly this book, chapter and verse.
     */
    suspend fun resolveLink(
        versionId: String, bibleLink: BibleLink
    ): Boolean {
        return verseDao.get(
            versionId, bibleLink.bookCode, bibleLink.chapter, bibleLink.verse
        ) != null
    }

    private suspend fun getBookList(versionId: String)
        = bookDao.getListByVersionId(versionId)
    private suspend fun getChapter(versionId: String, bibleLink: BibleLink)
        = chapterDao.get(versionId, bibleLink.bookCode, bibleLink.chapter)
    private suspend fun getChapterList(versionId: String, bibleLink: BibleLink)
        = chapterDao.getList(versionId, bibleLink.bookCode)

    /**
     * Uses the first version in getAll() order and the default New Testament link. first() throws
     * on an empty version table, and !! throws when that verse is absent.
     */
    private suspend fun getDefaultLinkVerseId(): String {
        return verseDao.get(
            versionDao.getAll().first().id, // First Bible translation
            BibleLink.defaultNewTestament.bookCode, // Default link
            BibleLink.defaultNewTestament.chapter, // Default link
            BibleLink.defaultNewTestament.verse // Default link
        )!!.id
    }

    /**
     * Listeners run synchronously on the caller's thread, in subscription order.
     */
    private fun notifyAllCurrentLinkListeners() {
        currentLinkListeners.forEach { it.invoke() }
    }

    private fun notifyAllCurrentVersionIdListeners() {
        currentVersionIdListeners.forEach { it.invoke() }
    }
    /**
     * The link is only persisted. Readers such as getCurrentLink() and currentLink read the
     * persisted state.
     */
    private fun setCurrentLink(currentLink: BibleLink) {
        // copy keeps the stored version id and replaces only the link.
        bibleVersionState.setCurrentState(
            bibleVersionState.getCurrentState().copy(link = currentLink)
        )
    }

    suspend fun getBibleLinkForVerseId(verseId: String): BibleLink {
        // An unknown verse id yields the default New Testament link rather than null.
        val verse = verseDao.getVerseById(verseId) ?: return BibleLink.defaultNewTestament
        return BibleLink(verse.bookCode, verse.chapterNumber, verse.number)
    }
    suspend fun getBook(versionId: String, bookCode: String) = bookDao.get(versionId, bookCode)
    suspend fun getBookListForCurrentVersion() = getBookList(getCurrentVersionId())
    /**
     * Returns an empty string when the book does not exist in that version.
     */
    suspend fun getBookTitle(versionId: String, bookCode: String)
        = getBook(versionId, bookCode)?.title ?: ""
    fun getCurrentLink() = bibleVersionState.getCurrentState().link
    suspend fun getCurrentLinkVerseId(): String {
        val currentLink = getCurrentLink()
        // Falls back to the default link's verse in the first version when the current version has
        // no verse at the current link.
        return verseDao.get(
            getCurrentVersionId(), currentLink.bookCode, currentLink.chapter, currentLink.verse
        )?.id ?: getDefaultLinkVerseId()
    }

    fun getCurrentVersionId() = bibleVersionState.getCurrentState().versionId
    suspend fun getHighlight(verseId: String): BibleHighlight? {
        return profileRepo.bibleFavoritesApi.highlights.getBibleHighlight(verseId)
    }
    suspend fun getHighlightsForCurrentLink(): List<BibleHighlight> {
        val currentBibleLink = getCurrentLink()
        return profileRepo.bibleFavoritesApi.highlights.getBibleHighlightsForChapter(currentBibleLink)
    }
    suspend fun getLangDataList() = versionDao.getLangList().distinct()
    suspend fun getNavDialogTitleDataForCurrentLink(): NavDialogTitleData {
        val bookTitle = getBookTitle(getCurrentVersionId(), getCurrentLink().bookCode)
        return NavDialogTitleData(bookTitle = bookTitle, chapterNumber = getCurrentLink().chapter)
    }
    /**
     * Counts always come from the current version; the link supplies only the book and chapter.
     */
    suspend fun getNumOfChapters(bibleLink: BibleLink)
        = chapterDao.getChaptersNum(getCurrentVersionId(), bibleLink.bookCode)
    suspend fun getNumOfChaptersForCurrentLink() = getNumOfChapters(getCurrentLink())
    suspend fun getNumOfVerses(bibleLink: BibleLink)
        = verseDao.getVersesNum(getCurrentVersionId(), bibleLink.bookCode, bibleLink.chapter)
    suspend fun getNumOfVersesForCurrentLink() = getNumOfVerses(getCurrentLink())

    suspend fun getOppositeBookmarkVerseId(idList: List<String>): String? {
        return profileRepo.bibleFavoritesApi.bookmarks.getOppositeBookmarkVerseId(idList)
    }
    suspend fun getProperLinkForNewVersion(versionId: String): BibleLink? {
        // Check currentLink
        if (resolveLink(versionId, getCurrentLink())) return getCurrentLink()

        // Check default OLD_TESTAMENT link
        BibleLink.defaultOldTestament.also { if (resolveLink(versionId, it)) return BibleLink.defaultOldTestament }

        // Check default NEW_TESTAMENT link
        BibleLink.defaultNewTestament.also { if (resolveLink(versionId, it)) return BibleLink.defaultNewTestament }

        // Return null if default links could not be resolved
        return null
    }

    /**
     * versionId defaults to the current version. Because bibleLink comes second, callers that rely
     * on the default must pass bibleLink by name.
     */
    suspend fun getVerse(versionId: String = getCurrentVersionId(), bibleLink: BibleLink)
        = verseDao.get(versionId, bibleLink.bookCode, bibleLink.chapter, bibleLink.verse)
    suspend fun getVerse(verseId: String) = verseDao.getVerseById(verseId)

    suspend fun getVerseList(versionId: String, bookCode: String, chapterNum: Int)
        = verseDao.getList(versionId, bookCode, chapterNum)
    suspend fun getVerseList(idList: List<String>)
        = verseDao.getVerseListById(idList)
    suspend fun getVerseListForCurrentLink()= getVerseList(
        getCurrentVersionId(), getCurrentLink().bookCode, getCurrentLink().chapter
    )

    /**
     * No version id is passed, so the lookup is keyed on book, chapter and verse only.
     */
    suspend fun getVersesIdByBibleLink(bibleLink: BibleLink): List<String> {
        return verseDao.getVersesIdByBibleLink(bibleLink.bookCode, bibleLink.chapter, bibleLink.verse)
    }
    /**
     * Joins sorted verse numbers and collapses consecutive runs into ranges. isStartOfContinuous
     * means the next consecutive step opens a range with "-", and isContinuous means a range is
     * open and its last number is not yet written. Example: 1, 2, 3, 5 writes "1", then "-" at 2,
     * nothing at 3, then "3, 5" at the gap, giving "1-3, 5". An empty list gives an empty string.
     */
    fun getVersesNumbersString(verseList: List<Verse>): String {
        val stringBuilder = StringBuilder()
        val versesNumberList = verseList.map { it.number }.sorted()

        var isContinuous = false
        var isStartOfContinuous = true

        versesNumberList.forEachIndexed { index, _ ->
            if (index == 0) {
                stringBuilder.append(versesNumberList[index])
            } else {
                if (versesNumberList[index] - versesNumberList[index - 1] == 1) {
                    // With exactly two numbers there is no later element to close a range, so "-"
                    // and the second number are written together, as in "3-4".
                    if (versesNumberList.size == 2) {
                        stringBuilder.append("-${versesNumberList[index]}")
                    } else if (index == versesNumberList.lastIndex) {
                        // The last element closes any open range. If no range was opened yet, as
                        // in 1, 3, 4, it writes "-4", which gives "1, 3-4".
                        stringBuilder.append("${if (isStartOfContinuous) "-" else ""}${versesNumberList[index]}")
                    } else {
                        if (isStartOfContinuous) {
                            stringBuilder.append("-")
                            isContinuous = true
                            isStartOfContinuous = false
                        }
                    }
                } else {
                    if (isContinuous) {
                        // A gap closes the open range by writing its last number, then starts the
                        // next item.
                        stringBuilder.append("${versesNumberList[index - 1]}, ${versesNumberList[index]}")
                        isContinuous = false
                        isStartOfContinuous = true
                    } else {
                        stringBuilder.append(", ${versesNumberList[index]}")
                    }
                }
            }
        }
        return stringBuilder.toString()
    }
    suspend fun getVersesWithNotesIdListForCurrentLink(): List<String> {
        val currentLink = getCurrentLink()
        return profileRepo.bibleFavoritesApi.notes.getVersesWithNotesIdList(currentLink)
    }

    suspend fun getVersion(versionId: String) = versionDao.get(versionId)
    /**
     * !! throws when no version has this id.
     */
    suspend fun getVersionLang(versionId: String) = getVersion(versionId)!!.language

    suspend fun isBibleVisitedToday(): Boolean = profileRepo.bibleProgress.isBibleVisitedToday()
    /**
     * True from the start of downloadVersion until the download ends with an error or its content
     * has been inserted.
     */
    fun isLoading(versionCode: String): Boolean {
        return loadingProgressMap.containsKey(versionCode)
    }

    suspend fun isVerseBookmarked(verseId: String): Boolean {
        return profileRepo.bibleFavoritesApi.bookmarks.isBookmarked(it = verseId)
    }

    suspend fun isVerseBookmarked(idList: List<String>): Boolean {
        return profileRepo.bibleFavoritesApi.bookmarks.isBookmarked(list = idList)
    }
    suspend fun removeHighlights(verseIds: List<String>) {
        profileRepo.bibleFavoritesApi.highlights.deleteBibleHighlightList(verseIds)
    }
    suspend fun setBibleVisitedToday() {
        profileRepo.bibleProgress.setBibleVisitedToday()
    }
    /**
     * The one-argument call resolves to the private overload, because Kotlin prefers a candidate
     * that needs no default argument. With notify = false the link is persisted without invoking
     * the link listeners.
     */
    fun setCurrentLink(newLink: BibleLink, notify: Boolean = true) {
        setCurrentLink(newLink)
        if (notify) notifyAllCurrentLinkListeners()
    }

    fun setCurrentVersionId(newVersionId: String) {
        // Keeps the current link unchanged and invokes only the version listeners, not the link
        // listeners.
        bibleVersionState.setCurrentState(VersionState(newVersionId, getCurrentLink()))

        notifyAllCurrentVersionIdListeners()
    }
    suspend fun setVerseBookmarked(verseId: String, bookmarked: Boolean) {
        profileRepo.bibleFavoritesApi.bookmarks.setBookmarked(
            verseId = verseId,
            checked = bookmarked
        )
    }
    /**
     * Returns the result of MutableList.add. Subscribing the same lambda twice adds it twice, so
     * it runs twice per change.
     */
    fun subscribeOnCurrentLink(listener: () -> Unit): Boolean {
        return currentLinkListeners.add(listener)
    }
    fun subscribeOnCurrentVersionId(listener: () -> Unit): Boolean {
        return currentVersionIdListeners.add(listener)
    }

    /**
     * remove drops only the first matching entry.
     */
    fun unsubscribeFromCurrentLink(listener: () -> Unit): Boolean {
        return currentLinkListeners.remove(listener)
    }
    fun unsubscribeFromCurrentVersionId(listener: () -> Unit): Boolean {
        return currentVersionIdListeners.remove(listener)
    }

    /**
     * Every id must name a stored verse, since !! throws otherwise. A verse that already has a
     * highlight keeps its stored record with only the color changed; any other verse gets a new
     * highlight with a link built from the verse. Inserts are sent before updates.
     */
    suspend fun upsertHighlights(verseIds: List<String>, color: HighlightingColor) {
        val insertList = mutableListOf<BibleHighlight>()
        val updateList = mutableListOf<BibleHighlight>()
        verseIds.forEach { verseId ->
            val highlight = BibleHighlight(
                link = verseDao.getVerseById(verseId)!!.let {
                    BibleLink(it.bookCode, it.chapterNumber, it.number)
                },
                verseId = verseId,
                color = color
            )
            getHighlight(verseId).let { previous ->
                if (previous == null) insertList.add(highlight)
                else updateList.add(previous.copy(color = color))
            }
        }

        profileRepo.bibleFavoritesApi.highlights.run {
            insertBibleHighlightList(insertList); updateBibleHighlightList(updateList)
        }
    }

    /**
     * onError and onLoaded are called on the main dispatcher. onUpdate runs on whatever thread the
     * loader reports progress from.
     */
    interface DownloadCallback {
        fun onError(message: String)

        fun onLoaded()

        fun onUpdate(progressMap: HashMap<String, Float>)
    }

    /**
     * Callback to be notified when a bible version download is finished.
     */
    inner class VersionDownloadListener(
        private val versionCode: String,
        private val callback: DownloadCallback
    ) : BibleLoader.BibleContentCallback {
        /**
         * The progress entry is removed before notifying, so isLoading is already false when the
         * callback runs.
         */
        override suspend fun onError(errorMsg: String) {
            loadingProgressMap.remove(versionCode)
            withContext(Dispatchers.Main) {
                callback.onError(errorMsg)
            }
        }

        override suspend fun onSuccess(response: VersionContentResponse) {
            // Content is inserted before the entry is removed, so when onLoaded runs the version
            // reads as loaded and no longer as loading.
            insertVersionContent(response, bookDao, chapterDao, verseDao)
            loadingProgressMap.remove(versionCode)
            withContext(Dispatchers.Main) {
                callback.onLoaded()
            }
        }
    }

    companion object {
        private suspend fun isRepoEmpty(versionDao: VersionDao) = versionDao.getTotalCount() == 0

        private suspend fun updateVersions(versionResponseList: List<BibleVersionResponse>, versionDao: VersionDao) {
            val insertList = ArrayList<BibleVersion>()
            val updateList = ArrayList<BibleVersion>()
            val deleteList = ArrayList<BibleVersion>()

            for (versionResponse in versionResponseList) {
                val version = BibleVersion.fromBibleVersionResponse(versionResponse)
                val savedVersion = versionDao.get(versionResponse.id)
                if (savedVersion == null) {
                    insertList.add(version)
                } else if (savedVersion.title != versionResponse.title
                    || savedVersion.copyright != version.copyright
                    || savedVersion.language != version.language
                ) {
                    updateList.add(version)
                }
            }

            // Saved versions that are no longer in the response
            for (savedVersion in versionDao.getAll()) {
                if (versionResponseList.find { it.id == savedVersion.id } == null) {
                    deleteList.add(savedVersion)
                }
            }

            versionDao.insertList(insertList)
            versionDao.updateList(updateList)
            versionDao.deleteList(deleteList)
        }

        /**
         * Flattens the nested books, chapters and verses of one version into three lists tagged
         * with the version id, then inserts books, chapters and verses in that order.
         */
        internal suspend fun insertVersionContent(
            versionContent: VersionContentResponse,
            bookDao: BookDao,
            chapterDao: ChapterDao,
            verseDao: VerseDao
        ) {
            val bookList = ArrayList<Book>()
            val chapterList = ArrayList<Chapter>()
            val verseList = ArrayList<Verse>()

            for (bookResponse in versionContent.books) {
                bookList.add(Book.fromBookResponse(bookResponse, versionContent.id))
                for (chapterResponse in bookResponse.chapters) {
                    val bookCode = bookResponse.code
                    chapterList.add(Chapter.fromChapterResponse(bookCode, chapterResponse, versionContent.id))
                    for (verseResponse in chapterResponse.verses) {
                        verseList.add(
                            Verse.fromVerseResponse(bookCode, chapterResponse.number, verseResponse, versionContent.id)
                        )
                    }
                }
            }

            bookDao.insert(bookList)
            chapterDao.insert(chapterList)
            verseDao.insert(verseList)
        }

        private suspend fun insertVersionList(versionResponseList: List<BibleVersionResponse>, versionDao: VersionDao) {
            versionDao.insertList(versionResponseList.map { BibleVersion.fromBibleVersionResponse(it) })
        }

        fun onEveryLaunch(loader: BibleLoader, versionDao: VersionDao) {
        }

        /**
         * Seeds the database from bundled resources, but only when the version table is empty, so
         * later launches return at once. It inserts the version list and the default version's
         * content, then selects a version that has content.
         */
        suspend fun onFirstLaunch(db: BibleRoomDb, loader: BibleLoader, bibleVersionState: BibleVersionPrefs) {
            if (!isRepoEmpty(db.versionDao())) return

            insertVersionList(loader.getVersionListFromResources(), db.versionDao())
            insertVersionContent(
                loader.getDefaultVersionFromResources(),
                db.bookDao(),
                db.chapterDao(),
                db.verseDao()
            )

            // Select a version whose content is present in the database
            for (version in db.versionDao().getAll()) {
                if (db.chapterDao().getAnyChapter(version.id) != null) {
                    // The loop has no break, so when several versions have content, the last one
                    // in getAll() order stays selected.
                    bibleVersionState.setCurrentState(VersionState(version.id))
                }
            }
        }
    }
}
