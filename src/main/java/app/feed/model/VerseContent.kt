/*
 * Immutable pair of a title and optional content text.
 */
package app.feed.model

data class VerseContent
(
    val title: String,
    val content: String?,
)
