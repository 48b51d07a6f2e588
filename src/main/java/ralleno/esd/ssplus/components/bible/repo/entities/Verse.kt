/*
 * Represents one Bible verse that Gson can deserialize and Android can pass between components as
 * a Parcelable; instances are built from parsed responses or restored from a Parcel.
 */
package ralleno.esd.ssplus.components.bible.repo.entities

import android.os.Parcel
import android.os.Parcelable
import app.bible.loader.model.VerseResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson fills number from the JSON key "index" rather than "number".
 */
data class Verse(
    val id: String,
    val versionId: String,
    val bookCode: String,
    val chapterNumber: Int,
    @SerializedName("index") val number: Int,
    val text: String
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Verse> = object : Parcelable.Creator<Verse> {
            // Reads fields in exactly the order writeToParcel writes them (three strings, two
            // ints, then a string), so reordering either side scrambles the fields.
            override fun createFromParcel(parcel: Parcel) =
                Verse(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<Verse?> = arrayOfNulls(size)

        }

        /**
         * Takes id, number and text from the response, while book, chapter and version come from
         * the caller.
         */
        fun fromVerseResponse(
            bookCode: String,
            chapterNumber: Int,
            verse: VerseResponse,
            versionId: String
        ) =
            Verse(
                id = verse.id,
                versionId = versionId,
                bookCode = bookCode,
                chapterNumber = chapterNumber,
                number = verse.number,
                text = verse.text
            )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the contract that createFromParcel depends on.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(this@Verse.id)
            writeString(this@Verse.versionId)
            writeString(this@Verse.bookCode)
            writeInt(this@Verse.chapterNumber)
            writeInt(this@Verse.number)
            writeString(this@Verse.text)
        }
    }
}
