package app.readings.days;

import android.content.Context;

import ralleno.esd.ssplus.components.readings.repo.ReadingsRoomDb;

import m.r.c.j_2;

import java.util.Objects;

public final class ApiModule_ProvideDbFactory
implements l.a.a_2 {
    public final ApiModule module;
    public final l.a.a_2<Context> contextProvider;

    @Override
    public Object get() {
        ApiModule apiModule = this.module;
        // The context provider is queried before the module null check, so it runs even when the
        // module is null.
        Context context = this.contextProvider.get();
        Objects.requireNonNull(apiModule);
        j_2.e(context, "context");
        ReadingsRoomDb instance = ReadingsRoomDb.Companion.getInstance(context);
        // A null database fails here with this message at provision time, not later at first use.
        Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    public ApiModule_ProvideDbFactory(ApiModule apiModule, l.a.a_2<Context> contextProvider) {
        this.module = apiModule;
        this.contextProvider = contextProvider;
    }
}
