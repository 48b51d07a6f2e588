package app.profile.coroutines;

import app.profile.repo.AvatarApi;

import l.a.a_2;

/**
 * The base URL that AvatarApi calls reach depends on which instance retrofitProvider is wired to.
 */
public final class AvatarApiServiceFactory implements a_2<AvatarApi> {
    public final AppModule module;
    public final a_2<r.z> retrofitProvider;

    public AvatarApiServiceFactory(AppModule appModule, a_2<r.z> retrofitProvider) {
        this.module = appModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AvatarApi get() {
        r.z retrofit = this.retrofitProvider.get();
        return (AvatarApi) retrofit.b(AvatarApi.class);
    }
}
