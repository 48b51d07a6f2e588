package app.guide.data

/**
 * One guide of the guides list (GET /guides/), as Guide.fromResponse reads it.
 */
data class GuideData(
    val id: String,
    val title: String,
    val cover: MediaLink,
    val startDate: String,
    val endDate: String,
    val lastModified: Long
)
