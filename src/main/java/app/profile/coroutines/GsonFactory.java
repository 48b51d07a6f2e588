package app.profile.coroutines;

import l.a.a_2;

/**
 * Each get() builds a fresh instance; nothing is cached here.
 */
public final class GsonFactory implements a_2<j.g.d.k_2> {
    public final AppModule module;

    public GsonFactory(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public j.g.d.k_2 get() {
        return new j.g.d.l_2().a();
    }
}
