/*
 * Offers Google, Facebook and e-mail sign-in plus a link about the app, wiring the buttons of a
 * ThreeButtonBinding built by hand from the layout. Both social flows finish in onActivityResult.
 * The Google request code is handled here, turning the account's ID token into a Firebase
 * credential; any other result goes to the Facebook callback manager, but only once the login
 * manager has been created. Credentials go to viewModel.firebaseLoginWithCredentials. The view
 * model's destinations, loading flag and messages then drive navigation, progress and messages.
 * Both lazies do their setup on first read, not when the fragment is created.
 */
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
import app.common.ui.MessageData.LocalizedToastMessage
import app.di.vm.ViewModelFactoryImpl
import app.startup.welcome.click.AboutNavigationClickListener
import app.startup.welcome.click.AuthNavigationClickListener
import app.startup.welcome.click.FacebookLoginClickListener
import app.startup.welcome.click.GoogleSignInClickListener
import app.ui.binding.ThreeButtonBinding
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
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
 *
 * The Google and Facebook buttons' listeners (GoogleSignInClickListener, FacebookLoginClickListener)
 * read googleSignInClient and registeredCallbackManager here; both sign-ins answer in
 * onActivityResult, whose account token becomes the Firebase credential.
 */
class WelcomeFragment : BaseMvvmFragment(R.layout.fragment_startup_welcome) {

    lateinit var vmFactory: ViewModelFactoryImpl
    lateinit var viewModel: WelcomeViewModel

    /**
     * Null outside the view's lifetime, so the run blocks that use it do nothing then.
     */
    private var binding: ThreeButtonBinding? = null

    /** The Google sign-in client, asking for the ID token that Firebase takes. */
    @JvmField
    val googleSignInClient: Lazy<GoogleSignInClient> = lazy {
        // requestIdToken with the web client id makes the signed-in account carry the ID token
        // used for the Firebase credential. The first read needs an attached activity, or
        // requireActivity throws IllegalStateException.
        GoogleSignIn.getClient(requireActivity(), GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build())
    }

    /**
     * The login manager registers its callback against this instance, and onActivityResult
     * forwards results to the same instance; a different one would not reach the callback.
     */
    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

    /** The Facebook login manager, its result going to the Firebase sign-in. */
    @JvmField
    val registeredCallbackManager: Lazy<LoginManager> = lazy {
        // Initializes the Facebook SDK with the application context only if nothing has done so
        // yet.
        if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(requireContext().applicationContext)
        LoginManager.getInstance().apply {
            registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                // The access token's string becomes a Firebase Facebook credential for the view
                // model's sign-in.
                override fun onSuccess(result: LoginResult) =
                    viewModel.firebaseLoginWithCredentials(FacebookAuthProvider.getCredential(result.accessToken.token))

                // A cancelled Facebook login shows nothing.
                override fun onCancel() = Unit

                // A null error message becomes "", so showError always gets a string.
                override fun onError(error: FacebookException) = viewModel.showError(error.message.orEmpty())
            })
        }
    }

    override fun createViewModel() {
        viewModel = ViewModelProvider(this, vmFactory).get(WelcomeViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound before super.onViewCreated, so code reached from the base class during that call
        // can use binding.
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GOOGLE_SIGN_IN_REQUEST) {
            try {
                // getResult(ApiException::class.java) rethrows a failed task's ApiException, so
                // failures land in the catch below. A null account or ID token is handed on
                // unchanged to getCredential.
                val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                viewModel.firebaseLoginWithCredentials(GoogleAuthProvider.getCredential(account?.idToken, null))
            } catch (e: ApiException) {
                // a sign-in the user cancelled shows nothing
                if (e.statusCode != GoogleSignInStatusCodes.SIGN_IN_CANCELLED)
                    // Every status other than a cancelled sign-in, such as a network failure,
                    // shows the generic network error toast.
                    viewModel.showMessage(LocalizedToastMessage(R.string.common_network_error_msg))
            }
        } else if (registeredCallbackManager.isInitialized()) {
            // Checking isInitialized avoids creating the SDK and login manager just to forward a
            // result; before the lazy has run, no callback is registered, so such results are
            // dropped.
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBindLiveData() {
        // Navigates with the global action of whatever the view model posts, with no arguments.
        viewModel.destinations.observe(viewLifecycleOwner) { destination: Destination ->
            NavHostFragment.findNavController(this).navigate(destination.actionId)
        }
        viewModel.loading.observe(viewLifecycleOwner) { setLoading(it) }
        viewModel.messages.observe(viewLifecycleOwner) { showMessage(it) }
    }

    override fun initI18nStringResources() {
        // Without a binding, e.g. after onDestroyView, no labels are set.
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
        /** GoogleSignInResultListener's request code. */
        private const val GOOGLE_SIGN_IN_REQUEST = 7878

        /**
         * The root view must be a ConstraintLayout, or the cast throws ClassCastException; the
         * other views are looked up by id in the order the binding's constructor takes them.
         */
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
