/*
 * Opens the Room database class ProfileRoomDb, stored in a file named profile.db, using the
 * Context from the provider.
 */
package app.profile.coroutines;

import android.content.Context;

import ralleno.esd.ssplus.components.profile.repo.ProfileRoomDb;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import javax.inject.Provider;

public final class RoomDatabaseFactory implements Provider<ProfileRoomDb> {
    public final AppModule module;
    public final Provider<Context> contextProvider;

    public RoomDatabaseFactory(AppModule appModule, Provider<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public ProfileRoomDb get() {
        Context context = this.contextProvider.get();
        // Each call runs the builder again and returns a new database object; with no migrations
        // registered, Room throws on open when the schema version changes.
        RoomDatabase database = Room.databaseBuilder(context, ProfileRoomDb.class, "profile.db").build();
        return (ProfileRoomDb) database;
    }
}
