package ralleno.esd.ssplus.components.startup.navigation

import ralleno.esd.bag.R

/**
 * Where a startup screen (splash, welcome, auth, app benefits, demographic, initializer) goes next.
 * The navigating constants carry the graph's global action; DATE_PICKER, IMAGE_CHOOSER, PICK_PHOTO,
 * TAKE_PHOTO and SETTINGS are handled in code by the screen that posts them and carry 0.
 */
enum class Destination(val actionId: Int) {
    WELCOME(R.id.globalToWelcome),
    MAIN(R.id.globalToMain),
    DEMOGRAPHIC(R.id.globalToDemographic),
    APP_BENEFITS(R.id.globalToAppBenefits),
    ABOUT_APP(R.id.globalToAboutApp),
    AUTH(R.id.globalToAuth),
    REGISTRATION(R.id.globalToRegistration),
    FORGOT_PASSWORD(R.id.globalToForgotPassword),
    INITIALIZER(R.id.globalToInitializer),
    DATE_PICKER(0),
    IMAGE_CHOOSER(0),
    PICK_PHOTO(0),
    TAKE_PHOTO(0),
    SETTINGS(0)
}
