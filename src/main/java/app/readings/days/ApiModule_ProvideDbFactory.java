/*
 * Supplies the ReadingsRoomDb that the companion getInstance returns for a context drawn from the
 * injected provider on each get call. A null module, context or database makes get throw rather
 * than return null.
 */
package app.readings.days;

import android.content.Context;

import ralleno.esd.ssplus.components.readings.repo.ReadingsRoomDb;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ApiModule_ProvideDbFactory
implements Provider {
    public final ApiModule module;
    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        ApiModule apiModule = this.module;
        // The context provider is called before the module check, so it runs even when get then
        // fails on a null module.
        Context context = this.contextProvider.get();
        Objects.requireNonNull(apiModule);
        Intrinsics.checkNotNullParameter(context, "context");
        ReadingsRoomDb instance = ReadingsRoomDb.Companion.getInstance(context);
        Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    public ApiModule_ProvideDbFactory(ApiModule apiModule, Provider<Context> contextProvider) {
        this.module = apiModule;
        this.contextProvider = contextProvider;
    }
}
