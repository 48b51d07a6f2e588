/*
 * Language code and name pair that Gson fills from the JSON keys code and name, and that can be
 * passed through a Parcel.
 */
package ralleno.esd.ssplus.components.bible.repo.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The property names differ from the JSON keys, so SerializedName supplies the mapping.
 */
data class LangData(
    @SerializedName("code") val langCode: String,
    @SerializedName("name") val langName: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LangData> {
            override fun createFromParcel(source: Parcel) =
                LangData(source)

            override fun newArray(size: Int) = arrayOfNulls<LangData>(size)
        }
    }

    /**
     * Reads langCode and then langName, the order writeToParcel uses. The !! throws if either one
     * was written as null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, p1: Int) {
        with(out) {
            writeString(langCode)
            writeString(langName)
        }
    }
}
