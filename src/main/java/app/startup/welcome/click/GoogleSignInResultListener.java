package app.startup.welcome.click;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import ralleno.esd.ssplus.components.startup.welcome.ui.WelcomeFragment;

import j.g.a.e.b.a.i.d.g_2;
import j.g.a.e.k.d_2;
import j.g.a.e.k.i_2;

/**
 * Переход на экран авторизации Google
 * [ralleno.esd.ssplus.components.startup.welcome.ui.WelcomeFragment]
 * @property client Клиент авторизации Google
 * @property fragment Экран приветствия
 */
public final class GoogleSignInResultListener implements d_2 {
    public final j.g.a.e.b.a.i.a_2 client;
    public final WelcomeFragment fragment;

    /**
     * GoogleSignInClickListener registers this on the task from client.c(). The task itself is not
     * read; only the client's state decides which sign-in intent starts.
     */
    @Override
    public final void a(final i_2 task) {
        final Fragment fragment = this.fragment;
        final j.g.a.e.b.a.i.a_2 client = this.client;

        final Intent intent;

        final Context context = client.a;

        // The table is indexed by client.d() minus one, so d() must return at least 1.
        switch(j.g.a.e.b.a.i.i_2.a[client.d() - 1]) {
            case 1:
                final GoogleSignInOptions options = client.c_3;

                g_2.a.a("getFallbackSignInIntent()");
                intent = g_2.a(context, options);
                intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            case 2:
                intent = g_2.a(context, client.c_3);
                break;
            default:
                final GoogleSignInOptions options1 = client.c_3;

                g_2.a.a("getNoImplementationSignInIntent()");
                intent = g_2.a(context, options1);
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
        }

        // The result comes back to the fragment's onActivityResult with request code 7878, which
        // must match there.
        fragment.startActivityForResult(intent, 7878);
    }

    public GoogleSignInResultListener(final WelcomeFragment fragment, final j.g.a.e.b.a.i.a_2 client) {
        this.fragment = fragment;
        this.client = client;
    }
}
