package ralleno.esd.ssplus.components.startup.privacyAndTerms.ui

import androidx.fragment.app.Fragment

/**
 * Privacy policy / terms of use screen (graph destinations privacyAndTermsFragment and
 * privacyAndTermsFragmentMainGraph). Only what the shell's callers use is written so far: the
 * screen type the drawer passes (PrivacyAndTermsFragmentArgs.screenType). The page itself belongs
 * to the account screens (job A7).
 */
class PrivacyAndTermsFragment : Fragment() {

    enum class ScreenType {
        PRIVACY_POLICY,
        TERMS_OF_USE
    }
}
