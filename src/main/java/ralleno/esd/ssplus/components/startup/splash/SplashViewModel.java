/*
 * Holds the profile repository and a one-shot event stream of navigation destinations, which
 * SplashFragment observes and follows to leave the splash screen.
 */
package ralleno.esd.ssplus.components.startup.splash;

import app.i18n.SingleLiveEvent;
import app.profile.repo.ProfileRepo;

import ralleno.esd.ssplus.components.startup.navigation.Destination;
import ralleno.esd.ssplus.core.base.BaseViewModel;

public final class SplashViewModel extends BaseViewModel {
    public final ProfileRepo profileRepo;
    public final SingleLiveEvent<Destination> destinations;

    public SplashViewModel(ProfileRepo profileRepo) {
        super();
        this.profileRepo = profileRepo;
        destinations = new SingleLiveEvent<>();
    }
}
