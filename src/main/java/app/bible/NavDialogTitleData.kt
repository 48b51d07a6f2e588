/*
 * Immutable value pairing a book title string with a chapter number.
 */
package app.bible

data class NavDialogTitleData(
    val bookTitle: String,
    val chapterNumber: Int
)
