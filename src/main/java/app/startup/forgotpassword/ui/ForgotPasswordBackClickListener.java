/*
 * Handles the back button by hiding the soft keyboard and then popping the fragment's navigation
 * back stack, so the user returns to the previous screen.
 */
package app.startup.forgotpassword.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.ssplus.components.startup.forgotPassword.ui.ForgotPasswordFragment;

public final class ForgotPasswordBackClickListener implements View.OnClickListener {
    public final ForgotPasswordFragment fragment;

    @Override
    public final void onClick(View view) {
        // The keyboard is hidden first, while this fragment is still the one on screen; popping
        // first would leave the keyboard to outlive the screen that opened it.
        fragment.hideKeyboard();
        NavController controller = NavHostFragment.findNavController(fragment);
        controller.popBackStack();
    }

    public ForgotPasswordBackClickListener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
