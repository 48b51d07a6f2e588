/*
 * Holds one visit record with a date kept as a String, plus table and column names.
 */
package app.bible.entity

data class BibleVisitDay(
    var id: Long = 0,
    var date: String
) {
    companion object {
        const val TABLE_NAME = "bible_visit_day"

        const val COLUMN_ID = "id"
        const val COLUMN_DATE = "date"
    }
}
