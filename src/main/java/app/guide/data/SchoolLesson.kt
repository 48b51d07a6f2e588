package app.guide.data

/**
 * A lesson of a guide's tree (GET /guides/{guideId}/tree) with its days.
 */
data class SchoolLesson(
    val id: String,
    val title: String,
    val cover: MediaLink?,
    val startDate: String,
    val endDate: String,
    val days: List<SchoolDay>
)
