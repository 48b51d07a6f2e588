package app.startup.welcome.click;

import android.view.View;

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
        final j.g.a.e.b.a.i.a_2 client = (j.g.a.e.b.a.i.a_2) fragment.googleSignInClient.getValue();

        // With no client available the click does nothing. Otherwise the task from client.c() gets
        // a GoogleSignInResultListener, which starts the sign-in activity.
        if (client != null) {
            client.c().b(new GoogleSignInResultListener(fragment, client));
        }
    }

    public GoogleSignInClickListener(final WelcomeFragment fragment) {
        this.fragment = fragment;
    }
}
