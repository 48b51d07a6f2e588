/*
 * Room entity for one profile row, keyed by a non-null id, with every personal field nullable. The
 * companion's constants name the table and its columns so that code outside this class can use the
 * same names. Its two wrap builders turn auth-layer data into rows.
 */
package app.profile.repo.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.auth.token.ProfileCore
import app.auth.token.ProfileResponse

@Entity(tableName = Profile.TABLE_NAME)
data class Profile(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    var id: String,
    @ColumnInfo(name = COLUMN_FIRST_NAME)
    var firstName: String?,
    @ColumnInfo(name = COLUMN_GENDER)
    var gender: String?,
    @ColumnInfo(name = COLUMN_BIRTH_DATE)
    var birthDate: String?,
    @ColumnInfo(name = COLUMN_COUNTRY_ID)
    var countryId: String?,
    @ColumnInfo(name = COLUMN_CITY)
    var city: String?,
    @ColumnInfo(name = COLUMN_CHURCH)
    var church: String?,
) {
    companion object {
        const val TABLE_NAME = "profile"
        const val COLUMN_ID = "id"
        const val COLUMN_FIRST_NAME = "firstName"
        const val COLUMN_GENDER = "gender"
        const val COLUMN_BIRTH_DATE = "birthDate"
        const val COLUMN_COUNTRY_ID = "countryId"
        const val COLUMN_CITY = "city"
        const val COLUMN_CHURCH = "church"
        /**
         * The id!! throws a NullPointerException when the response has no id. A null profileCore
         * does not fail: it yields a row with only the id set and every other field null.
         */
        fun wrap(response: ProfileResponse): Profile {
            return Profile(
                id = response.id!!,
                firstName = response.profileCore?.firstName,
                gender = response.profileCore?.gender,
                birthDate = response.profileCore?.birthDate,
                countryId = response.profileCore?.countryId,
                city = response.profileCore?.city,
                church = response.profileCore?.church,
            )
        }

        /**
         * Used when the id comes separately from the core data; each core field, nulls included,
         * is copied unchanged.
         */
        fun wrap(id: String, core: ProfileCore): Profile {
            return Profile(
                id = id,
                firstName = core.firstName,
                gender = core.gender,
                birthDate = core.birthDate,
                countryId = core.countryId,
                city = core.city,
                church = core.church,
            )
        }
    }
}
