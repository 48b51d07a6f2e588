/*
 * Represents one school day mapped from the API's SchoolDay, with its nested content stored as
 * JSON strings so that it fits a flat row under the companion's column names. It travels through
 * Parcels as ten strings, three of which may be null. Days order themselves by their yyyy-MM-dd
 * date string, parsed on each comparison through stringToDate.
 */
package ralleno.esd.ssplus.components.sschool.repo.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import app.guide.data.SchoolDay
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class SSchoolDay(
    val id: String,
    val lessonId: String,
    val title: String,
    val date: String?,
    val coverUrl: String?,
    val content: String,
    val simplifiedContent: String,
    val brief: String,
    val type: String,
    val audioUrl: String?
) : Parcelable, Comparable<SSchoolDay> {

    companion object {
        const val TYPE_DAY = "default"
        const val TYPE_COMMENT = "comments"

        /* Column names of the day table */
        const val TABLE_NAME = "sschool_day_table"
        const val ID = "id"
        const val LESSON_ID = "lesson_id"
        const val TITLE = "title"
        const val DATE = "date"
        const val COVER_URL = "cover_url"
        const val CONTENT = "content"
        const val SIMPLIFIED_CONTENT = "simplified_content"
        const val BRIEF = "brief"
        const val TYPE = "type"
        const val AUDIO_URL = "audio_url"

        /**
         * Builds a fresh SimpleDateFormat per call in the default locale, with default lenient
         * parsing. A string it cannot parse is logged through Timber and yields null instead of
         * throwing.
         */
        fun stringToDate(date: String) : Date? {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            return try {
                format.parse(date)
            } catch (e: ParseException) {
                Timber.e(e)
                null
            }
        }

        // Map response from api to entity
        fun fromResponse(response: SchoolDay, lessonId: String): SSchoolDay {
            // The lessonId comes from the caller because it is not read from the response. Missing
            // cover or audio objects give null URLs. Content and simplifiedContent are serialized
            // with a new Gson each call.
            return SSchoolDay(
                id = response.id,
                lessonId = lessonId,
                title = response.title,
                date = response.date,
                coverUrl = response.cover?.url,
                content = Gson().toJson(response.content),
                simplifiedContent = Gson().toJson(response.simplifiedContent),
                brief = response.brief,
                type = response.type,
                audioUrl = response.audio?.url
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SSchoolDay> = SSchoolDayCreator()

        private class SSchoolDayCreator : Parcelable.Creator<SSchoolDay> {
            override fun createFromParcel(source: Parcel): SSchoolDay {
                // Reads ten strings in writeToParcel's order; only date, coverUrl and audioUrl are
                // read without !!.
                return SSchoolDay(
                    id = source.readString()!!,
                    lessonId = source.readString()!!,
                    title = source.readString()!!,
                    date = source.readString(),
                    coverUrl = source.readString(),
                    content = source.readString()!!,
                    simplifiedContent = source.readString()!!,
                    brief = source.readString()!!,
                    type = source.readString()!!,
                    audioUrl = source.readString()
                )
            }

            override fun newArray(size: Int): Array<SSchoolDay?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(lessonId)
        writeString(title)
        writeString(date)
        writeString(coverUrl)
        writeString(content)
        writeString(simplifiedContent)
        writeString(brief)
        writeString(type)
        writeString(audioUrl)
    }

    /**
     * A null date sorts after any non-null one, and two null dates compare equal. If this date
     * fails to parse, the result is -1 without the other date being parsed. If this date parses
     * but the other does not, the result is 1.
     */
    override fun compareTo(other: SSchoolDay) = when {
        date == null -> if (other.date == null) 0 else 1
        other.date == null -> -1
        else -> stringToDate(date)?.let { d -> stringToDate(other.date)?.let { d.compareTo(it) } ?: 1 } ?: -1
    }

    /**
     * Only the exact type string in TYPE_COMMENT counts as commentary.
     */
    fun isCommentary() = type == TYPE_COMMENT
}
