package app.guide.data

/**
 * A cover image or audio file of a guide, lesson or day in the guides API.
 */
data class MediaLink(
    val url: String
)
