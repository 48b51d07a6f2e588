package ralleno.esd.ssplus.components.startup.privacyAndTerms.ui

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar

import android.view.Gravity
import androidx.lifecycle.ViewModelProvider
import app.common.ui.AvatarLoaderVm
import app.common.ui.BaseMvvmFragment
import app.startup.privacy.ui.PrivacyAcceptClickListener
import app.startup.privacy.ui.PrivacyAndTermsFragmentArgs
import app.startup.privacy.ui.PrivacyAvatarObserver
import app.startup.privacy.ui.PrivacyBackClickListener
import app.startup.privacy.ui.PrivacyEasterEggLongClickListener
import app.startup.privacy.ui.PrivacyProfileNavigationClickListener
import ralleno.esd.ssplus.core.MainActivity

import ralleno.esd.bag.R

/**
 * Privacy policy / terms of use screen (graph destinations privacyAndTermsFragment and
 * privacyAndTermsFragmentMainGraph): static text, chosen by the screen type the registration's
 * links and the drawer pass (PrivacyAndTermsFragmentArgs.screenType), under a toolbar titled after
 * it whose up button goes back (in the main part: opens the drawer, next to the avatar).
 */
class PrivacyAndTermsFragment : BaseMvvmFragment(R.layout.fragment_web_page) {

    enum class ScreenType {
        PRIVACY_POLICY,
        TERMS_OF_USE
    }

    /** The avatar with the daily progress ring (PrivacyAvatarObserver), in the main part's toolbar. */
    @JvmField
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
        if (args.fromMainGraph) {
            // in the main part (drawer items 15, 16): the menu opens the drawer, the avatar the profile
            toolbar.setNavigationIcon(R.drawable.ic_main_menu)
            toolbar.setNavigationOnClickListener(PrivacyAcceptClickListener(this))
            progressAvatarView = layoutInflater.inflate(R.layout.view_common_progress_avatar, toolbar, false).also {
                toolbar.addView(it, Toolbar.LayoutParams(Gravity.END))
                it.findViewById<View>(R.id.common_progress_avatar_iv).setOnClickListener(PrivacyProfileNavigationClickListener(this))
            }
            val avatarLoaderVm = ViewModelProvider(requireActivity(), (requireActivity() as MainActivity).vmFactory)[AvatarLoaderVm::class.java]
            avatarLoaderVm.avatar.observe(viewLifecycleOwner, PrivacyAvatarObserver(this))
            avatarLoaderVm.loadAvatarData()
        } else {
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            toolbar.setNavigationOnClickListener(PrivacyBackClickListener(this))
        }
        toolbar.setOnLongClickListener(PrivacyEasterEggLongClickListener(this))
        view.findViewById<View>(R.id.web_page_progress).visibility = View.GONE
        val text = android.text.TextUtils.htmlEncode(getI18n().t(getString(textRes)))
        view.findViewById<WebView>(R.id.web_page_wv)
            .loadDataWithBaseURL(null, "<html><body><p>$text</p></body></html>", "text/html", "utf-8", null)
    }
}
