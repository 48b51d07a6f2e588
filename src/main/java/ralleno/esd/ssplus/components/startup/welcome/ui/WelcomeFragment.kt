package ralleno.esd.ssplus.components.startup.welcome.ui

import android.content.Intent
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
import app.startup.welcome.click.FacebookLoginClickListener
import app.startup.welcome.click.GoogleSignInClickListener
import app.ui.binding.ThreeButtonBinding

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.GoogleAuthProvider

import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.startup.navigation.Destination
import ralleno.esd.ssplus.components.startup.welcome.WelcomeViewModel
import ralleno.esd.ssplus.core.ui.widget.CustomButton

/**
 * First screen of a user who is not signed in: sign in with Google, with Facebook or with e-mail
 * (auth screen), and a link to the app's description. A successful social sign-in goes through
 * WelcomeViewModel, which checks the profile and posts the next destination.
 */
class WelcomeFragment : BaseMvvmFragment(R.layout.fragment_startup_welcome) {

    lateinit var vmFactory: ViewModelFactoryImpl
    lateinit var viewModel: WelcomeViewModel

    private var binding: ThreeButtonBinding? = null

    /** Facebook's results come back through onActivityResult into this manager. */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    @JvmField
    val googleSignInClient: Lazy<GoogleSignInClient> = lazy {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        GoogleSignIn.getClient(requireActivity(), options)
    }

    @JvmField
    val registeredCallbackManager: Lazy<LoginManager> = lazy {
        LoginManager.getInstance().apply {
            registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    viewModel.firebaseLoginWithCredentials(
                        FacebookAuthProvider.getCredential(result.accessToken.token)
                    )
                }

                override fun onCancel() {
                }

                override fun onError(error: FacebookException) {
                    viewModel.showError(error.message ?: error.toString())
                }
            })
        }
    }

    override fun createViewModel() {
        viewModel = ViewModelProvider(this, vmFactory).get(WelcomeViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = bind(view)
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            firstButton.setOnClickListener(GoogleSignInClickListener(this@WelcomeFragment))
            secondButton.setOnClickListener(FacebookLoginClickListener(this@WelcomeFragment))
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

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GOOGLE_SIGN_IN_REQUEST) {
            try {
                val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                viewModel.firebaseLoginWithCredentials(GoogleAuthProvider.getCredential(account?.idToken, null))
            } catch (e: ApiException) {
                viewModel.showError(e.message ?: e.toString())
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /** GoogleSignInResultListener starts the sign-in activity with this code. */
        const val GOOGLE_SIGN_IN_REQUEST = 7878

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
