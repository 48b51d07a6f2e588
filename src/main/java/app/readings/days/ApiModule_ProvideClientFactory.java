/*
 * Supplies a new ReadingsApiClient on each get call, built from the base URL that BaseUrls returns
 * for a fixed address, after rejecting a null module.
 */
package app.readings.days;

import app.readings.api.ReadingsApiClient;

import java.util.Objects;

import javax.inject.Provider;

public final class ApiModule_ProvideClientFactory
implements Provider {
    public final ApiModule module;

    @Override
    public Object get() {
        ApiModule apiModule = this.module;
        Objects.requireNonNull(apiModule);
        return new ReadingsApiClient(app.network.BaseUrls.get("https://api.example/"));
    }

    public ApiModule_ProvideClientFactory(ApiModule apiModule) {
        this.module = apiModule;
    }

}
