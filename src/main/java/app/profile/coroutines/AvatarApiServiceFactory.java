/*
 * Supplies an AvatarApi by taking a Retrofit instance from the injected provider on each call and
 * letting Retrofit generate the interface implementation.
 */
package app.profile.coroutines;

import app.profile.repo.AvatarApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AvatarApiServiceFactory implements Provider<AvatarApi> {
    public final AppModule module;
    public final Provider<Retrofit> retrofitProvider;

    public AvatarApiServiceFactory(AppModule appModule, Provider<Retrofit> retrofitProvider) {
        this.module = appModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AvatarApi get() {
        Retrofit retrofit = this.retrofitProvider.get();
        // Retrofit returns a dynamic proxy whose methods map to the annotated endpoints declared
        // on AvatarApi.
        return (AvatarApi) retrofit.create(AvatarApi.class);
    }
}
