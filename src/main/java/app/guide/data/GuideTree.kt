package app.guide.data

/**
 * A guide's tree (GET /guides/{guideId}/tree): the guide's id and its lessons, each with its days.
 */
data class GuideTree(
    val id: String,
    val lessons: List<SchoolLesson>
)
