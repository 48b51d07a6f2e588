package ralleno.esd.ssplus.services;

import javax.inject.Inject;

/**
 * The app-wide service the reading day screen has injected (ReadingDayFragment.appService). Nothing
 * in the tree calls a member of it, so it holds none.
 */
public final class AppService {
    @Inject
    public AppService() {
    }
}
