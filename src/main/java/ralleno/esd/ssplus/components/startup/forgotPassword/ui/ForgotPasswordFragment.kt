/*
 * Lets a user ask for a password-reset e-mail. The e-mail field's text flows into viewModel.email,
 * and the view model's flags switch the send button and the progress state on and off. Its
 * navigation events move to sign-in or registration, passing the trimmed e-mail as the "email"
 * argument. vmFactory must be set before createViewModel, and createViewModel must run before
 * onViewCreated and onBindLiveData touch viewModel. emailField exists only between onViewCreated
 * and onDestroyView. submitEmail starts the send on a coroutine tied to the view's lifecycle.
 */
package ralleno.esd.ssplus.components.startup.forgotPassword.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment

import app.common.ui.BaseMvvmFragment
import app.di.vm.ViewModelFactoryImpl
import app.startup.forgotpassword.sendResetPasswordEmail
import app.startup.forgotpassword.ui.ForgotPasswordAuthorizationClickListener
import app.startup.forgotpassword.ui.ForgotPasswordBackClickListener
import app.startup.forgotpassword.ui.ForgotPasswordEditorActionListener
import app.startup.forgotpassword.ui.ForgotPasswordFragmentArgs
import app.startup.forgotpassword.ui.ForgotPasswordRegistrationClickListener
import app.startup.forgotpassword.ui.ForgotPasswordSubmitClickListener
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch

import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.startup.forgotPassword.ForgotPasswordViewModel
import ralleno.esd.ssplus.core.base.BaseViewModel
import ralleno.esd.ssplus.core.ui.widget.CustomButton

/**
 * Forgot password: the user enters the account's e-mail and gets a reset e-mail; the send button
 * is active while the e-mail is valid (the view model's loading flag). Links lead to sign-in and
 * registration, carrying the entered e-mail.
 */
class ForgotPasswordFragment : BaseMvvmFragment(R.layout.fragment_startup_forgot_password) {

    /** Where the screen's links and a sent reset e-mail lead. */
    enum class Destination(val actionId: Int) {
        /**
         * Both constants are global actions, so they work from any point in the graph. The bundle
         * built in onBindLiveData goes along with either one.
         */
        AUTHORIZATION(R.id.globalToAuth),
        REGISTRATION(R.id.globalToRegistration)
    }

    /**
     * Must be assigned before createViewModel runs, or reading this lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vmFactory: ViewModelFactoryImpl
    lateinit var viewModel: ForgotPasswordViewModel

    /**
     * Null before onViewCreated and after onDestroyView, so initI18nStringResources only sets the
     * hint while a view exists.
     */
    private var emailField: TextInputLayout? = null

    override fun createViewModel() {
        viewModel = ViewModelProvider(this, vmFactory).get(ForgotPasswordViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stored before super.onViewCreated, so code reached from the base class during that call
        // already finds emailField set.
        val email = view.findViewById<TextInputLayout>(R.id.startup_forgot_psw_email_field)
        emailField = email
        super.onViewCreated(view, savedInstanceState)
        // Every edit pushes the raw, untrimmed text to the view model; trimming happens only when
        // the e-mail is sent or passed on.
        email.editText?.doAfterTextChanged { viewModel.email.value = it?.toString() }
        email.editText?.setOnEditorActionListener(ForgotPasswordEditorActionListener(this))
        // Prefills the field from the navigation argument, and a null argument leaves it empty.
        // setText also triggers the doAfterTextChanged watcher above, so viewModel.email receives
        // the prefilled value too.
        arguments?.let { ForgotPasswordFragmentArgs.fromBundle(it).email }?.let { email.editText?.setText(it) }
        view.findViewById<View>(R.id.startup_forgot_psw_btn_up_iv).setOnClickListener(ForgotPasswordBackClickListener(this))
        view.findViewById<View>(R.id.startup_forgot_psw_send_btn).setOnClickListener(ForgotPasswordSubmitClickListener(this))
        view.findViewById<View>(R.id.startup_forgot_psw_authorize_tv).setOnClickListener(ForgotPasswordAuthorizationClickListener(this))
        view.findViewById<View>(R.id.startup_forgot_psw_registration_tv).setOnClickListener(ForgotPasswordRegistrationClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not held while the fragment sits
        // on the back stack.
        emailField = null
    }

    override fun onBindLiveData() {
        viewModel.navigationEvent.observe(viewLifecycleOwner) { destination: Destination ->
            val args = Bundle().apply { putString("email", viewModel.email.value?.trim()) }
            NavHostFragment.findNavController(this).navigate(destination.actionId, args)
        }
        // the view model's own loading flag says whether the entered e-mail can be sent
        viewModel.loading.observe(viewLifecycleOwner) {
            // The lookup is redone on each change; if the view is already gone, the safe calls
            // make this a no-op.
            view?.findViewById<CustomButton>(R.id.startup_forgot_psw_send_btn)?.setActive(it)
        }
        (viewModel as BaseViewModel).loading.observe(viewLifecycleOwner) { setLoading(it) }
        viewModel.messages.observe(viewLifecycleOwner) { showMessage(it) }
    }

    override fun initI18nStringResources() {
        // Returns without doing anything when there is no view, e.g. before onViewCreated or after
        // onDestroyView.
        val root = view ?: return
        t(root.findViewById<TextView>(R.id.startup_forgot_psw_title_tv), R.string.forgot_password_title)
        t(root.findViewById<TextView>(R.id.startup_forgot_psw_description_tv), R.string.forgot_password_description)
        emailField?.let { t(it, R.string.auth_email_hint) }
        t(root.findViewById<CustomButton>(R.id.startup_forgot_psw_send_btn), R.string.forgot_password_send_btn)
        t(root.findViewById<TextView>(R.id.startup_forgot_psw_authorize_tv), R.string.forgot_password_authorization)
        t(root.findViewById<TextView>(R.id.startup_forgot_psw_registration_tv), R.string.auth_registration)
    }

    /** Sends the reset e-mail to the entered address when it is valid. */
    fun submitEmail() {
        hideKeyboard()
        // Only an exact true passes; a null or false flag ends the call here, after the keyboard
        // is already hidden.
        if (viewModel.loading.value != true) return
        val email = viewModel.email.value.orEmpty().trim()
        // postValue delivers on a later main-thread pass, so observers see the loading state
        // shortly after this call, not during it.
        viewModel.showLoading()
        // Runs in the view's lifecycle scope, so destroying the view cancels the coroutine.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.sendResetPasswordEmail(email) }
    }
}
