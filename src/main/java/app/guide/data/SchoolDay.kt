package app.guide.data

/**
 * A day of a lesson in a guide's tree. content and simplifiedContent are arbitrary JSON that
 * SSchoolDay.fromResponse stores re-serialised as text.
 */
data class SchoolDay(
    val id: String,
    val title: String,
    val date: String?,
    val cover: MediaLink?,
    val content: Any,
    val simplifiedContent: Any,
    val brief: String,
    val type: String,
    val audio: MediaLink?
)
