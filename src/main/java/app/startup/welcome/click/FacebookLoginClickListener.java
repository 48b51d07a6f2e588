package app.startup.welcome.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.Profile;
import com.facebook.login.LoginClient;

import ralleno.esd.ssplus.components.startup.welcome.ui.WelcomeFragment;

import h.g.b.g_2;

import j.d.b0;
import j.d.c0.s_2;
import j.d.f0.z;
import j.d.g0.n_2;
import j.d.g0.o_2;
import j.d.h_2;
import j.d.k_2;
import j.d.u;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Вход пользователя через Facebook Login
 * [ralleno.esd.ssplus.components.startup.welcome.ui.WelcomeFragment]
 * @property fragment Экран приветствия
 */
public final class FacebookLoginClickListener implements View.OnClickListener {
    public final WelcomeFragment fragment;

    @Override
    public final void onClick(final View view) {
        final WelcomeFragment fragment = this.fragment;
        final o_2 loginManager = (o_2) fragment.registeredCallbackManager.getValue();

        Objects.requireNonNull(loginManager);

        // Сброс предыдущего входа перед новой авторизацией
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);

        // Stores express login as disallowed in the login manager's preferences before the new
        // request is built.
        final SharedPreferences.Editor editor = loginManager.c_3.edit();

        editor.putBoolean("express_login_allowed", false);
        editor.apply();

        final o_2 currentManager = (o_2) fragment.registeredCallbackManager.getValue();
        // Only the basic profile and email are requested.
        final Collection permissions = m.m.f.q(new String[] {
                "public_profile",
                "email"
        });

        Objects.requireNonNull(currentManager);
        z.f(fragment, "fragment");

        // Only read permissions are accepted. A flagged permission throws before any request is
        // built, and by then the current token and profile are already cleared.
        for(final String permission : (Collection<String>) permissions) {
            if (o_2.a(permission)) {
                final String message = String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization", permission);

                throw new h_2(message);
            }
        }

        final j.d.g0.h_2 loginBehavior = j.d.g0.h_2.NATIVE_WITH_FALLBACK;
        final Set permissionsSet = Collections.unmodifiableSet(new HashSet(permissions));
        final j.d.g0.b defaultAudience = j.d.g0.b.FRIENDS;
        final HashSet<u> sdkBehaviors = k_2.a;

        z.h();

        final String applicationId = k_2.c_3;
        // A fresh UUID per click becomes the request's auth id, which also keys the login-start
        // log bundle.
        final UUID randomUUID = UUID.randomUUID();
        final String uuid = randomUUID.toString();
        final LoginClient.Request request = new LoginClient.Request(
                loginBehavior,
                permissionsSet,
                defaultAudience,
                "rerequest",
                applicationId,
                uuid
        );

        request.setRerequest(AccessToken.isCurrentAccessTokenActive());

        final j.d.g0.k_2 info = j.d.d0.a_2.a(fragment.getActivity());

        boolean canLog = info != null && !j.d.f0.d0.h.a_2.b(info);

        // Logging is best effort. Any throwable is handed to the handler below, and the login
        // still proceeds.
        if (canLog) {
            try {
                final String clientState = request.getAuthId();
                final Bundle bundle = j.d.g0.k_2.b(clientState);

                try {
                    // If building the JSON fails, the bundle is logged without the "6_extras"
                    // entry.
                    final JSONObject result = new JSONObject();

                    result.put("login_behavior", request.getLoginBehavior().toString());
                    result.put("request_code", LoginClient.getLoginRequestCode());
                    result.put("permissions", TextUtils.join(",", request.getPermissions()));
                    result.put("default_audience", request.getDefaultAudience().toString());
                    result.put("isReauthorize", request.isRerequest());

                    final String facebookVersion = info.d;

                    if(facebookVersion != null) {
                        result.put("facebookVersion", facebookVersion);
                    }

                    bundle.putString("6_extras", result.toString());
                } catch (final JSONException e) {
                    /*Ignore*/
                }

                final s_2 logger = info.b;

                Objects.requireNonNull(logger);

                final HashSet<u> sdkBehaviorsForLog = k_2.a;

                if(b0.c()) {
                    logger.a.f("fb_mobile_login_start", null, bundle);
                }
            } catch (final Throwable throwable) {
                j.d.f0.d0.h.a_2.a(throwable, info);
            }
        }

        final int requestCode = g_2.j(1);
        final n_2 facebookCallback = new n_2(currentManager);
        final Map callbackMap = j.d.f0.d_2.a;

        // Регистрация обработчика результата входа
        synchronized(j.d.f0.d_2.class) {
            synchronized(j.d.f0.d_2.b) {
                final Map callbacks = j.d.f0.d_2.a;

                // The first callback registered for this request code stays. Later clicks do not
                // replace it.
                if (!callbacks.containsKey(requestCode)) {
                    callbacks.put(requestCode, facebookCallback);
                }
            }
        }

        final Intent loginIntent = new Intent();
        final HashSet<u> sdkBehaviorsForIntent = k_2.a;

        z.h();
        loginIntent.setClass(k_2.i, FacebookActivity.class);
        loginIntent.setAction(request.getLoginBehavior().toString());

        final Bundle requestBundle = new Bundle();

        requestBundle.putParcelable("request", request);
        loginIntent.putExtra("com.facebook.LoginFragment:Request", requestBundle);
        z.h();

        // Both a failed resolve and an ActivityNotFoundException on start lead to the error path
        // below.
        boolean resolveActivity = k_2.i.getPackageManager().resolveActivity(loginIntent, 0) != null;

        if(resolveActivity) {
            try {
                // The activity starts with LoginClient.getLoginRequestCode(), the same code
                // recorded in the log extras.
                fragment.startActivityForResult(loginIntent, LoginClient.getLoginRequestCode());
                resolveActivity = true;
            } catch (final ActivityNotFoundException e) {
                resolveActivity = false;
            }
        }

        if (!resolveActivity) {
            final h_2 exception = new h_2("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");

            // The failure is reported to the manager as an ERROR result before the exception is
            // rethrown to the caller.
            currentManager.b(fragment.getActivity(), LoginClient.Result.b.ERROR, null, exception, false, request);
            throw exception;
        }
    }

    public FacebookLoginClickListener(final WelcomeFragment fragment) {
        this.fragment = fragment;
    }
}
