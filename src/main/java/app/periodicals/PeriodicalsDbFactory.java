/*
 * Supplies the periodicals Room database: on each get() call it resolves a Context and asks
 * PeriodicalsRoomDb.Companion.getInstance for the database.
 */
package app.periodicals;

import android.content.Context;

import ralleno.esd.ssplus.components.periodicals.repo.PeriodicalsRoomDb;

import java.util.Objects;

import javax.inject.Provider;

public final class PeriodicalsDbFactory implements Provider {
    public final PeriodicalsModule module;
    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        Context context = contextProvider.get();
        PeriodicalsRoomDb instance = PeriodicalsRoomDb.Companion.getInstance(context);
        // A null result becomes a NullPointerException carrying this message, so get() never
        // returns null.
        Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    public PeriodicalsDbFactory(PeriodicalsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }
}
