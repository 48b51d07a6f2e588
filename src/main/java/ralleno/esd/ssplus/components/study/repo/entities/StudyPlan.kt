/*
 * Defines the Room entity for a study plan: the constructor properties map to columns of the
 * study_plan table through the companion constants, and the nested converter lets Room store the
 * PlanLabel enum as an integer column.
 */
package ralleno.esd.ssplus.components.study.repo.entities

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter

import ralleno.esd.bag.R

@Entity(tableName = StudyPlan.TABLE)
data class StudyPlan(
    @PrimaryKey
    @ColumnInfo(name = StudyPlan.COLUMN_ID)
    var id: String,
    @ColumnInfo(name = StudyPlan.COLUMN_TITLE)
    var title: String,
    @ColumnInfo(name = StudyPlan.COLUMN_DESCRIPTION)
    var description: String,
    @ColumnInfo(name = StudyPlan.COLUMN_TIMES_COMPLETED)
    var timesCompleted: Int,
    @ColumnInfo(name = StudyPlan.COLUMN_IMAGE_URL)
    var imageUrl: String?,
    @ColumnInfo(name = StudyPlan.COLUMN_PLAN_LABEL)
    var label: PlanLabel
) {
    /**
     * Each label carries a string resource for its text and a color resource for its tint.
     */
    enum class PlanLabel(@StringRes val labelResId: Int, @ColorRes val labelColorResId: Int) {
        /**
         * NONE carries 0 for both ids, and 0 is never a valid Android resource id.
         */
        NONE(0, 0),
        TEMPTATION(R.string.study_plan_label_temptation, R.color.study_plan_label_temptation),
        DOUBT(R.string.study_plan_label_doubt, R.color.study_plan_label_doubt),
        BE_IN_LOVE(R.string.study_plan_label_love, R.color.study_plan_label_be_in_love);
    }

    // Stores a label by its ordinal
    class PlanLabelConverter {
        /**
         * Writes the ordinal: NONE is 0, TEMPTATION 1, DOUBT 2, BE_IN_LOVE 3. Reordering or
         * inserting constants changes the meaning of rows already saved.
         */
        @TypeConverter
        fun from(label: PlanLabel): Int = label.ordinal
        /**
         * Reads by array index, so a stored value outside 0..3 throws
         * ArrayIndexOutOfBoundsException.
         */
        @TypeConverter
        fun to(i: Int): PlanLabel = PlanLabel.values()[i]
    }

    companion object {
        const val MY_PLAN_ID = "my_plan"
        const val TABLE = "study_plan"
        const val COLUMN_ID = "id"
        const val COLUMN_TITLE = "title"
        const val COLUMN_DESCRIPTION = "description"
        const val COLUMN_TIMES_COMPLETED = "times_completed"
        const val COLUMN_IMAGE_URL = "image_url"
        const val COLUMN_PLAN_LABEL = "plan_label"
    }

    override fun toString(): String {
        return "StudyPlan(id=$id, title=$title, description=$description, timesCompleted=$timesCompleted, imageUrl=$imageUrl, label=$label)"
    }
}
