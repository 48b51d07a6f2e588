/*
 * Models the verse dialog's display states: nothing loaded yet, nothing found, a whole chapter
 * with its selected verse numbers, or separately looked-up verses with a possibly missing book
 * title.
 */
package sschool.bible.verse.dialog

import ralleno.esd.ssplus.components.bible.repo.entities.Verse

sealed class BibleVerseState {
    object Idle : BibleVerseState()
    object Empty : BibleVerseState()
    data class Chapter(
        val versionId: String,
        val bookTitle: String,
        val chapterNum: Int,
        val verses: List<Verse>,
        val selectedVerses: List<Int>
    ) : BibleVerseState()
    data class Verses(
        val versionId: String,
        val bookTitle: String?,
        val chapterNum: Int,
        val verses: List<Verse>,
    ) : BibleVerseState()

}
