/*
 * Parcelable chapter of a book within a Bible version, with its own id and chapter number.
 * fromChapterResponse takes the book code and version id from the caller, and the id and number
 * from the ChapterResponse.
 */
package ralleno.esd.ssplus.components.bible.repo.entities

import android.os.Parcel
import android.os.Parcelable
import app.bible.loader.model.ChapterResponse

data class Chapter(
    val id: String,
    val versionId: String,
    val bookCode: String,
    val number: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Chapter> {
            override fun createFromParcel(source: Parcel) = Chapter(source)
            override fun newArray(size: Int) = arrayOfNulls<Chapter>(size)
        }

        fun fromChapterResponse(bookCode: String, chapter: ChapterResponse, versionId: String) =
            Chapter(chapter.id, versionId, bookCode, chapter.number)
    }

    /**
     * Reads three strings and then an int, the same order writeToParcel uses. Changing the order
     * on only one side would put values into the wrong fields on read.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt()
    )

    override fun describeContents() = 0

    /**
     * The flags argument p1 is ignored; the number is written last, after the three strings.
     */
    override fun writeToParcel(out: Parcel, p1: Int) {
        with(out) {
            writeString(id)
            writeString(versionId)
            writeString(bookCode)
            writeInt(number)
        }
    }
}
