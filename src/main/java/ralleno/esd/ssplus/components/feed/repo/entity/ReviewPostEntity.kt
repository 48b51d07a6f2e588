/*
 * Describes one review post as a Room row in the posts table and lets it pass between Android
 * components as a Parcelable. The hand-written CREATOR and writeToParcel must read and write the
 * eight fields in the same order. wrap builds a new row from a network Post.
 */
package ralleno.esd.ssplus.components.feed.repo.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import ralleno.esd.ssplus.components.feed.repo.net.data.Post

@Entity(tableName = ReviewPostEntity.TABLE)
data class ReviewPostEntity(
    @PrimaryKey @ColumnInfo(name = COLUMN_ID) val id: String,
    @ColumnInfo(name = COLUMN_TEXT) val text: String,
    @ColumnInfo(name = COLUMN_SOURCE) val source: String,
    @ColumnInfo(name = COLUMN_COVER_URL) val coverUrl: String,
    @ColumnInfo(name = COLUMN_PUBLICATION_DATE) val publicationDate: String,
    @ColumnInfo(name = COLUMN_COMPONENTS) val components: String,
    @ColumnInfo(name = COLUMN_VIEWED) var viewed: Boolean,
    @ColumnInfo(name = COLUMN_TYPE) var type: String
) : Parcelable {

    companion object {
        const val TABLE = "posts"
        const val COLUMN_ID = "id"
        const val COLUMN_TEXT = "text"
        const val COLUMN_SOURCE = "source"
        const val COLUMN_COVER_URL = "cover_url"
        const val COLUMN_PUBLICATION_DATE = "publication_date"
        const val COLUMN_COMPONENTS = "components"
        const val COLUMN_VIEWED = "viewed"
        const val COLUMN_TYPE = "type"

        @JvmField
        val CREATOR: Parcelable.Creator<ReviewPostEntity> = object : Parcelable.Creator<ReviewPostEntity> {
            override fun createFromParcel(parcel: Parcel): ReviewPostEntity {
                // Reads the fields in the exact order writeToParcel wrote them. Any nonzero int
                // becomes viewed = true, and a null string makes the !! throw.
                return ReviewPostEntity(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<ReviewPostEntity?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Flattens a network Post into a row: only the cover's url is kept, components is stored
         * as Gson JSON text, and viewed starts as false.
         */
        fun wrap(post: Post, gson: Gson): ReviewPostEntity {
            return ReviewPostEntity(
                post.id,
                post.text,
                post.source,
                post.cover.url,
                post.publicationDate,
                gson.toJson(post.components),
                false,
                post.type
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is a contract with createFromParcel. Moving or adding a field on one
     * side only corrupts every field read after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(text)
        out.writeString(source)
        out.writeString(coverUrl)
        out.writeString(publicationDate)
        out.writeString(components)
        // The Boolean is written as 1 or 0 because the reader compares the int it reads against
        // zero.
        out.writeInt(if (viewed) 1 else 0)
        out.writeString(type)
    }
}
