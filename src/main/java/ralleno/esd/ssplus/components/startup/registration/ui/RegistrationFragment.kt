/*
 * Collects an e-mail, a password and its repeat into RegistrationViewModel through text watchers.
 * submitEnabled drives the submit button, and navigation events become global actions with the
 * arguments they need. The three input layouts are looked up once in onViewCreated and kept in
 * fields, always in the order e-mail, password, repeat, which the destructuring and
 * initI18nStringResources rely on; onDestroyView empties the list. initI18nStringResources also
 * builds the agreement sentence with two tappable spans. submit reads the view model's current
 * values and launches registration in the view's lifecycle scope.
 */
package ralleno.esd.ssplus.components.startup.registration.ui

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment

import app.common.ui.BaseMvvmFragment
import app.di.vm.ViewModelFactoryImpl
import app.registration.coroutines.registerUser
import app.registration.ui.AuthorizationClickListener
import app.registration.ui.BackClickListener
import app.registration.ui.CheckedChangeListener
import app.registration.ui.EditorActionListener
import app.registration.ui.PrivacyPolicySpan
import app.registration.ui.RegistrationFragmentArgs
import app.registration.ui.SubmitClickListener
import app.registration.ui.TermsOfUseSpan
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch

import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.startup.privacyAndTerms.ui.PrivacyAndTermsFragment
import ralleno.esd.ssplus.components.startup.registration.RegistrationViewModel
import ralleno.esd.ssplus.core.ui.widget.CustomButton
import kotlin.reflect.KProperty

/**
 * Registration with e-mail and password: e-mail, password, its repeat and the accepted terms
 * (links to the privacy policy and terms of use) enable the submit button; a registered user goes
 * to the app benefits tour.
 */
class RegistrationFragment : BaseMvvmFragment(R.layout.fragment_startup_registration) {

    /** Where the screen leads. */
    enum class Destination(val actionId: Int) {
        APP_BENEFITS(R.id.globalToAppBenefits),
        AUTHORIZATION(R.id.globalToAuth),
        /**
         * PRIVACY_POLICY and TERMS_OF_USE share one action; the screenType argument added in
         * onBindLiveData decides which text the privacy-and-terms screen shows.
         */
        PRIVACY_POLICY(R.id.globalToPrivacyAndTerms),
        TERMS_OF_USE(R.id.globalToPrivacyAndTerms)
    }

    lateinit var vmFactory: ViewModelFactoryImpl
    lateinit var viewModel: RegistrationViewModel

    /**
     * Empty whenever no view exists, so its size tells initI18nStringResources whether the layouts
     * can be labelled.
     */
    private var fields: List<TextInputLayout> = emptyList()

    override fun createViewModel() {
        viewModel = ViewModelProvider(this, vmFactory).get(RegistrationViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Index 0 is e-mail, 1 is password and 2 is the repeat; the destructuring and the hint
        // indices below depend on this order.
        fields = listOf(R.id.startup_registration_email_field, R.id.startup_registration_psw_field,
            R.id.startup_registration_psw_repeat_field).map { view.findViewById(it) }
        // Filled before super.onViewCreated, so code reached from the base class during that call
        // already sees the three layouts.
        super.onViewCreated(view, savedInstanceState)
        val (email, password, repeat) = fields
        email.editText?.doAfterTextChanged { viewModel.email.value = it?.toString() }
        password.editText?.doAfterTextChanged { viewModel.password.value = it?.toString() }
        // The repeat field feeds confirmPassword, which the view model can compare against
        // password when deciding submitEnabled.
        repeat.editText?.doAfterTextChanged { viewModel.confirmPassword.value = it?.toString() }
        // The editor action is attached to the repeat field only; the e-mail and password fields
        // keep their default keyboard behaviour.
        repeat.editText?.setOnEditorActionListener(EditorActionListener(this))
        // As with typing, setText fires the e-mail watcher above, so a prefilled argument reaches
        // viewModel.email straight away.
        arguments?.let { RegistrationFragmentArgs.fromBundle(it).email }?.let { email.editText?.setText(it) }
        view.findViewById<CheckBox>(R.id.startup_registration_agree_cb).setOnCheckedChangeListener(CheckedChangeListener(this))
        view.findViewById<View>(R.id.startup_registration_btn_up_iv).setOnClickListener(BackClickListener(this))
        view.findViewById<View>(R.id.startup_registration_register_btn).setOnClickListener(SubmitClickListener(this))
        view.findViewById<View>(R.id.startup_registration_authorize_tv).setOnClickListener(AuthorizationClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fields = emptyList()
    }

    override fun onBindLiveData() {
        viewModel.navigation.observe(viewLifecycleOwner) { destination: Destination ->
            val args = Bundle()
            when (destination) {
                // A Kotlin enum is Serializable, so the ScreenType constant can go into the bundle
                // under "screenType".
                Destination.PRIVACY_POLICY -> args.putSerializable("screenType", PrivacyAndTermsFragment.ScreenType.PRIVACY_POLICY)
                Destination.TERMS_OF_USE -> args.putSerializable("screenType", PrivacyAndTermsFragment.ScreenType.TERMS_OF_USE)
                // Passes the trimmed e-mail on, so the sign-in screen can prefill it; it is null
                // if the field was never edited.
                Destination.AUTHORIZATION -> args.putString("email", viewModel.email.value?.trim())
                else -> {}
            }
            // APP_BENEFITS gets an empty bundle, since no branch of the when adds anything for it.
            NavHostFragment.findNavController(this).navigate(destination.actionId, args)
        }
        viewModel.submitEnabled.observe(viewLifecycleOwner) {
            view?.findViewById<CustomButton>(R.id.startup_registration_register_btn)?.setActive(it)
        }
        viewModel.loading.observe(viewLifecycleOwner) { setLoading(it) }
        viewModel.messages.observe(viewLifecycleOwner) { showMessage(it) }
    }

    override fun initI18nStringResources() {
        val root = view ?: return
        t(root.findViewById<TextView>(R.id.startup_registration_title_tv), R.string.registration_title)
        t(root.findViewById<TextView>(R.id.startup_registration_description_tv), R.string.registration_description)
        // After onDestroyView the list is empty and indexing would throw, so the hints are set
        // only while all three layouts are held.
        if (fields.size == 3) {
            t(fields[0], R.string.auth_email_hint)
            t(fields[1], R.string.auth_password_hint)
            t(fields[2], R.string.registration_password_repeat_hint)
        }
        t(root.findViewById<CustomButton>(R.id.startup_registration_register_btn), R.string.registration_submit_btn)
        t(root.findViewById<TextView>(R.id.startup_registration_authorize_tv), R.string.forgot_password_authorization)
        // "I accept the privacy policy and the terms of use", each link a span
        val privacy = t(R.string.registration_privacy_policy)
        val terms = t(R.string.registration_terms_of_use)
        // Built as agree, space, privacy link, space, "and", space, terms link. append with a span
        // object and SPAN_EXCLUSIVE_EXCLUSIVE covers exactly the appended link text, so text typed
        // next to a link would not join the span.
        val text = SpannableStringBuilder(t(R.string.registration_agree)).append(' ')
        text.append(privacy, PrivacyPolicySpan(this), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.append(' ').append(t(R.string.registration_and)).append(' ')
        text.append(terms, TermsOfUseSpan(this), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        root.findViewById<TextView>(R.id.startup_registration_agree_tv).apply {
            setText(text)
            // LinkMovementMethod passes taps on the text to clickable spans in it; without it the
            // two link spans would not react.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /** Registers the form's e-mail and password when the form is valid. */
    fun submit() {
        hideKeyboard()
        // Only an exact true passes, so a null submitEnabled, before any value is set, also blocks
        // registration.
        if (viewModel.submitEnabled.value != true) return
        val email = viewModel.email.value.orEmpty().trim()
        // Unlike the e-mail, the password is not trimmed, so leading or trailing spaces stay part
        // of it.
        val password = viewModel.password.value.orEmpty()
        viewModel.showLoading()
        // Tied to the view's lifecycle, so leaving the screen cancels the registration coroutine.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.registerUser(email, password) }
    }

    companion object {
        @JvmField
        val bindingProperties: Array<KProperty<Any>> = arrayOf()
    }
}
