/*
 * Pairs a study verse id with its link text and optional verse text.
 */
package app.study.plan.model

data class StudyByCardsItemViewData(
    val studyVerseId: Long,
    val versePair: Pair<String, String?>
)
