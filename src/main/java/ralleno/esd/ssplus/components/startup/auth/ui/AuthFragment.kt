/*
 * Handles sign-in with e-mail and password on top of BaseMvvmFragment's createViewModel and
 * onBindLiveData hooks. Text changes flow one way into AuthViewModel's email and password. The
 * view model's formValid, destinations, loading and messages flow back into the button state, the
 * navigation, the progress and the messages. submit runs the sign-in in a coroutine on the view
 * lifecycle and then hands routing to the view model. The two field references live only as long
 * as the view does.
 */
package ralleno.esd.ssplus.components.startup.auth.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment

import app.common.ui.BaseMvvmFragment
import app.common.ui.MessageData.LocalizedToastMessage
import app.di.vm.ViewModelFactoryImpl
import app.profile.repo.ProfileRepo
import app.registration.result.ApiResult
import com.google.android.material.textfield.TextInputLayout
import d.a.a.a.i.auth.ui.AuthBackClickListener
import d.a.a.a.i.auth.ui.AuthEditorActionListener
import d.a.a.a.i.auth.ui.AuthForgotPasswordClickListener
import d.a.a.a.i.auth.ui.AuthFragmentArgs
import d.a.a.a.i.auth.ui.AuthRegistrationClickListener
import d.a.a.a.i.auth.ui.AuthSubmitClickListener
import kotlinx.coroutines.launch

import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.startup.auth.AuthViewModel
import ralleno.esd.ssplus.components.startup.navigation.Destination
import ralleno.esd.ssplus.core.ui.widget.CustomButton
import kotlin.reflect.KProperty

/**
 * Sign-in with e-mail and password. The fields are mirrored into AuthViewModel, whose formValid
 * enables the submit button; submit() signs in through ProfileRepo and, on success, lets the view
 * model check the profile and post the next destination. Links lead to forgot password and
 * registration.
 */
class AuthFragment : BaseMvvmFragment(R.layout.fragment_startup_auth) {

    lateinit var vmFactory: ViewModelFactoryImpl
    lateinit var profileRepo: ProfileRepo
    lateinit var viewModel: AuthViewModel

    /**
     * Nullable so they can be dropped in onDestroyView. initI18nStringResources skips a hint while
     * its field is null.
     */
    private var emailField: TextInputLayout? = null
    private var passwordField: TextInputLayout? = null

    override fun createViewModel() {
        viewModel = ViewModelProvider(this, vmFactory).get(AuthViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val email = view.findViewById<TextInputLayout>(R.id.startup_auth_email_field)
        val password = view.findViewById<TextInputLayout>(R.id.startup_auth_psw_field)
        // Stored before super.onViewCreated, so the references are set for anything the base class
        // runs from there.
        emailField = email
        passwordField = password
        super.onViewCreated(view, savedInstanceState)
        // Every edit is copied into the view model; a null Editable becomes null.
        email.editText?.doAfterTextChanged { viewModel.email.value = it?.toString() }
        password.editText?.doAfterTextChanged { viewModel.password.value = it?.toString() }
        password.editText?.setOnEditorActionListener(AuthEditorActionListener(this))
        // A passed e-mail is typed into the field. setText fires the watcher above, so
        // viewModel.email receives it too.
        arguments?.let { AuthFragmentArgs.fromBundle(it).email }?.let { email.editText?.setText(it) }
        view.findViewById<View>(R.id.startup_auth_btn_up_iv).setOnClickListener(AuthBackClickListener(this))
        view.findViewById<View>(R.id.startup_auth_authorize_btn).setOnClickListener(AuthSubmitClickListener(this))
        view.findViewById<View>(R.id.startup_auth_forgot_psw_tv).setOnClickListener(AuthForgotPasswordClickListener(this))
        view.findViewById<View>(R.id.startup_auth_registration_tv).setOnClickListener(AuthRegistrationClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        emailField = null
        passwordField = null
    }

    override fun onBindLiveData() {
        // Forgot password and registration receive the current e-mail under "email", so it carries
        // over. Every other destination navigates without arguments.
        viewModel.destinations.observe(viewLifecycleOwner) { destination: Destination ->
            val args = if (destination == Destination.FORGOT_PASSWORD || destination == Destination.REGISTRATION)
                Bundle().apply { putString("email", viewModel.email.value) } else null
            NavHostFragment.findNavController(this).navigate(destination.actionId, args)
        }
        viewModel.formValid.observe(viewLifecycleOwner) {
            view?.findViewById<CustomButton>(R.id.startup_auth_authorize_btn)?.setActive(it)
        }
        viewModel.loading.observe(viewLifecycleOwner) { setLoading(it) }
        viewModel.messages.observe(viewLifecycleOwner) { showMessage(it) }
    }

    override fun initI18nStringResources() {
        // Does nothing when there is no view.
        val root = view ?: return
        t(root.findViewById<TextView>(R.id.startup_auth_title_tv), R.string.auth_title)
        emailField?.let { t(it, R.string.auth_email_hint) }
        passwordField?.let { t(it, R.string.auth_password_hint) }
        t(root.findViewById<TextView>(R.id.startup_auth_forgot_psw_tv), R.string.auth_forgot_password)
        t(root.findViewById<CustomButton>(R.id.startup_auth_authorize_btn), R.string.auth_submit_btn)
        t(root.findViewById<TextView>(R.id.startup_auth_registration_tv), R.string.auth_registration)
    }

    /** Signs in with the form's e-mail and password when the form is valid. */
    fun submit() {
        hideKeyboard()
        // A null formValid counts as invalid. The keyboard is hidden either way.
        if (viewModel.formValid.value != true) return
        // Only the e-mail is trimmed of surrounding spaces; the password is sent as typed.
        val login = viewModel.email.value.orEmpty().trim()
        val password = viewModel.password.value.orEmpty()
        viewModel.showLoading()
        // The coroutine belongs to the view lifecycle. If the view is destroyed during the
        // request, the coroutine is cancelled and the steps after the call do not run.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = profileRepo.firebaseLoginWithCredentials(login, password)
            // An error shows its localized message, and success lets the view model check the
            // profile and route. Any other result only ends the loading.
            if (result is ApiResult.GenericError)
                viewModel.showMessage(LocalizedToastMessage(result.messageI18nKeyResId))
            else if (result is ApiResult.Success)
                viewModel.routeAfterProfileCheck()
            viewModel.hideLoading()
        }
    }

    companion object {
        /**
         * Empty, because this fragment lists no delegated properties.
         */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf()
    }
}
