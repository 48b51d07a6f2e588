package ralleno.esd.ssplus.core.repo.entities

/**
 * A day of a Sabbath-School lesson or of a reading, with its completed and bookmarked flags, as
 * the day lists, weekly progress views and the feed show it. parentId is the lesson or reading id.
 */
data class DayWithProgress(
    val id: String,
    val parentId: String,
    val title: String,
    val date: String?,
    val content: String,
    val type: String?,
    val verseText: String? = null,
    var verseTitle: String? = null,
    val completed: Boolean = false,
    var bookmarked: Boolean = false,
    val audioUrl: String? = null
)
