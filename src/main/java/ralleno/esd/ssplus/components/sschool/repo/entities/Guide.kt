/*
 * Holds one guide as an immutable value. It can be built from the API's GuideData, stored under
 * the table and column names kept in its companion, and passed between Android components as a
 * Parcelable. writeToParcel and GuideCreator.createFromParcel must handle the fields in the same
 * order, five strings then one long. Adding or reordering a property means changing both together.
 */
package ralleno.esd.ssplus.components.sschool.repo.entities

import android.os.Parcel
import android.os.Parcelable
import app.guide.data.GuideData

data class Guide(
    val id: String,
    val title: String,
    val coverUrl: String,
    val startDate: String,
    val endDate: String,
    val lastModified: Long
) : Parcelable {

    companion object {
        /* Column names of the guide table */
        const val TABLE_NAME = "sschool_guide_table"
        const val ID = "id"
        const val TITLE = "title"
        const val COVER_URL = "cover_url"
        const val START_DATE = "start_date"
        const val END_DATE = "end_date"
        const val LAST_MODIFIED = "last_modified"

        // Map response from api to entity
        fun fromResponse(response: GuideData): Guide {
            // Flattens the nested cover object down to its url; response.cover is dereferenced
            // without a null check here.
            return Guide(
                id = response.id,
                title = response.title,
                coverUrl = response.cover.url,
                startDate = response.startDate,
                endDate = response.endDate,
                lastModified = response.lastModified
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Guide> = GuideCreator()

        private class GuideCreator : Parcelable.Creator<Guide> {
            override fun createFromParcel(source: Parcel): Guide {
                // Reads fields in the order writeToParcel wrote them; each !! throws if a string
                // slot came back null.
                return Guide(
                    id = source.readString()!!,
                    title = source.readString()!!,
                    coverUrl = source.readString()!!,
                    startDate = source.readString()!!,
                    endDate = source.readString()!!,
                    lastModified = source.readLong()
                )
            }

            override fun newArray(size: Int): Array<Guide?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(title)
        writeString(coverUrl)
        writeString(startDate)
        writeString(endDate)
        writeLong(lastModified)
    }
}
