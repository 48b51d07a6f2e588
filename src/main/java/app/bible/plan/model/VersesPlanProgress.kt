package app.bible.plan.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink

/**
 * Table contains the user's progress in a verses plan.
 * Rows of the table contain the chosen plan, the time the plan was started and the time it was completed.
 * The versesProgress map contains verse and progress pairs that represent the progress in the plan.
 */
@Entity(tableName = VersesPlanProgress.TABLE_NAME)
data class VersesPlanProgress(
	@PrimaryKey(autoGenerate = true) var id: Long = 0,
	@ColumnInfo(name = COLUMN_PLAN_ID) var planId: String,
	@ColumnInfo(name = COLUMN_STARTED_AT) var startedAt: Long,
	@ColumnInfo(name = COLUMN_COMPLETED_AT) var completedAt: Long?,
	@ColumnInfo(name = COLUMN_VERSES_PROGRESS) var versesProgress: HashMap<BibleLink, Progress>
) {
	companion object {
		const val TABLE_NAME = "verses_plan_progress"
		const val COLUMN_ID = "id"
		const val COLUMN_PLAN_ID = "plan_id"
		const val COLUMN_STARTED_AT = "started_at"
		const val COLUMN_COMPLETED_AT = "completed_at"
		const val COLUMN_VERSES_PROGRESS = "verses_progress"

		const val USERS_VERSES_PLAN_ID = "USERS_VERSES_PLAN_ID"
	}

	/**
	 * A verse's step in the plan, from 0 (NO_PROGRESS) up to 4 (COMPLETED).
	 */
	class Progress(val value: Int) {

		companion object {
			val NO_PROGRESS = Progress(0)
			val ONE = Progress(1)
			val TWO = Progress(2)
			val THREE = Progress(3)
			val COMPLETED = Progress(4)
		}
	}

	/**
	 * Room stores the verse map as one JSON text column, so these two functions must stay inverses
	 * of each other.
	 */
	class VersesProgressConverter {

		companion object {

			@TypeConverter
			@JvmStatic
			fun toMap(json: String): HashMap<BibleLink, Progress> {
				val gson = GsonBuilder().apply { serializeNulls() }.create()
				// TypeToken keeps the generic key and value types that erasure would otherwise
				// drop, so values come back as Progress.
				val type = object : TypeToken<HashMap<BibleLink, Progress>>() {}.type
				return gson.fromJson(json, type)
			}

			@TypeConverter
			@JvmStatic
			fun fromMap(map: HashMap<BibleLink, Progress>): String {
				// serializeNulls writes null fields as explicit JSON nulls instead of leaving them
				// out. BibleLink keys are written as JSON objects (complex map keys), which toMap can
				// read back; the default would write their toString() ("JHN 3:16").
				val gson = GsonBuilder().apply { serializeNulls(); enableComplexMapKeySerialization() }.create()

				return gson.toJson(map)
			}
		}
	}
}
