/*
 * Back-button handler for the registration fragment. It hides the soft keyboard, then pops the top
 * entry off the back stack of the NavController that hosts the fragment.
 */
package app.registration.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.common.ui.BaseMvvmFragment;

import ralleno.esd.ssplus.components.startup.registration.ui.RegistrationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final /* synthetic */ RegistrationFragment fragment;

    public BackClickListener(RegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RegistrationFragment registrationFragment = this.fragment;
        kotlin.reflect.KProperty<Object>[] properties = RegistrationFragment.bindingProperties;
        Intrinsics.checkNotNullParameter(registrationFragment, "this$0");
        // The keyboard is hidden before navigating, while this fragment is still the current
        // destination.
        registrationFragment.hideKeyboard();
        BaseMvvmFragment baseFragment = registrationFragment;
        Intrinsics.checkNotNullParameter(baseFragment, "$this$findNavController");
        // findNavController walks up the fragment hierarchy to the enclosing NavHostFragment. It
        // throws IllegalStateException if the fragment is not hosted in one.
        NavController navController = NavHostFragment.findNavController(baseFragment);
        Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
        // popBackStack returns false when there is nothing to pop; that result is ignored here.
        navController.popBackStack();
    }
}
