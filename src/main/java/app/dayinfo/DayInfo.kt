package app.dayinfo

/**
 * Title and brief of a day's content; both are null when there is no day.
 */
data class DayInfo(
    val title: String?,
    val brief: String?
)
