/*
 * Parcelable reference to a single verse, made of a book code, a chapter number and a verse
 * number. It can be built from a BibleLinkResponse or read back from a Parcel. The Parcel
 * constructor has to read the fields in the same order writeToParcel writes them: a string, then
 * an int, then an int.
 */
package ralleno.esd.ssplus.components.bible.repo.entities

import android.os.Parcel
import android.os.Parcelable
import galtetra.response.BibleLinkResponse

data class BibleLink(
    val bookCode: String,
    val chapter: Int,
    val verse: Int
) : Parcelable {
    companion object {
        const val COLUMN_BOOK_ID = "book_id"
        const val COLUMN_CHAPTER = "chapter"
        const val COLUMN_VERSE = "verse"

        /**
         * Fallback links point to verse 1 of chapter 1: GEN here and MAT in defaultNewTestament.
         */
        val defaultOldTestament = BibleLink(
            bookCode = "GEN",
            chapter = 1,
            verse = 1
        )

        val defaultNewTestament = BibleLink(
            bookCode = "MAT",
            chapter = 1,
            verse = 1
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<BibleLink> {
            override fun createFromParcel(source: Parcel) = BibleLink(source)
            override fun newArray(size: Int) = arrayOfNulls<BibleLink>(size)
        }

        /**
         * Returns null for a null response; otherwise copies its book code, chapter and verse one
         * for one.
         */
        fun fromBibleLinkResponse(link: BibleLinkResponse?): BibleLink? =
            link?.let { BibleLink(link.bookCode, link.chapter, link.verse) }
    }

    /**
     * The !! on readString makes this throw if the parcel holds a null string in the book code
     * position.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt(),
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, p1: Int) {
        with(out) {
            writeString(bookCode)
            writeInt(chapter)
            writeInt(verse)
        }
    }

    /**
     * Prints the book code, a space, then chapter:verse; defaultOldTestament shows as "GEN 1:1".
     */
    override fun toString(): String = "$bookCode $chapter:$verse"
}
