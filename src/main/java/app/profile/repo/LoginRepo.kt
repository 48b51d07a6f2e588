/*
 * Manages the signed-in account. The three sign-in entry points share loginWithFirebase: it awaits
 * the Firebase task, forces a fresh ID token, exchanges it for backend tokens and stores them
 * together with the logged-in flags. AuthPreferences is the only state; userId and the access
 * token are read from it on every call, so the profile and avatar calls address whichever user the
 * last stored tokens belong to. Sign-in service failures become GenericError through firebaseCall
 * and backend failures through safeApiCall, so callers always receive an ApiResult rather than an
 * exception.
 */
package app.profile.repo

import app.auth.storage.AuthPreferences
import app.auth.token.Avatar
import app.auth.token.EraseFieldRequest
import app.auth.token.FirebaseTokenRequest
import app.auth.token.ProfileResponse
import app.auth.token.RefreshTokenRequest
import app.auth.token.TokenResponse
import app.auth.token.UpdateProfileRequest
import app.profile.network.ProfileApi
import app.registration.result.ApiResult
import app.registration.result.safeApiCall
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import ralleno.esd.bag.R
import timber.log.Timber

/**
 * The account: signs in with Firebase (e-mail and password, or a Google/Facebook credential),
 * trades the Firebase ID token for the backend's tokens (POST /token), keeps them in
 * AuthPreferences, and makes the profile and avatar calls of the signed-in user.
 */
class LoginRepo(
    private val firebaseAuth: FirebaseAuth,
    private val profileApi: ProfileApi,
    private val avatarApi: AvatarApi,
    private val authPreferences: AuthPreferences,
) {

    /**
     * This is re-read on every access; getCurrentProfile, updateProfile and eraseField all use it
     * as the path id.
     */
    val userId: String
        get() = authPreferences.userId

    var avatarUrl: String?
        get() = authPreferences.avatarUrl
        set(value) { authPreferences.avatarUrl = value }

    var isLoggedInWithEmail: Boolean
        get() = authPreferences.isLoggedInWithEmail
        set(value) { authPreferences.setLoggedInWithEmail(value) }

    val isUserLoggedIn: Boolean
        get() = authPreferences.userLoggedIn

    var profileFilled: Boolean
        get() = authPreferences.profileFilled
        set(value) { authPreferences.profileFilled = value }

    var tourScreenViewed: Boolean
        get() = authPreferences.tourScreenViewed
        set(value) { authPreferences.tourScreenViewed = value }

    fun hasPendingProfileUpdate() = authPreferences.hasPendingProfileUpdate()

    fun setPendingProfileUpdate(pending: Boolean) = authPreferences.setPendingProfileUpdate(pending)

    /**
     * Only the stored preferences are cleared. The Firebase session is ended separately by logout,
     * which in turn leaves the preferences untouched.
     */
    fun clearUserData() = authPreferences.clear()

    fun logout() = firebaseAuth.signOut()

    /**
     * Credential sign-in records withEmail as false, so isLoggedInWithEmail ends up false for
     * these accounts.
     */
    suspend fun firebaseLoginWithCredentials(credentials: AuthCredential): ApiResult<Boolean> =
        loginWithFirebase(firebaseAuth.signInWithCredential(credentials), withEmail = false)

    suspend fun firebaseLoginWithCredentials(login: String, password: String): ApiResult<Boolean> =
        loginWithFirebase(firebaseAuth.signInWithEmailAndPassword(login, password), withEmail = true)

    /**
     * Registration goes through the same token exchange, so a newly created account is also signed
     * in to the backend on success.
     */
    suspend fun firebaseRegisterWithLoginPassword(login: String, password: String): ApiResult<Boolean> =
        loginWithFirebase(firebaseAuth.createUserWithEmailAndPassword(login, password), withEmail = true)

    suspend fun passwordResetEmail(email: String): ApiResult<Void?>? =
        firebaseCall { firebaseAuth.sendPasswordResetEmail(email).await() }

    suspend fun resetPassword(newPassword: String): ApiResult<Void?> {
        // With no signed-in Firebase user, this returns the wrong-credentials message without
        // calling Firebase.
        val user = firebaseAuth.currentUser
            ?: return ApiResult.GenericError(R.string.common_error_wrong_credentials, "no signed-in user")
        return firebaseCall { user.updatePassword(newPassword).await() }
    }

    /** Sets [newPassword] for the account whose reset e-mail carried [code]. */
    suspend fun confirmPasswordReset(code: String, newPassword: String): ApiResult<Void?> =
        firebaseCall { firebaseAuth.confirmPasswordReset(code, newPassword).await() }

    /** Renews the backend tokens; a refused refresh token signs the user out with a notice. */
    suspend fun refreshToken(): ApiResult<Boolean> {
        val refreshToken = authPreferences.refreshToken
        // An empty refresh token means there is nothing to renew. Success(false) reports that
        // without a network call, which callers can tell apart from an error.
        if (refreshToken.isEmpty()) return ApiResult.Success(false)
        val result = safeApiCall { profileApi.refreshToken(RefreshTokenRequest(refreshToken)) }
        return when (result) {
            is ApiResult.Success -> {
                storeTokens(result.value)
                ApiResult.Success(true)
            }
            is ApiResult.GenericError -> {
                // Only a 401 while the user is logged in triggers the logout event. Any other
                // failure is returned as is and leaves the stored tokens in place.
                if (result.code == HTTP_UNAUTHORIZED && isUserLoggedIn) ProfileRepo.sendLogOutEvent(true)
                result
            }
        }
    }

    suspend fun getCurrentProfile(): ApiResult<ProfileResponse> =
        safeApiCall { profileApi.getProfiles(userId) }

    suspend fun updateProfile(request: UpdateProfileRequest): ApiResult<ProfileResponse> =
        safeApiCall { profileApi.updateProfiles(userId, request) }

    suspend fun eraseField(field: String): ApiResult<ProfileResponse> =
        safeApiCall { profileApi.eraseField(userId, EraseFieldRequest(field), bearer()) }

    suspend fun downloadAvatar(url: String): ApiResult<ResponseBody> =
        safeApiCall { avatarApi.downloadAvatar(url) }

    suspend fun uploadAvatar(userId: String, avatar: File): ApiResult<Avatar> {
        // The file is sent as part "file" with file name "<userId>.jpg" (userId "42" gives
        // "42.jpg"). It is always labelled image/jpeg, whatever the file contains, and
        // asRequestBody streams it from disk when the request is written.
        val part = MultipartBody.Part.createFormData(
            AVATAR_PART_NAME, "$userId.jpg", avatar.asRequestBody(AVATAR_MIME_TYPE.toMediaType())
        )
        return safeApiCall { avatarApi.uploadAvatar(bearer(), part) }
    }

    /**
     * The header is built on each call, so a token stored by refreshToken is used by the next
     * request.
     */
    private fun bearer() = "Bearer ${authPreferences.accessToken}"

    private suspend fun loginWithFirebase(signIn: Task<AuthResult>, withEmail: Boolean): ApiResult<Boolean> {
        val idToken = firebaseCall {
            // Passing true to getIdToken asks Firebase for a fresh token instead of a cached one.
            val user = signIn.await().user
            user.getIdToken(true).await().token
        }
        // firebaseCall only produces Success or GenericError, so anything that is not Success can
        // be cast here.
        if (idToken !is ApiResult.Success) return idToken as ApiResult.GenericError
        return when (val tokens = safeApiCall { profileApi.loginWithFirebase(FirebaseTokenRequest(idToken.value)) }) {
            is ApiResult.Success -> {
                storeTokens(tokens.value)
                // The logged-in flags are set only after the backend tokens are stored. A failed
                // exchange returns the error and leaves the flags and tokens as they were.
                authPreferences.userLoggedIn = true
                isLoggedInWithEmail = withEmail
                ApiResult.Success(true)
            }
            is ApiResult.GenericError -> tokens
        }
    }

    private fun storeTokens(tokens: TokenResponse) {
        authPreferences.accessToken = tokens.accessToken
        authPreferences.refreshToken = tokens.refreshToken
        // A response without a userId keeps the stored id.
        if (tokens.userId != null) authPreferences.userId = tokens.userId
    }

    /** Runs a sign-in service call; its errors become GenericError with a message to show. */
    private suspend fun <T> firebaseCall(call: suspend () -> T): ApiResult<T> =
        try {
            ApiResult.Success(call())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine actually stops, instead of being reported
            // as a sign-in error.
            throw e
        } catch (e: Exception) {
            Timber.d(e, "Sign-in service call failed")
            ApiResult.GenericError(errorI18nKeyResId = errorKeyOf(e), errorMessage = e.message)
        }

    /**
     * Order matters here: the collision exception is itself a FirebaseAuthException, so it must be
     * tested first. A disabled account is recognised by its error code, and any other auth error
     * counts as wrong credentials.
     */
    private fun errorKeyOf(e: Exception): Int = when {
        e is FirebaseAuthUserCollisionException -> R.string.common_error_email_in_use
        e is FirebaseAuthException && e.errorCode == "ERROR_USER_DISABLED" -> R.string.common_error_user_disabled
        e is FirebaseAuthException -> R.string.common_error_wrong_credentials
        e is IOException -> R.string.common_network_error_msg
        else -> R.string.common_error_getting_data
    }

    companion object {
        private const val HTTP_UNAUTHORIZED = 401
        private const val AVATAR_PART_NAME = "file"
        private const val AVATAR_MIME_TYPE = "image/jpeg"
    }
}
