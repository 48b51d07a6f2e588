package app.periodicals.db.entities

import app.i18n.DateFormatting
import timber.log.Timber
import java.util.Calendar

data class Issue(
    val id: String,
    val periodicalId: String,
    val title: String,
    val date: String,
    val year: Int?,
    val coverUrl: String
) {
    companion object {
        const val TABLE_NAME = "issue_table"
        const val ID = "id"
        const val PERIODICAL_ID = "periodical_id"
        const val TITLE = "title"
        const val DATE = "date"
        const val YEAR = "year"
        const val COVER_URL = "cover_url"

        /**
         * Returns the calendar year of an ISO date-time string, or null on any exception, which
         * goes to Timber.e instead of being thrown. The year uses the default time zone.
         */
        fun getYear(date: String, dateHelper: DateFormatting): Int? {
            return try {
                val cal = Calendar.getInstance()
                cal.timeInMillis = dateHelper.isoDateTimeFormat.parse(date).time
                cal.get(Calendar.YEAR)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }
    }
}
