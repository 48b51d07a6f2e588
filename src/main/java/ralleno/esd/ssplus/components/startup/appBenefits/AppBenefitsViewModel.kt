package ralleno.esd.ssplus.components.startup.appBenefits

import androidx.lifecycle.MutableLiveData
import app.i18n.SingleLiveEvent
import app.profile.repo.ProfileRepo
import ralleno.esd.ssplus.components.startup.navigation.Destination
import ralleno.esd.ssplus.core.base.BaseViewModel

/**
 * The app benefits tour: the page shown (currentPageIndex, moved by the pager and the previous
 * button) and where the tour leads (navigationEvent; "next" marks the tour seen in profileRepo).
 */
class AppBenefitsViewModel(@JvmField val profileRepo: ProfileRepo) : BaseViewModel() {

    @JvmField
    val navigationEvent = SingleLiveEvent<Destination>()

    @JvmField
    val currentPageIndex = MutableLiveData(0)
}
