package ralleno.esd.ssplus.core.repo.entities

/**
 * A reading day or a school day in the one form the day lists, the weekly progress and the feed
 * share. parentId is the reading or the lesson the day belongs to; completed and bookmarked come
 * from the presence of the matching progress rows.
 */
data class DayWithProgress(
    val id: String,
    val parentId: String,
    val title: String?,
    val date: String?,
    val content: String?,
    val type: String?,
    val verseText: String? = null,
    var verseTitle: String? = null,
    val completed: Boolean = false,
    var bookmarked: Boolean = false,
    val audioUrl: String? = null,
)
