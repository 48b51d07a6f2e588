/*
 * Supplies a ProfileApi by taking a Retrofit instance from the injected provider and having
 * Retrofit generate the interface implementation on each call.
 */
package app.profile.coroutines;

import app.profile.network.ProfileApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BackOfficeApiServiceFactory implements Provider<ProfileApi> {
    public final AppModule module;
    public final Provider<Retrofit> retrofitProvider;

    public BackOfficeApiServiceFactory(AppModule appModule, Provider<Retrofit> retrofitProvider) {
        this.module = appModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ProfileApi get() {
        Retrofit retrofit = this.retrofitProvider.get();
        // Retrofit returns a dynamic proxy whose methods map to the annotated endpoints declared
        // on ProfileApi.
        return (ProfileApi) retrofit.create(ProfileApi.class);
    }
}
