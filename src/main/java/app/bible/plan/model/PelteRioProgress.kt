/*
 * Holds a user's progress through one plan: its start time, an optional completion time and
 * per-day records, with table and column names for database storage.
 */
package app.bible.plan.model

data class PelteRioProgress(
    var id: Long = 0,
    var planId: String,
    var startedAt: Long,
    var completedAt: Long?,
    var daysProgress: ArrayList<PelteRioDayProgress>
) {
    companion object {
        const val TABLE_NAME = "bible_progress"
        const val COLUMN_ID = "id"
        const val COLUMN_PLAN_ID = "plan_id"
        const val COLUMN_STARTED_AT = "started_at"
        const val COLUMN_COMPLETED_AT = "completed_at"
        const val COLUMN_DAYS_PROGRESS = "days_progress"
    }
}
