package app.startup.welcome.click;

import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import ralleno.esd.ssplus.components.startup.welcome.ui.WelcomeFragment;

/**
 * Вход пользователя через Google Sign In
 * [ralleno.esd.ssplus.components.startup.welcome.ui.WelcomeFragment]
 * @property fragment Экран приветствия
 */
public final class GoogleSignInClickListener implements View.OnClickListener {
    public final WelcomeFragment fragment;

    @Override
    public final void onClick(final View view) {
        final WelcomeFragment fragment = this.fragment;
        final GoogleSignInClient client = fragment.googleSignInClient.getValue();

        // With no client available the click does nothing. Otherwise the task from signOut() gets
        // a GoogleSignInResultListener, which starts the sign-in activity.
        if (client != null) {
            client.signOut().addOnCompleteListener(new GoogleSignInResultListener(fragment, client));
        }
    }

    public GoogleSignInClickListener(final WelcomeFragment fragment) {
        this.fragment = fragment;
    }
}
