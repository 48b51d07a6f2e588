/*
 * Creates a new GalteTraViewModel on every get(), passing it whatever repository repoProvider
 * returns at that moment. Whether view models share one repository depends on that provider, not
 * on this class.
 */
package app.pelterio;

import app.pelterio.data.PelteRioRepo;

public final class GalteTraViewModelFactory implements javax.inject.Provider {

    public final javax.inject.Provider<PelteRioRepo> repoProvider;


    public GalteTraViewModelFactory(javax.inject.Provider<PelteRioRepo> repoProvider) {
        this.repoProvider = repoProvider;
    }

    @Override
    public Object get() {
        PelteRioRepo pelteRioRepo = repoProvider.get();
        return new GalteTraViewModel(pelteRioRepo);
    }
}
