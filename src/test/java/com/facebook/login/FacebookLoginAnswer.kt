package com.facebook.login

import android.content.Intent
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import java.util.UUID

/**
 * Plays Facebook's login activity in tests: the result intent it sends back to the app after the
 * user allowed the login (a token for [token]). It sits in the SDK's package to build the SDK's
 * own result type.
 */
object FacebookLoginAnswer {

    fun loggedIn(token: String): Intent {
        val permissions = setOf("public_profile", "email")
        val request = LoginClient.Request(LoginBehavior.NATIVE_WITH_FALLBACK, permissions, DefaultAudience.FRIENDS,
            "rerequest", FacebookSdk.getApplicationId(), UUID.randomUUID().toString())
        val accessToken = AccessToken(token, FacebookSdk.getApplicationId(), "fb-" + token.hashCode(), permissions,
            null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        return Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, accessToken))
    }
}
