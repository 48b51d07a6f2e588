package app.registration.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.common.ui.BaseMvvmFragment;

import ralleno.esd.ssplus.components.startup.registration.ui.RegistrationFragment;

import m.r.c.j_2;

public final class BackClickListener implements View.OnClickListener {
    public final /* synthetic */ RegistrationFragment fragment;

    public BackClickListener(RegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RegistrationFragment registrationFragment = this.fragment;
        m.u.f<Object>[] properties = RegistrationFragment.bindingProperties;
        j_2.e(registrationFragment, "this$0");
        // The keyboard is hidden before navigating so it does not stay open over the previous
        // screen.
        registrationFragment.hideKeyboard();
        BaseMvvmFragment baseFragment = registrationFragment;
        j_2.f(baseFragment, "$this$findNavController");
        // Back navigation goes straight through the fragment's nav controller, not through the
        // view model's navigation value.
        NavController navController = NavHostFragment.g(baseFragment);
        j_2.b(navController, "NavHostFragment.findNavController(this)");
        navController.k();
    }
}
