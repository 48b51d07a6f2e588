/*
 * Groups one plan's display data with the display data of its verses.
 */
package app.study.plan.model

data class StudyPlanWithStudyVersesItemViewData(
    val plan: StudyPlanItemViewData,
    val verses: List<StudyVerseItemViewData>
)
