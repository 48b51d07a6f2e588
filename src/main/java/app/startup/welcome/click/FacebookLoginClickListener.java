package app.startup.welcome.click;

import android.view.View;

import com.facebook.login.LoginManager;

import ralleno.esd.ssplus.components.startup.welcome.ui.WelcomeFragment;

import java.util.Arrays;
import java.util.Objects;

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
        final LoginManager loginManager = fragment.registeredCallbackManager.getValue();

        Objects.requireNonNull(loginManager);

        // Сброс предыдущего входа перед новой авторизацией (current token and profile cleared,
        // express login stored as disallowed)
        loginManager.logOut();

        // Only the basic profile and email are requested. FacebookActivity starts with
        // LoginClient.getLoginRequestCode(); its result comes back to the fragment's
        // onActivityResult and on to the registered callback. Without FacebookActivity in the
        // manifest this throws FacebookException.
        loginManager.logInWithReadPermissions(fragment, Arrays.asList("public_profile", "email"));
    }

    public FacebookLoginClickListener(final WelcomeFragment fragment) {
        this.fragment = fragment;
    }
}
