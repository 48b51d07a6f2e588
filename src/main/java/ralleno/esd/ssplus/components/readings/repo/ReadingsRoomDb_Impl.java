/*
 * Concrete database for the four reading tables. createOpenHelper gives Room a RoomOpenHelper
 * delegate that creates, drops, validates and opens the schema at version 4.
 * createInvalidationTracker lists the same tables so observers hear about writes, and
 * clearAllTables empties them in one transaction. Each DAO accessor builds its implementation once
 * per database and caches it in a volatile field. The four table names are repeated in create,
 * drop, validation, tracker and clear, and must stay in step.
 */
package ralleno.esd.ssplus.components.readings.repo;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.reading.dao.ReadingDao;
import app.reading.dao.ReadingDaoImpl;
import app.reading.dao.ReadingDayBookmarkDao;
import app.reading.dao.ReadingDayBookmarkDaoImpl;
import app.reading.dao.ReadingDayCompletedDao;
import app.reading.dao.ReadingDayDao;
import app.reading.dao.ReadingDayDaoImpl;
import app.reading.dao.ReadingProgressDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ReadingsRoomDb_Impl extends ReadingsRoomDb {
  /**
   * Volatile so a DAO published inside the synchronized block is seen fully built by threads that
   * take the unlocked fast path.
   */
  private volatile ReadingDao _readingDao;

  private volatile ReadingDayDao _readingDayDao;

  private volatile ReadingDayBookmarkDao _readingDayBookmarkDao;

  private volatile ReadingDayCompletedDao _readingDayCompletedDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 4 here must match DB_VERSION. The first hash string after the delegate is the one
    // createAllTables writes into room_master_table, and Room compares it on open to catch a
    // schema change made without a version bump.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Text primary key on id; cover_url is the only nullable column, which validation below
        // also expects.
        db.execSQL("CREATE TABLE IF NOT EXISTS `readings` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `author` TEXT NOT NULL, `type` INTEGER NOT NULL, `year` INTEGER NOT NULL, `lang` TEXT NOT NULL, `cover_url` TEXT, `last_modified` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // reading_id refers to a reading by value only, with no foreign key, so deleting a reading
        // does not remove its days.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reading_days` (`id` TEXT NOT NULL, `reading_id` TEXT NOT NULL, `title` TEXT NOT NULL, `date` TEXT NOT NULL, `content` TEXT NOT NULL, `audio_url` TEXT, `verse_text` TEXT, `verse_id` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT means ids of deleted bookmarks are never reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reading_day_bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day_id` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `reading_progress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day_id` TEXT NOT NULL)");
        // room_master_table keeps a single row under the fixed id 42; INSERT OR REPLACE overwrites
        // it instead of adding a second row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '298726fddbee7d067283dbd7eb0f6f3e')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops only the entity tables; room_master_table stays, and createAllTables rewrites its
        // hash row when the tables are built again.
        db.execSQL("DROP TABLE IF EXISTS `readings`");
        db.execSQL("DROP TABLE IF EXISTS `reading_days`");
        db.execSQL("DROP TABLE IF EXISTS `reading_day_bookmark`");
        db.execSQL("DROP TABLE IF EXISTS `reading_progress`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database is stored before the invalidation tracker is set up, because the tracker
        // works through it; user callbacks then run with the tracker ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes any FTS content-sync triggers before migrations run; no table here is FTS, so
        // none should be found.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // on disk, stopping at the first mismatch. Column arguments are name, type, not-null,
        // primary-key position, default and origin, so id has position 1 and every other column 0.
        final HashMap<String, TableInfo.Column> _columnsReadings = new HashMap<String, TableInfo.Column>(8);
        _columnsReadings.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsReadings.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsReadings.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, 1));
        _columnsReadings.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsReadings.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
        _columnsReadings.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, 1));
        // notNull false: a cover_url column declared NOT NULL on disk would fail this check.
        _columnsReadings.put("cover_url", new TableInfo.Column("cover_url", "TEXT", false, 0, null, 1));
        _columnsReadings.put("last_modified", new TableInfo.Column("last_modified", "INTEGER", true, 0, null, 1));
        // Empty foreign-key and index sets: the table is expected to have none.
        final HashSet _foreignKeysReadings = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesReadings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadings = new TableInfo("readings", _columnsReadings, _foreignKeysReadings, _indicesReadings);
        final TableInfo _existingReadings = TableInfo.read(db, "readings");
        // On a mismatch the message names the table and entity and prints both shapes; Room then
        // refuses to open the database.
        if (!_infoReadings.equals(_existingReadings)) {
          return new RoomOpenHelper.ValidationResult(false, "readings(ralleno.esd.ssplus.components.readings.repo.entities.Reading).\n"
                  + " Expected:\n" + _infoReadings + "\n"
                  + " Found:\n" + _existingReadings);
        }
        final HashMap<String, TableInfo.Column> _columnsReadingDays = new HashMap<String, TableInfo.Column>(8);
        _columnsReadingDays.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsReadingDays.put("reading_id", new TableInfo.Column("reading_id", "TEXT", true, 0, null, 1));
        _columnsReadingDays.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsReadingDays.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsReadingDays.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsReadingDays.put("audio_url", new TableInfo.Column("audio_url", "TEXT", false, 0, null, 1));
        _columnsReadingDays.put("verse_text", new TableInfo.Column("verse_text", "TEXT", false, 0, null, 1));
        _columnsReadingDays.put("verse_id", new TableInfo.Column("verse_id", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysReadingDays = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesReadingDays = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadingDays = new TableInfo("reading_days", _columnsReadingDays, _foreignKeysReadingDays, _indicesReadingDays);
        final TableInfo _existingReadingDays = TableInfo.read(db, "reading_days");
        if (!_infoReadingDays.equals(_existingReadingDays)) {
          return new RoomOpenHelper.ValidationResult(false, "reading_days(ralleno.esd.ssplus.components.readings.repo.entities.ReadingDay).\n"
                  + " Expected:\n" + _infoReadingDays + "\n"
                  + " Found:\n" + _existingReadingDays);
        }
        // Two columns only, so the map is sized 2.
        final HashMap<String, TableInfo.Column> _columnsReadingDayBookmark = new HashMap<String, TableInfo.Column>(2);
        _columnsReadingDayBookmark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsReadingDayBookmark.put("day_id", new TableInfo.Column("day_id", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysReadingDayBookmark = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesReadingDayBookmark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadingDayBookmark = new TableInfo("reading_day_bookmark", _columnsReadingDayBookmark, _foreignKeysReadingDayBookmark, _indicesReadingDayBookmark);
        final TableInfo _existingReadingDayBookmark = TableInfo.read(db, "reading_day_bookmark");
        if (!_infoReadingDayBookmark.equals(_existingReadingDayBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "reading_day_bookmark(ralleno.esd.ssplus.components.readings.repo.entities.ReadingDayBookmark).\n"
                  + " Expected:\n" + _infoReadingDayBookmark + "\n"
                  + " Found:\n" + _existingReadingDayBookmark);
        }
        // reading_progress is checked against the ReadingDayCompleted entity, as its failure
        // message shows.
        final HashMap<String, TableInfo.Column> _columnsReadingProgress = new HashMap<String, TableInfo.Column>(2);
        _columnsReadingProgress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsReadingProgress.put("day_id", new TableInfo.Column("day_id", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysReadingProgress = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesReadingProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadingProgress = new TableInfo("reading_progress", _columnsReadingProgress, _foreignKeysReadingProgress, _indicesReadingProgress);
        final TableInfo _existingReadingProgress = TableInfo.read(db, "reading_progress");
        if (!_infoReadingProgress.equals(_existingReadingProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "reading_progress(ralleno.esd.ssplus.components.readings.repo.entities.ReadingDayCompleted).\n"
                  + " Expected:\n" + _infoReadingProgress + "\n"
                  + " Found:\n" + _existingReadingProgress);
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "298726fddbee7d067283dbd7eb0f6f3e", "a5df34018fa83517fddcdd1abc2d7c0f");
    final Context _context = config.context;
    final String _name = config.name;
    // A null context cannot open a file-backed database, so this fails early with a clear message.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The name comes from the configuration, which getInstance fills with DB_NAME; a null name
    // would give an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The factory comes from the configuration, so the builder decides which SQLite implementation
    // opens the file.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views to map back to base
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these four tables are watched, so a write to any other table would not notify
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "readings","reading_days","reading_day_bookmark","reading_progress");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the deletes
    // and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction, so the four deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `readings`");
      _db.execSQL("DELETE FROM `reading_days`");
      _db.execSQL("DELETE FROM `reading_day_bookmark`");
      _db.execSQL("DELETE FROM `reading_progress`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after the transaction ends, so the WAL checkpoint and VACUUM follow even
      // a failed delete. SQLite rejects VACUUM inside a transaction, so it is skipped when an
      // outer caller still holds one open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs; Room uses this to
    // check that the builder supplied every required converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ReadingDao.class, ReadingDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReadingDayDao.class, ReadingDayDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReadingDayBookmarkDao.class, ReadingDayBookmarkDaoImpl.getRequiredConverters());
    // The completed-day accessor is served by ReadingProgressDao, the same class
    // readingDayCompletedDao builds below.
    _typeConvertersMap.put(ReadingDayCompletedDao.class, ReadingProgressDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ReadingDao readingDao() {
    // Double-checked locking: the unlocked read returns an existing DAO cheaply. Inside the lock
    // the field is checked again, so if two threads both saw null, the second finds the first
    // one's DAO and returns it instead of making another.
    if (_readingDao != null) {
      return _readingDao;
    } else {
      synchronized(this) {
        if(_readingDao == null) {
          _readingDao = new ReadingDaoImpl(this);
        }
        return _readingDao;
      }
    }
  }

  @Override
  public ReadingDayDao readingDayDao() {
    // Same once-only pattern as readingDao, for the day DAO.
    if (_readingDayDao != null) {
      return _readingDayDao;
    } else {
      synchronized(this) {
        if(_readingDayDao == null) {
          _readingDayDao = new ReadingDayDaoImpl(this);
        }
        return _readingDayDao;
      }
    }
  }

  @Override
  public ReadingDayBookmarkDao readingDayBookmarkDao() {
    // Same once-only pattern, for the bookmark DAO.
    if (_readingDayBookmarkDao != null) {
      return _readingDayBookmarkDao;
    } else {
      synchronized(this) {
        if(_readingDayBookmarkDao == null) {
          _readingDayBookmarkDao = new ReadingDayBookmarkDaoImpl(this);
        }
        return _readingDayBookmarkDao;
      }
    }
  }

  @Override
  public ReadingDayCompletedDao readingDayCompletedDao() {
    // Same once-only pattern; the object built is a ReadingProgressDao.
    if (_readingDayCompletedDao != null) {
      return _readingDayCompletedDao;
    } else {
      synchronized(this) {
        if(_readingDayCompletedDao == null) {
          _readingDayCompletedDao = new ReadingProgressDao(this);
        }
        return _readingDayCompletedDao;
      }
    }
  }
}
