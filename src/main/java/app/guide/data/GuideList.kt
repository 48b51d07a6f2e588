package app.guide.data

/**
 * The guides list (GET /guides/): the JSON object whose "guides" key holds the guides.
 */
data class GuideList(
    val guides: List<GuideData>
)
