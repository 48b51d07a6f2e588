/*
 * Holds one lesson of a guide as an immutable record that can be passed as a Parcel, with
 * constants naming its table and columns. fromResponse builds it from a SchoolLesson response, and
 * SSchoolLessonCreator rebuilds it by reading the six strings back in the order writeToParcel
 * writes them.
 */
package ralleno.esd.ssplus.components.sschool.repo.entities

import android.os.Parcel
import android.os.Parcelable
import app.guide.data.SchoolLesson

data class SSchoolLesson(
    val id: String,
    val guideId: String,
    val title: String,
    val coverUrl: String?,
    val startDate: String,
    val endDate: String
) : Parcelable {

    /**
     * The write order must match the reads in SSchoolLessonCreator; coverUrl is the only value
     * that may be null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(guideId)
            writeString(title)
            writeString(coverUrl)
            writeString(startDate)
            writeString(endDate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SSchoolLesson> = SSchoolLessonCreator()

        const val TABLE_NAME = "sschool_lessons_table"
        const val ID = "id"
        const val GUIDE_ID = "guide_id"
        const val TITLE = "title"
        const val COVER_URL = "cover_url"
        const val START_DATE = "start_date"
        const val END_DATE = "end_date"

        /**
         * guideId comes from the caller, not the response; a response without a cover yields a
         * null coverUrl.
         */
        fun fromResponse(response: SchoolLesson, guideId: String) =
            SSchoolLesson(
                response.id, guideId, response.title, response.cover?.url, response.startDate, response.endDate
            )
    }
}
