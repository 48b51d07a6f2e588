package app.pelterio;

import app.pelterio.data.PelteRioRepo;

/**
 * Returns a new view model on every call, each with the repository the provider gives at that
 * moment.
 */
public final class GalteTraViewModelFactory implements l.a.a_2 {

    public final l.a.a_2<PelteRioRepo> repoProvider;


    public GalteTraViewModelFactory(l.a.a_2<PelteRioRepo> repoProvider) {
        this.repoProvider = repoProvider;
    }

    @Override
    public Object get() {
        PelteRioRepo pelteRioRepo = repoProvider.get();
        return new GalteTraViewModel(pelteRioRepo);
    }
}
