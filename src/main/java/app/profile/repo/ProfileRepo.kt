/*
 * Keeps the signed-in user's profile in step between the account service behind loginRepo and the
 * local store in userRepo, and exposes the user's progress, favorites and settings stores. Profile
 * edits are saved locally first and flagged as pending. actualizeProfile later either pushes that
 * local copy, with learning data from profileLearningRepo, or pulls the server copy when nothing
 * is pending. Successful server writes cache the avatar URL, store the returned profile and clear
 * the pending flag. Logout clears login state, the stored profile, the per-user stores and the
 * external cache directory that holds the downloaded avatar, then posts a companion event.
 */
package app.profile.repo

import app.auth.token.Avatar
import app.auth.token.ProfileCore
import app.auth.token.ProfileResponse
import app.auth.token.UpdateProfileRequest
import app.pelterio.data.VerseStudyProgressManager
import app.countries.CountriesUtil
import app.i18n.SingleLiveEvent
import app.registration.result.ApiResult
import app.profile.repo.model.Profile
import com.google.firebase.auth.AuthCredential
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * Most login, flag and password calls pass straight to loginRepo. This class adds local storage of
 * the profile and syncing of learning data around them.
 */
class ProfileRepo(
    private val externalCacheDir: File?,
    private val loginRepo: LoginRepo,
    private val userRepo: UserRepo,
    private val countriesUtil: CountriesUtil,
    private val profileLearningRepo: ProfileLearningRepo) {

    /**
     * Wraps the same pelteRioProgress that bibleProgress exposes directly.
     */
    val verseStudyApi = VerseStudyProgressManager(userRepo.pelteRioProgress)
    val readingsApi = userRepo.readingsProgress
    val sSchoolApi = userRepo.sSchoolProgress
    val profileSettingsApi = userRepo.settings
    val bibleFavoritesApi = userRepo.bibleFavorites
    val bibleProgress = userRepo.pelteRioProgress

    /**
     * Does nothing unless the user is logged in and the profile is filled. Only GenericError
     * results are logged, and any other failure is dropped, so this call never throws a result
     * back to the caller.
     */
    suspend fun actualizeProfile() {
        if (!isUserLoggedIn || !profileFilled) return

        val result = when (hasPendingProfileUpdate()) {
            true -> updatePendingProfile()
            else -> getCurrentProfile()
        }
        if (result is ApiResult.GenericError) {
            Timber.d("Actualize profile failed:> ${result.errorMessage}")
        }
    }

    suspend fun clearUserData() {
        // The id is read before loginRepo.clearUserData runs, so the stored profile is deleted
        // under the id of the user being cleared.
        val userId = loginRepo.userId
        userRepo.deleteProfile(userId)
        loginRepo.clearUserData()
    }

    suspend fun eraseField(field: String): ApiResult<ProfileResponse> {
        val profileResult = loginRepo.eraseField(field)
        when (profileResult) {
            is ApiResult.Success -> {
                // A response without profileCore or avatar stores null here, which
                // getCurrentProfile(local = true) then treats as no avatar.
                loginRepo.avatarUrl = profileResult.value.profileCore?.avatar?.url
                val updatedProfile = Profile.wrap(profileResult.value)
                userRepo.insertOrUpdateProfile(updatedProfile)

                setPendingProfileUpdate(false)
            }
            else -> Unit
        }
        return profileResult
    }

    suspend fun firebaseLoginWithCredentials(credentials: AuthCredential): ApiResult<Boolean> =
        loginRepo.firebaseLoginWithCredentials(credentials)

    suspend fun firebaseLoginWithCredentials(login: String, password: String): ApiResult<Boolean> =
        loginRepo.firebaseLoginWithCredentials(login, password)

    suspend fun firebaseRegisterWithLoginPassword(login: String, password: String): ApiResult<Boolean> =
        loginRepo.firebaseRegisterWithLoginPassword(login, password)

    /**
     * The file name is fixed, so each download overwrites the previous avatar.
     */
    suspend fun downloadAvatar(url: String) {
        val avatarFile = File(externalCacheDir, AVATAR_FILE_NAME)
        when (val imageResult = loginRepo.downloadAvatar(url)) {
            is ApiResult.GenericError -> Timber.d("Download avatar Error: ${imageResult.messageI18nKeyResId}")
            is ApiResult.Success<ResponseBody> -> {
                withContext(Dispatchers.IO) {
                    // The directory is made again here because logOut deletes the whole cache
                    // directory.
                    externalCacheDir?.mkdirs()
                    imageResult.value.byteStream().use { input ->
                        FileOutputStream(avatarFile).use { input.copyTo(out = it) }
                    }
                }
            }
        }
    }

    suspend fun getCurrentProfile(local: Boolean = false, skipLearning: Boolean = false): ApiResult<ProfileResponse> {
        // The local path makes no network call. It rebuilds a ProfileResponse from the stored
        // profile and the cached avatar URL, and returns GenericError when nothing is stored for
        // the current id.
        if (local) {
            val userId = loginRepo.userId
            // Uses the same key (the user id) that updateProfileLocal and the server copies are
            // stored under; they must stay in step.
            val profileNew = userRepo.getProfile(userId)
                ?: return ApiResult.GenericError(errorMessage = "No stored profile for $userId")
            // A null or empty cached URL gives a null avatar. Any other URL is wrapped with the
            // fixed id "cached".
            val avatarUrl = loginRepo.avatarUrl ?: ""
            val avatar =
                if (avatarUrl.isNotEmpty()) Avatar("cached", url = avatarUrl)
                else null

            return ApiResult.Success(ProfileResponse(
                    id = userId,
                    profileCore = ProfileCore.wrap(profileNew, avatar)
                )
            )
        }

        val profileResult = loginRepo.getCurrentProfile()
        when (profileResult) {
            is ApiResult.Success -> {
                val success = Profile.wrap(profileResult.value)
                userRepo.insertOrUpdateProfile(success)
                // skipLearning lets a caller refresh only the profile and leave the learning data
                // as it is.
                if (!skipLearning) {
                    withContext(Dispatchers.IO) {
                        profileLearningRepo.updateLearning(profileResult.value.learning)
                    }
                }
            }
            else -> Unit
        }
        return profileResult
    }

    /**
     * Each reading type completed today adds SCORE_PER_READING. For example, a Bible visit plus a
     * completed morning reading gives 50, and all four give 100. The guard below stops the sum at
     * MAX_SCORE_PER_DAY.
     */
    suspend fun getDailyProgress(): Int {
        var dailyScore = 0
        // This list holds the same four entries as READING_TYPES, on which MAX_SCORE_PER_DAY is
        // based.
        val readingTypes = listOf(BIBLE, SSCHOOL, ReadingType.MORNING, ReadingType.EVENING)
        readingTypes.forEach {
            val takenReading = when (it) {
                BIBLE -> userRepo.pelteRioProgress.isBibleVisitedToday()
                // A day with no progress entry gives null here, and null compares false, so that
                // reading scores nothing.
                SSCHOOL -> sSchoolApi.progress.getTodayWithProgress()?.toDayWithProgress()?.completed == true
                ReadingType.MORNING -> readingsApi.progress.getTodayWithProgress(ReadingType.MORNING)?.toDayWithProgress()?.completed == true
                ReadingType.EVENING -> readingsApi.progress.getTodayWithProgress(ReadingType.EVENING)?.toDayWithProgress()?.completed == true
                else -> false
            }
            if (takenReading && dailyScore < MAX_SCORE_PER_DAY) dailyScore += SCORE_PER_READING
        }
        return dailyScore
    }

    fun getCountries(langCode: String) = countriesUtil.getCountriesNames(langCode)

    var isLoggedInWithEmail: Boolean
        set(value) { loginRepo.isLoggedInWithEmail = value }
        get() = loginRepo.isLoggedInWithEmail

    val isUserLoggedIn: Boolean
        get() = loginRepo.isUserLoggedIn

    fun hasPendingProfileUpdate() = loginRepo.hasPendingProfileUpdate()

    fun setPendingProfileUpdate(pending: Boolean) = loginRepo.setPendingProfileUpdate(pending)

    suspend fun passwordResetEmail(email: String): ApiResult<Void?>? =
        loginRepo.passwordResetEmail(email)

    var profileFilled: Boolean
        set(value) { loginRepo.profileFilled = value }
        get() = loginRepo.profileFilled

    var tourScreenViewed: Boolean
        set(value) { loginRepo.tourScreenViewed = value }
        get() = loginRepo.tourScreenViewed

    suspend fun refreshToken(): ApiResult<Boolean> = loginRepo.refreshToken()

    suspend fun resetPassword(email: String): ApiResult<Void?> = loginRepo.resetPassword(email)

    suspend fun confirmPasswordReset(code: String, newPassword: String): ApiResult<Void?> =
        loginRepo.confirmPasswordReset(code, newPassword)

    /**
     * notify is only passed on through onLoggedOutEvent. It does not change which data is cleared.
     */
    suspend fun logOut(notify: Boolean = false) {
        loginRepo.logout()
        userRepo.deleteProfile(loginRepo.userId)

        loginRepo.clearUserData()
        // Wipe the locally stored user data in the background
        CoroutineScope(Dispatchers.Default).launch {
            userRepo.bibleFavorites.bookmarks.deleteAll()
            userRepo.bibleFavorites.highlights.deleteAll()
            userRepo.bibleFavorites.notes.deleteAll()

            userRepo.pelteRioProgress.deleteAllVersePlansProgress()
            userRepo.pelteRioProgress.deleteAllGalteTraProgress()
            userRepo.pelteRioProgress.clearBibleVisitingHistory()

            userRepo.readingsProgress.bookmark.deleteAll()
            userRepo.readingsProgress.progress.deleteAllProgress()

            userRepo.sSchoolProgress.bookmarks.deleteAllBookmarks()
            userRepo.sSchoolProgress.progress.deleteAllProgress()
            userRepo.sSchoolProgress.highlights.deleteAllHighlights()
            userRepo.sSchoolProgress.notes.deleteAll()
            userRepo.settings.restoreDefaults()
        }
        // Also removes the cached avatar written by downloadAvatar, with the directory, which
        // downloadAvatar makes again.
        externalCacheDir?.deleteRecursively()
        onLoggedOutEvent.postValue(notify)
    }

    suspend fun updatePendingProfile(): ApiResult<ProfileResponse> {
        // Reads only the local copy. A missing stored profile ends the sync with that error and
        // leaves the pending flag set.
        val profileStored = getCurrentProfile(local = true)
        if (profileStored !is ApiResult.Success) return profileStored

        val learning = profileLearningRepo.composeLearning()
        // The flag is cleared only after the server accepts the update, so a failed push is
        // retried by the next actualizeProfile.
        val profileResult = updateProfile(UpdateProfileRequest(profileStored.value.profileCore, learning))
        if (profileResult is ApiResult.Success) setPendingProfileUpdate(false)
        return profileResult
    }

    suspend fun updateProfile(profileRequest: UpdateProfileRequest): ApiResult<ProfileResponse> {
        // Fills in learning on the passed request object itself, so the caller's request holds the
        // composed learning after the call.
        if (profileRequest.learning == null) {
            profileRequest.learning = profileLearningRepo.composeLearning()
        }
        val updatedProfile = loginRepo.updateProfile(profileRequest)
        when (updatedProfile) {
            is ApiResult.Success -> {
                loginRepo.avatarUrl = updatedProfile.value.profileCore?.avatar?.url
                val profile = Profile.wrap(updatedProfile.value)
                userRepo.insertOrUpdateProfile(profile)

                setPendingProfileUpdate(false)
            }
            else -> Unit
        }
        return updatedProfile
    }

    suspend fun updateProfileLearning() {
        // The flag is set before the push, so if the push fails, actualizeProfile still finds the
        // update pending.
        setPendingProfileUpdate(true)
        updatePendingProfile()
    }

    /**
     * Sends nothing to the server. The change is stored locally and flagged, and it reaches the
     * server through updatePendingProfile.
     */
    suspend fun updateProfileLocal(profile: ProfileCore) {
        val userId = loginRepo.userId
        val localProfile = Profile.wrap(userId, profile)

        setPendingProfileUpdate(true)
        userRepo.insertOrUpdateProfile(localProfile)
    }

    suspend fun uploadAvatar(userId: String, avatar: File): ApiResult<Avatar> =
        loginRepo.uploadAvatar(userId, avatar)

    companion object {
        private const val SSCHOOL = "SSCHOOL"
        private const val BIBLE = "BIBLE"
        private const val SCORE_PER_READING = 25
        private val READING_TYPES = listOf(BIBLE, SSCHOOL, ReadingType.MORNING, ReadingType.EVENING)
        // With four reading types this is 25 * 4 = 100.
        val MAX_SCORE_PER_DAY = SCORE_PER_READING * READING_TYPES.size
        const val MIN_PASSWORD_LENGTH = 6
        const val AVATAR_FILE_NAME = "user_avatar.jpg"

        // logOutEvent is posted only through sendLogOutEvent. It is separate from
        // onLoggedOutEvent, which logOut posts after clearing data.
        val logOutEvent = SingleLiveEvent<Boolean>()
        fun sendLogOutEvent(notify: Boolean) {
            logOutEvent.postValue(notify)
        }

        val onLoggedOutEvent = SingleLiveEvent<Boolean>()
    }
}
