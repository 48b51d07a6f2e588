package app.startup.welcome.click;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ralleno.esd.ssplus.components.startup.welcome.ui.WelcomeFragment;

/**
 * Переход на экран авторизации Google
 * [ralleno.esd.ssplus.components.startup.welcome.ui.WelcomeFragment]
 * @property client Клиент авторизации Google
 * @property fragment Экран приветствия
 */
public final class GoogleSignInResultListener implements OnCompleteListener<Void> {
    public final GoogleSignInClient client;
    public final WelcomeFragment fragment;

    /**
     * GoogleSignInClickListener registers this on the task from signOut(). The task itself is not
     * read; the client's sign-in intent starts whatever the sign-out gave.
     */
    @Override
    public final void onComplete(final Task<Void> task) {
        final Fragment fragment = this.fragment;
        final GoogleSignInClient client = this.client;

        // The client picks the sign-in activity for the Google services found on the device.
        final Intent intent = client.getSignInIntent();

        // The result comes back to the fragment's onActivityResult with request code 7878, which
        // must match there.
        fragment.startActivityForResult(intent, 7878);
    }

    public GoogleSignInResultListener(final WelcomeFragment fragment, final GoogleSignInClient client) {
        this.fragment = fragment;
        this.client = client;
    }
}
