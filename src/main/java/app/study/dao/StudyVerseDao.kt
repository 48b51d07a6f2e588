/*
 * Suspend reads and writes of study verses, addressed by Long verse id, String plan id or
 * BibleLink.
 */
package app.study.dao

import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink

import app.study.plan.model.StudyVerse

interface StudyVerseDao {
    suspend fun insert(studyVerse: StudyVerse)

    suspend fun insertList(list: List<StudyVerse>)

    suspend fun deleteById(id: Long)

    suspend fun deleteByPlanId(planId: String)

    suspend fun update(studyVerse: StudyVerse)

    suspend fun getStudyVerseList(planId: String): List<StudyVerse>

    /**
     * Nullable result: a link may match no stored verse, unlike getStudyVerseById.
     */
    suspend fun getStudyVerseByLink(bibleLink: BibleLink): StudyVerse?

    suspend fun getStudyVerseById(verseId: Long): StudyVerse

    suspend fun resetStudyVersePlanProgress(planId: String)

    suspend fun resetStudyVerseProgress(verseId: Long)
}
