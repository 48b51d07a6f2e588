/*
 * Backs the periodicals Room database with SQLite. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates, validates and drops the three tables and notifies callbacks, then hands
 * it to the configured open-helper factory. createInvalidationTracker names the tables whose
 * writes notify observers, clearAllTables empties them, and getRequiredTypeConverters reports each
 * DAO's converter needs. Each DAO getter lazily builds one implementation per database instance,
 * all using this instance's lock. The SQL in createAllTables, the expected columns in
 * onValidateSchema and the identity hash in both describe one schema and must change together.
 */
package ralleno.esd.ssplus.components.periodicals.repo;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.periodicals.db.dao.ArticleDao;
import app.periodicals.db.dao.ArticleDao_Impl;
import app.periodicals.db.dao.IssueDao;
import app.periodicals.db.dao.IssueDao_Impl;
import app.periodicals.db.dao.PeriodicalDao;
import app.periodicals.db.dao.PeriodicalDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class PeriodicalsRoomDb_Impl extends PeriodicalsRoomDb {
  /**
   * Lazily created by periodicalDao(). It is volatile so that the unlocked first read there sees a
   * fully built instance published by another thread.
   */
  private volatile PeriodicalDao _periodicalDao;

  /**
   * Lazily created by issueDao(), with the same volatile publication as _periodicalDao.
   */
  private volatile IssueDao _issueDao;

  /**
   * Lazily created by articleDao(), with the same volatile publication as _periodicalDao.
   */
  private volatile ArticleDao _articleDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries DB_VERSION. Room compares it with the version stored in the file to
    // decide whether to create the tables, migrate or just open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(PeriodicalsRoomDb.DB_VERSION) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names and NOT NULL flags must match onValidateSchema exactly. This table uses
        // coverUrl while the other two use cover_url. There are no foreign keys or indices, so
        // periodical_id and issue_id are plain text, and deleting a row leaves its issues or
        // articles in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `periodical_table` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `issue_table` (`id` TEXT NOT NULL, `periodical_id` TEXT NOT NULL, `title` TEXT NOT NULL, `date` TEXT NOT NULL, `year` INTEGER, `cover_url` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_table` (`id` TEXT NOT NULL, `issue_id` TEXT NOT NULL, `title` TEXT NOT NULL, `author` TEXT, `content` TEXT NOT NULL, `cover_url` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash in the master table's single row. The same hash is
        // passed to RoomOpenHelper below as both identity and legacy hash, and it is checked
        // against this row on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '01934f89b2aea8740fea05344eece0b1')");
      }

      // Drops only the entity tables and then tells each registered callback that a destructive
      // migration happened. room_master_table stays, and createAllTables later overwrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `periodical_table`");
        _db.execSQL("DROP TABLE IF EXISTS `issue_table`");
        _db.execSQL("DROP TABLE IF EXISTS `article_table`");
        // mCallbacks is null when the builder was given no callbacks, and then the notification
        // loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker is initialised before user callbacks run.
        // This means a callback's onOpen already sees a usable database with change tracking in
        // place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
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

      // Builds the expected TableInfo for each table, reads the real one with TableInfo.read, and
      // compares them in the order periodical, issue, article. The first mismatch returns a
      // failure with an Expected/Found dump, and later tables are not checked. For example, if
      // issue_table's year column were NOT NULL, it would differ from the expected notNull false,
      // and the result would name issue_table.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPeriodicalTable = new HashMap<String, TableInfo.Column>(4);
        // The arguments are name, SQL type, not-null, primary-key position (1 for the single key
        // column, 0 for others) and no default value.
        _columnsPeriodicalTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriodicalTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriodicalTable.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriodicalTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPeriodicalTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPeriodicalTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPeriodicalTable = new TableInfo("periodical_table", _columnsPeriodicalTable, _foreignKeysPeriodicalTable, _indicesPeriodicalTable);
        final TableInfo _existingPeriodicalTable = TableInfo.read(_db, "periodical_table");
        if (! _infoPeriodicalTable.equals(_existingPeriodicalTable)) {
          return new RoomOpenHelper.ValidationResult(false, "periodical_table(ralleno.esd.ssplus.components.periodicals.repo.entities.Periodical).\n"
                  + " Expected:\n" + _infoPeriodicalTable + "\n"
                  + " Found:\n" + _existingPeriodicalTable);
        }
        final HashMap<String, TableInfo.Column> _columnsIssueTable = new HashMap<String, TableInfo.Column>(6);
        _columnsIssueTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTable.put("periodical_id", new TableInfo.Column("periodical_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTable.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTable.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIssueTable.put("cover_url", new TableInfo.Column("cover_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssueTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIssueTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIssueTable = new TableInfo("issue_table", _columnsIssueTable, _foreignKeysIssueTable, _indicesIssueTable);
        final TableInfo _existingIssueTable = TableInfo.read(_db, "issue_table");
        if (! _infoIssueTable.equals(_existingIssueTable)) {
          return new RoomOpenHelper.ValidationResult(false, "issue_table(app.periodicals.db.entities.Issue).\n"
                  + " Expected:\n" + _infoIssueTable + "\n"
                  + " Found:\n" + _existingIssueTable);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleTable = new HashMap<String, TableInfo.Column>(6);
        _columnsArticleTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTable.put("issue_id", new TableInfo.Column("issue_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTable.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTable.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTable.put("cover_url", new TableInfo.Column("cover_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticleTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleTable = new TableInfo("article_table", _columnsArticleTable, _foreignKeysArticleTable, _indicesArticleTable);
        final TableInfo _existingArticleTable = TableInfo.read(_db, "article_table");
        if (! _infoArticleTable.equals(_existingArticleTable)) {
          return new RoomOpenHelper.ValidationResult(false, "article_table(app.periodicals.db.entities.Article).\n"
                  + " Expected:\n" + _infoArticleTable + "\n"
                  + " Found:\n" + _existingArticleTable);
        }
        // All three tables matched, so the open can proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "01934f89b2aea8740fea05344eece0b1", "01934f89b2aea8740fea05344eece0b1");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The SQLite helper cannot be built without a context, so this fails at once with
    // IllegalArgumentException.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The file name comes from the Room configuration, and the callback above runs creation,
    // migration and validation when the helper opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views, so the tracker watches
    // exactly the three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "periodical_table", "issue_table", "article_table");
  }

  /**
   * Empties all three tables in one transaction. It must not run on the main thread, where
   * assertNotMainThread throws.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `periodical_table`");
      _db.execSQL("DELETE FROM `issue_table`");
      _db.execSQL("DELETE FROM `article_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the log into the main file so
      // that VACUUM can shrink it. VACUUM cannot run inside a transaction, so it is skipped while
      // the caller still holds one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, so Room can check
   * that those converters were supplied to the builder.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PeriodicalDao.class, PeriodicalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IssueDao.class, IssueDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArticleDao.class, ArticleDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Uses double-checked locking. The unlocked read serves the usual case, and the re-check under
   * the lock stops two threads from building two DAOs. It locks on this, as the other two getters
   * do.
   */
  @Override
  public PeriodicalDao periodicalDao() {
    if (_periodicalDao != null) {
      return _periodicalDao;
    } else {
      synchronized(this) {
        if(_periodicalDao == null) {
          _periodicalDao = new PeriodicalDao_Impl(this);
        }
        return _periodicalDao;
      }
    }
  }

  /**
   * Lazily builds the single IssueDao_Impl, using the same locking as periodicalDao().
   */
  @Override
  public IssueDao issueDao() {
    if (_issueDao != null) {
      return _issueDao;
    } else {
      synchronized(this) {
        if(_issueDao == null) {
          _issueDao = new IssueDao_Impl(this);
        }
        return _issueDao;
      }
    }
  }

  /**
   * Lazily builds the single ArticleDao_Impl, using the same locking as periodicalDao().
   */
  @Override
  public ArticleDao articleDao() {
    if (_articleDao != null) {
      return _articleDao;
    } else {
      synchronized(this) {
        if(_articleDao == null) {
          _articleDao = new ArticleDao_Impl(this);
        }
        return _articleDao;
      }
    }
  }
}
