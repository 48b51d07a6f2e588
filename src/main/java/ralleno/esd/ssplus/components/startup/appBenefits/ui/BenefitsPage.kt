package ralleno.esd.ssplus.components.startup.appBenefits.ui

import ralleno.esd.bag.R

/** One page of the app benefits tour: its background, icon, picture and the text key it shows. */
enum class BenefitsPage(val backgroundRes: Int, val iconRes: Int, val imageRes: Int, val descriptionTextKey: Int) {
    READ(R.drawable.bg_startup_benefit_read, R.drawable.ic_startup_benefit_icon, R.drawable.img_startup_benefit, R.string.app_benefits_read),
    STUDY(R.drawable.bg_startup_benefit_study, R.drawable.ic_startup_benefit_icon, R.drawable.img_startup_benefit, R.string.app_benefits_study),
    PROGRESS(R.drawable.bg_startup_benefit_progress, R.drawable.ic_startup_benefit_icon, R.drawable.img_startup_benefit, R.string.app_benefits_progress)
}
