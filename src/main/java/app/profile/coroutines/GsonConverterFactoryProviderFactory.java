package app.profile.coroutines;

import l.a.a_2;

/**
 * Produces the converter type that the Avatar and BackOffice factories register.
 */
public final class GsonConverterFactoryProviderFactory implements a_2<r.e0.a.a_2> {
    public final AppModule module;

    public GsonConverterFactoryProviderFactory(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public r.e0.a.a_2 get() {
        return r.e0.a.a_2.c();
    }
}
