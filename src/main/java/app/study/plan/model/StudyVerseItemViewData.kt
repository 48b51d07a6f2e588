/*
 * Immutable row data for one verse in a plan: its plan id, book name, link and progress.
 */
package app.study.plan.model

import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink

data class StudyVerseItemViewData(
    val id: Long,
    val planId: String,
    val bookName: String,
    val bibleLink: BibleLink,
    val progress: Int
)
