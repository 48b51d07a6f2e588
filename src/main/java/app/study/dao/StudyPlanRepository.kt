package app.study.dao

import app.study.plan.model.StudyPlanWithVerses

/**
 * Each method is a suspend function; its typed result is what it completes with.
 */
interface StudyPlanRepository {
    suspend fun getStudyStartedPlanWithVersesList(): List<StudyPlanWithVerses>

    suspend fun getStudyStartedPlanWithVersesList(list: List<String>): List<StudyPlanWithVerses>

    suspend fun getItemExist(str: String): Int

    suspend fun getAllStudyPlansWithVersesList(): List<StudyPlanWithVerses>

    suspend fun getStudyPlanById(str: String): StudyPlanWithVerses
}
