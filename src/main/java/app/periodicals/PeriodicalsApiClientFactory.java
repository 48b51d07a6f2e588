/*
 * Supplies the periodicals API client: each get() builds a new PeriodicalsApiClient for the base
 * URL returned by BaseUrls.get and never reuses an earlier one.
 */
package app.periodicals;

import app.periodicals.api.PeriodicalsApiClient;

import javax.inject.Provider;

public final class PeriodicalsApiClientFactory implements Provider {
    public final PeriodicalsModule module;

    @Override
    public Object get() {
        return new PeriodicalsApiClient(app.network.BaseUrls.get("https://api.example/"));
    }

    public PeriodicalsApiClientFactory(PeriodicalsModule module) {
        this.module = module;
    }
}
