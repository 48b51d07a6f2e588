/*
 * Holds a reading day's title and content as an immutable value.
 */
package readings.day.data

data class ReadingDayData(
    val title: String,
    val content: String
)
