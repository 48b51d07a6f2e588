package ralleno.esd.ssplus.components.startup.welcome.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import app.common.ui.BaseMvvmFragment
import app.di.vm.ViewModelFactoryImpl
import app.startup.welcome.click.AboutNavigationClickListener
import app.startup.welcome.click.AuthNavigationClickListener
import app.ui.binding.ThreeButtonBinding

import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.startup.navigation.Destination
import ralleno.esd.ssplus.components.startup.welcome.WelcomeViewModel
import ralleno.esd.ssplus.core.ui.widget.CustomButton

/**
 * First screen of a user who is not signed in: sign in with Google, with Facebook or with e-mail
 * (auth screen), and a link to the app's description. A successful social sign-in goes through
 * WelcomeViewModel, which checks the profile and posts the next destination.
 *
 * The Google and Facebook buttons get their listeners (GoogleSignInClickListener,
 * FacebookLoginClickListener, which read googleSignInClient and registeredCallbackManager here)
 * once the Google sign-in and Facebook login libraries are in the build.
 */
class WelcomeFragment : BaseMvvmFragment(R.layout.fragment_startup_welcome) {

    lateinit var vmFactory: ViewModelFactoryImpl
    lateinit var viewModel: WelcomeViewModel

    private var binding: ThreeButtonBinding? = null

    override fun createViewModel() {
        viewModel = ViewModelProvider(this, vmFactory).get(WelcomeViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = bind(view)
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            thirdButton.setOnClickListener(AuthNavigationClickListener(this@WelcomeFragment))
            footerText.setOnClickListener(AboutNavigationClickListener(this@WelcomeFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onBindLiveData() {
        viewModel.destinations.observe(viewLifecycleOwner) { destination: Destination ->
            NavHostFragment.findNavController(this).navigate(destination.actionId)
        }
        viewModel.loading.observe(viewLifecycleOwner) { setLoading(it) }
        viewModel.messages.observe(viewLifecycleOwner) { showMessage(it) }
    }

    override fun initI18nStringResources() {
        binding?.run {
            t(titleText, R.string.welcome_title)
            t(subtitleText, R.string.welcome_subtitle)
            t(firstButton, R.string.welcome_google_btn)
            t(secondButton, R.string.welcome_facebook_btn)
            t(thirdButton, R.string.welcome_email_btn)
            t(footerText, R.string.welcome_about_app)
        }
    }

    companion object {
        private fun bind(root: View) = ThreeButtonBinding(
            root as ConstraintLayout,
            root.findViewById<TextView>(R.id.startup_welcome_app_name_tv),
            root.findViewById<CustomButton>(R.id.startup_welcome_google_btn),
            root.findViewById<CustomButton>(R.id.startup_welcome_facebook_btn),
            root.findViewById<CustomButton>(R.id.startup_welcome_email_btn),
            root.findViewById<ImageView>(R.id.startup_welcome_logo_iv),
            root.findViewById<TextView>(R.id.startup_welcome_subtitle_tv),
            root.findViewById<TextView>(R.id.startup_welcome_terms_tv)
        )
    }
}
