/*
 * Wraps the profile Room database for coroutine callers: each method moves its DAO call onto
 * Dispatchers.IO so the caller's thread is not blocked, and resumes once that call completes. The
 * progress repositories and settings it is given are only held and exposed, never used by these
 * methods.
 */
package app.profile.repo

import app.bible.BibleFavoritesRepo
import app.pelterio.data.PelteRioProgressRepo
import app.profile.repo.model.Profile
import app.readings.repo.ReadingsProgressRepo
import app.sschool.repo.SSchoolProgressRepo
import ralleno.esd.ssplus.components.profile.repo.ProfileRoomDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserRepo(
    private val profileRoomDb: ProfileRoomDb,
    val bibleFavorites: BibleFavoritesRepo,
    val pelteRioProgress: PelteRioProgressRepo,
    val readingsProgress: ReadingsProgressRepo,
    val sSchoolProgress: SSchoolProgressRepo,
    val settings: ProfileSettings,
) {
    /**
     * Removes only the stored profile row; the favorites, progress and settings objects held here
     * are left untouched.
     */
    suspend fun deleteProfile(
        userId: String,
    ) {
        withContext(Dispatchers.IO) {
            profileRoomDb.profileDao().delete(userId)
        }
    }

    suspend fun getProfile(userId: String): Profile? {
        return withContext(Dispatchers.IO) {
            profileRoomDb.profileDao().get(userId)
        }
    }

    suspend fun insertOrUpdateProfile(
        profile: Profile
    ) {
        withContext(Dispatchers.IO) {
            profileRoomDb.profileDao().insertOrUpdate(profile)
        }
    }
}
