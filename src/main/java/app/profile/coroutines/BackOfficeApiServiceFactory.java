package app.profile.coroutines;

import app.profile.network.ProfileApi;

import l.a.a_2;

/**
 * The base URL that ProfileApi calls reach depends on which instance retrofitProvider is wired to.
 */
public final class BackOfficeApiServiceFactory implements a_2<ProfileApi> {
    public final AppModule module;
    public final a_2<r.z> retrofitProvider;

    public BackOfficeApiServiceFactory(AppModule appModule, a_2<r.z> retrofitProvider) {
        this.module = appModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ProfileApi get() {
        r.z retrofit = this.retrofitProvider.get();
        return (ProfileApi) retrofit.b(ProfileApi.class);
    }
}
