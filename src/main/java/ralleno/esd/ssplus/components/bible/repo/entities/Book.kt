/*
 * Parcelable Bible book tied to a version id. fromBookResponse copies the id, code and title from
 * a BookResponse and adds the versionId the caller passes in. The Parcel constructor reads four
 * strings in the same order writeToParcel writes them: id, versionId, code, title.
 */
package ralleno.esd.ssplus.components.bible.repo.entities

import android.os.Parcel
import android.os.Parcelable
import app.bible.loader.model.BookResponse

data class Book(
    val id: String,
    val versionId: String,
    val code: String,
    val title: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Book> {
            override fun createFromParcel(source: Parcel) = Book(source)
            override fun newArray(size: Int) = arrayOfNulls<Book>(size)
        }

        fun fromBookResponse(book: BookResponse, versionId: String) = Book(
            book.id, versionId, book.code, book.title
        )
    }

    /**
     * Each read is forced non-null with !!, so a null string in any of the four positions throws
     * while unparcelling.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    /**
     * The flags argument p1 is ignored; only the four strings are written.
     */
    override fun writeToParcel(out: Parcel, p1: Int) {
        with(out) {
            writeString(id)
            writeString(versionId)
            writeString(code)
            writeString(title)
        }
    }
}
