/*
 * Builds a new PeriodicalsViewModel on each get() call, passing it the PeriodicalsRepo that the
 * injected provider resolves at that moment.
 */
package app.periodicals;

import app.periodicals.api.PeriodicalsRepo;

import javax.inject.Provider;

public final class PeriodicalsRepositoryFactory implements Provider {
    public final Provider<PeriodicalsRepo> apiProvider;

    @Override
    public Object get() {
        PeriodicalsRepo api = apiProvider.get();
        return new PeriodicalsViewModel(api);
    }

    public PeriodicalsRepositoryFactory(Provider<PeriodicalsRepo> apiProvider) {
        this.apiProvider = apiProvider;
    }
}
