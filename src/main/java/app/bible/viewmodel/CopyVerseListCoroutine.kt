/*
 * Builds a quoted clipboard string from the selected verses: their texts joined by spaces inside
 * «», then book title, chapter, optional verse numbers and version id, posted via copyTextEvent.
 */
package app.bible.viewmodel

suspend fun BibleViewModel.copyVerseListCoroutine(verseIds: List<String>) {
    val repo = repo

    val sb = StringBuilder()

    val verses = repo.getVerseList(verseIds)
    verses.forEach { sb.append(it.text).append(" ") }

    // An empty verse list throws here, and the reference line comes from the last verse.
    val lastVerse = verses.last()
    val bookTitle = repo.getBookTitle(lastVerse.versionId, lastVerse.bookCode)
    // Verse numbers are omitted when the whole chapter is selected
    val isSelectedAllVerses = verseIds.size == repo.getVerseListForCurrentLink().size

    val verseNumbers = if (isSelectedAllVerses) "" else (":" + repo.getVersesNumbersString(repo.getVerseList(verseIds)))

    val result =
        "«${sb.trim()}»\n$bookTitle ${lastVerse.chapterNumber}$verseNumbers ${lastVerse.versionId}"

    copyTextEvent.postValue(result)

}
