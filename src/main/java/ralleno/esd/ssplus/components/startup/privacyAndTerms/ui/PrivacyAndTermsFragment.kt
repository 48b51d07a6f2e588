package ralleno.esd.ssplus.components.startup.privacyAndTerms.ui

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar

import app.common.ui.BaseMvvmFragment
import app.startup.privacy.ui.PrivacyAndTermsFragmentArgs
import app.startup.privacy.ui.PrivacyBackClickListener

import ralleno.esd.bag.R

/**
 * Privacy policy / terms of use screen (graph destinations privacyAndTermsFragment and
 * privacyAndTermsFragmentMainGraph): static text, chosen by the screen type the registration's
 * links and the drawer pass (PrivacyAndTermsFragmentArgs.screenType), under a toolbar titled after
 * it whose up button goes back.
 */
class PrivacyAndTermsFragment : BaseMvvmFragment(R.layout.fragment_web_page) {

    enum class ScreenType {
        PRIVACY_POLICY,
        TERMS_OF_USE
    }

    /** The avatar with the daily progress ring (PrivacyAvatarObserver); this layout has none. */
    var progressAvatarView: View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = PrivacyAndTermsFragmentArgs.fromBundle(arguments ?: Bundle())
        val (titleRes, textRes) = when (args.screenType) {
            ScreenType.TERMS_OF_USE -> R.string.terms_nav_title to R.string.terms_of_use_text
            else -> R.string.privacy_nav_title to R.string.privacy_policy_text
        }
        val toolbar = view.findViewById<Toolbar>(R.id.web_page_tb)
        toolbar.title = getI18n().t(getString(titleRes))
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationOnClickListener(PrivacyBackClickListener(this))
        view.findViewById<View>(R.id.web_page_progress).visibility = View.GONE
        val text = android.text.TextUtils.htmlEncode(getI18n().t(getString(textRes)))
        view.findViewById<WebView>(R.id.web_page_wv)
            .loadDataWithBaseURL(null, "<html><body><p>$text</p></body></html>", "text/html", "utf-8", null)
    }
}
