/*
 * Verse details with a book name, chapter, verse number and content that may be null.
 */
package app.study.plan.model

data class StudyVerseDetailed(
    val bookName: String,
    val chapter: Int,
    val verse: Int,
    val content: String?
)
