/*
 * Room database implementation for the single `profile` table at schema version 2.
 * `createOpenHelper` builds a RoomOpenHelper whose delegate creates, drops, validates and opens
 * the schema, then hands it to the configured SQLite helper factory. The open callback stores the
 * live database and starts the invalidation tracker, which watches only `profile`.
 * `clearAllTables` wipes that table. `profileDao` lazily builds one DAO bound to this database and
 * shares it across threads.
 */
package ralleno.esd.ssplus.components.profile.repo;

import android.content.Context;

import app.profile.dao.ProfileDao;
import app.profile.dao.ProfileDaoImpl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class ProfileRoomDb_Impl extends ProfileRoomDb {
  /**
   * Volatile so the unlocked read in profileDao sees a DAO built completely by another thread.
   */
  private volatile ProfileDao _profileDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version this helper opens or migrates to.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`id` TEXT NOT NULL, `firstName` TEXT, `gender` TEXT, `birthDate` TEXT, `countryId` TEXT, `city` TEXT, `church` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash at fixed row id 42; it equals the first hash passed to
        // RoomOpenHelper below, which Room compares on later opens to detect a schema that no
        // longer matches.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1d5ce31b60b29f0ee1ec3542fbdc8e99')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `profile`");
        // Registered callbacks are only null-checked here; none of their methods is called.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored before the tracker is initialised, and both happen before
        // user callbacks receive it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Unlike create and drop, open forwards the database to every registered callback.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Rebuilds the expected schema so it can be compared with what SQLite reports. For
        // example, `id` is TEXT, not null, at primary-key position 1, and every other column is a
        // nullable TEXT with position 0.
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(7);
        _columnsProfile.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsProfile.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsProfile.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsProfile.put("birthDate", new TableInfo.Column("birthDate", "TEXT", false, 0, null, 1));
        _columnsProfile.put("countryId", new TableInfo.Column("countryId", "TEXT", false, 0, null, 1));
        _columnsProfile.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsProfile.put("church", new TableInfo.Column("church", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final TableInfo _existingProfile = TableInfo.read(_db, "profile");
        // Any difference in columns, foreign keys or indices gives a failed result whose message
        // shows both schemas for diagnosis.
        if (! _infoProfile.equals(_existingProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "profile(app.profile.repo.model.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1d5ce31b60b29f0ee1ec3542fbdc8e99", "0f62260b0c486264af98d15dd8e18359");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The context is checked only after the delegate is built, and before any helper is created.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only `profile` is observed; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "profile");
  }

  @Override
  public void clearAllTables() {
    // Blocking database work is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `profile`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs even if the delete failed, because it sits in `finally`.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists, per DAO class, the type converters its implementation needs Room to supply.
    _typeConvertersMap.put(ProfileDao.class, ProfileDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ProfileDao profileDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each creating one.
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDaoImpl(this);
        }
        return _profileDao;
      }
    }
  }
}
