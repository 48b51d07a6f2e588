/*
 * A Room entity with only an id column. A row marks the plan with that id as started, and
 * StudyPlanWithVerses reads it into started.
 */
package app.study.plan.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = StudyStartedPlan.TABLE)
data class StudyStartedPlan(
    @PrimaryKey @ColumnInfo(name = COLUMN_ID) var id: String
) {
    companion object {
        const val TABLE = "study_started_plan"

        const val COLUMN_ID = "id"
    }
}
