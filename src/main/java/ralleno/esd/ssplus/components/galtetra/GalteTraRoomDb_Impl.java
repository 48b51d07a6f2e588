/*
 * Defines the SQLite schema for six tables (plans, plan days, plan content, labels and two kinds
 * of progress records) and hands out lazily built DAO objects over them. The Room base class calls
 * createOpenHelper to get a helper whose delegate creates the tables on first open. On every open,
 * the delegate turns on foreign-key enforcement and checks the on-disk schema against the expected
 * columns, foreign keys and indices. createInvalidationTracker names the same six tables so change
 * notifications cover them. All DAO getters build their object once under the instance's monitor,
 * and clearAllTables empties every table in one transaction.
 */
package ralleno.esd.ssplus.components.galtetra;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import bible.plan.dao.PelteRioDaoImpl;
import bible.plan.dao.PelteRioProgressDao;
import bible.plan.dao.PelteRioProgressDao_Impl;
import bible.plan.dao.ContentDao;
import bible.plan.dao.LabelDao;
import bible.plan.dao.LabelDaoImpl;
import bible.plan.dao.PlanContentDao;
import bible.plan.dao.PlanDao;
import bible.plan.dao.PlanDayDao;
import bible.plan.dao.PlanDayDaoImpl;
import bible.plan.dao.VersesPlanProgressDao;
import bible.plan.dao.VersesPlanProgressDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete database for the abstract GalteTraRoomDb, supplying the open helper, invalidation
 * tracker, table clearing, DAO getters and converter map it asks for.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GalteTraRoomDb_Impl extends GalteTraRoomDb {
  // Filled in by getPlanDao on first use. It is volatile so the unlocked first read in the getter
  // sees a fully built object once another thread has assigned it.
  public volatile PlanDao _pelteRioDao;

  // Cached by getPlanDayDao and null until its first call.
  public volatile PlanDayDao _pelteRioDayDao;

  // Cached by getContentDao, which stores a PlanContentDao here.
  public volatile ContentDao _pelteRioContentDao;

  // Cached by getLabelDao and null until its first call.
  public volatile LabelDao _pelteRioLabelDao;

  // Cached by getPelteRioProgressDao and null until its first call.
  public volatile PelteRioProgressDao _pelteRioProgressDao;

  // Cached by getVersesPlanProgressDao and null until its first call.
  public volatile VersesPlanProgressDao _versesPlanProgressDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 1. The first of the two trailing strings equals the
    // value createAllTables writes into room_master_table, so a stored hash that differs marks the
    // file as having another schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Plan rows are keyed by the text id, and every column is NOT NULL, so inserts must supply
        // all seven values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bible_plan_entity_table` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `duration` INTEGER NOT NULL, `times_completed` INTEGER NOT NULL, `image_url` TEXT NOT NULL, `last_modified` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bible_plan_day_table` (`id` TEXT NOT NULL, `plan_id` TEXT NOT NULL, `title` TEXT NOT NULL, `order_in_plan` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`plan_id`) REFERENCES `bible_plan_entity_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The non-unique index on plan_id serves lookups of a plan's days and the scans SQLite
        // makes when cascading from the plan table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bible_plan_day_table_plan_id` ON `bible_plan_day_table` (`plan_id`)");
        // Only plan_id is a foreign key here, so day_id is not checked against the day table.
        // text, book_id, chapter and verse may be NULL, while type is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bible_plan_content_table` (`id` TEXT NOT NULL, `plan_id` TEXT NOT NULL, `day_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `text` TEXT, `book_id` TEXT, `chapter` INTEGER, `verse` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`plan_id`) REFERENCES `bible_plan_entity_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bible_plan_content_table_plan_id` ON `bible_plan_content_table` (`plan_id`)");
        // The label primary key is the autoincrement inner_id, not the text id. The same id can
        // therefore appear in several rows, for example one label attached to two plans.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bible_plan_label_table` (`inner_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `title` TEXT NOT NULL, `color` TEXT NOT NULL, `plan_id` TEXT NOT NULL, FOREIGN KEY(`plan_id`) REFERENCES `bible_plan_entity_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bible_plan_label_table_plan_id` ON `bible_plan_label_table` (`plan_id`)");
        // Neither progress table has a foreign key to the plan table, so deleting a plan leaves
        // its progress rows in place. completed_at is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bible_progress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `plan_id` TEXT NOT NULL, `started_at` INTEGER NOT NULL, `completed_at` INTEGER, `days_progress` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `verses_plan_progress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `plan_id` TEXT NOT NULL, `started_at` INTEGER NOT NULL, `completed_at` INTEGER, `verses_progress` TEXT NOT NULL)");
        // Bookkeeping table that holds the schema identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps a single row, so re-running creation
        // overwrites the hash instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89f7d7908c9fd2456973b7178ae7674f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `bible_plan_entity_table`");
        _db.execSQL("DROP TABLE IF EXISTS `bible_plan_day_table`");
        _db.execSQL("DROP TABLE IF EXISTS `bible_plan_content_table`");
        _db.execSQL("DROP TABLE IF EXISTS `bible_plan_label_table`");
        _db.execSQL("DROP TABLE IF EXISTS `bible_progress`");
        _db.execSQL("DROP TABLE IF EXISTS `verses_plan_progress`");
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
        // Storing the connection in the base class's mDatabase comes first, so the setup below and
        // later DAO calls have a database to use.
        mDatabase = _db;
        // SQLite leaves foreign-key enforcement off for each new connection. Without this line,
        // the CASCADE clauses on days, content and labels would never fire.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Invalidation tracking is set up on this connection before any registered callback gets
        // onOpen.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops full-text-search sync triggers ahead of any migration. This schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing runs after migration; validation follows through onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each of the six tables in turn and compares it with
      // TableInfo.read from the live database. The first mismatch returns a failure carrying both
      // descriptions, so the tables after it are not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, NOT NULL flag and position in the primary key: 1
        // for id, 0 for every other column here.
        final HashMap<String, TableInfo.Column> _columnsPelteRioEntityEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsPelteRioEntityEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPelteRioEntityEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsPelteRioEntityEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsPelteRioEntityEntity.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsPelteRioEntityEntity.put("times_completed", new TableInfo.Column("times_completed", "INTEGER", true, 0, null, 1));
        _columnsPelteRioEntityEntity.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
        _columnsPelteRioEntityEntity.put("last_modified", new TableInfo.Column("last_modified", "TEXT", true, 0, null, 1));
        // The plan table declares no foreign keys or indices, so both expected sets stay empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPelteRioEntityEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPelteRioEntityEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPelteRioEntityEntity = new TableInfo("bible_plan_entity_table", _columnsPelteRioEntityEntity, _foreignKeysPelteRioEntityEntity, _indicesPelteRioEntityEntity);
        final TableInfo _existingPelteRioEntityEntity = TableInfo.read(_db, "bible_plan_entity_table");
        if (!_infoPelteRioEntityEntity.equals(_existingPelteRioEntityEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "bible_plan_entity_table(ralleno.esd.ssplus.components.galtetra.repo.entities.PelteRio).\n"
                  + " Expected:\n" + _infoPelteRioEntityEntity + "\n"
                  + " Found:\n" + _existingPelteRioEntityEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsPelteRioDayEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsPelteRioDayEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPelteRioDayEntity.put("plan_id", new TableInfo.Column("plan_id", "TEXT", true, 0, null, 1));
        _columnsPelteRioDayEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsPelteRioDayEntity.put("order_in_plan", new TableInfo.Column("order_in_plan", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPelteRioDayEntity = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, the on-delete action, the on-update
        // action, the local columns and the referenced columns, matching the CASCADE clauses in
        // the CREATE statement.
        _foreignKeysPelteRioDayEntity.add(new TableInfo.ForeignKey("bible_plan_entity_table", "CASCADE", "CASCADE", Arrays.asList("plan_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPelteRioDayEntity = new HashSet<TableInfo.Index>(1);
        // The false marks the plan_id index as non-unique, as declared by CREATE INDEX.
        _indicesPelteRioDayEntity.add(new TableInfo.Index("index_bible_plan_day_table_plan_id", false, Arrays.asList("plan_id")));
        final TableInfo _infoPelteRioDayEntity = new TableInfo("bible_plan_day_table", _columnsPelteRioDayEntity, _foreignKeysPelteRioDayEntity, _indicesPelteRioDayEntity);
        final TableInfo _existingPelteRioDayEntity = TableInfo.read(_db, "bible_plan_day_table");
        if (!_infoPelteRioDayEntity.equals(_existingPelteRioDayEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "bible_plan_day_table(ralleno.esd.ssplus.components.galtetra.repo.entities.PlanDay).\n"
                  + " Expected:\n" + _infoPelteRioDayEntity + "\n"
                  + " Found:\n" + _existingPelteRioDayEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsPelteRioContentEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsPelteRioContentEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPelteRioContentEntity.put("plan_id", new TableInfo.Column("plan_id", "TEXT", true, 0, null, 1));
        _columnsPelteRioContentEntity.put("day_id", new TableInfo.Column("day_id", "TEXT", true, 0, null, 1));
        _columnsPelteRioContentEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        // The four optional content columns are expected with the NOT NULL flag false, matching
        // their plain TEXT and INTEGER declarations.
        _columnsPelteRioContentEntity.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsPelteRioContentEntity.put("book_id", new TableInfo.Column("book_id", "TEXT", false, 0, null, 1));
        _columnsPelteRioContentEntity.put("chapter", new TableInfo.Column("chapter", "INTEGER", false, 0, null, 1));
        _columnsPelteRioContentEntity.put("verse", new TableInfo.Column("verse", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPelteRioContentEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPelteRioContentEntity.add(new TableInfo.ForeignKey("bible_plan_entity_table", "CASCADE", "CASCADE", Arrays.asList("plan_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPelteRioContentEntity = new HashSet<TableInfo.Index>(1);
        _indicesPelteRioContentEntity.add(new TableInfo.Index("index_bible_plan_content_table_plan_id", false, Arrays.asList("plan_id")));
        final TableInfo _infoPelteRioContentEntity = new TableInfo("bible_plan_content_table", _columnsPelteRioContentEntity, _foreignKeysPelteRioContentEntity, _indicesPelteRioContentEntity);
        final TableInfo _existingPelteRioContentEntity = TableInfo.read(_db, "bible_plan_content_table");
        if (!_infoPelteRioContentEntity.equals(_existingPelteRioContentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "bible_plan_content_table(ralleno.esd.ssplus.components.galtetra.repo.entities.PlanContent).\n"
                  + " Expected:\n" + _infoPelteRioContentEntity + "\n"
                  + " Found:\n" + _existingPelteRioContentEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsPelteRioLabelEntity = new HashMap<String, TableInfo.Column>(5);
        // inner_id is primary key position 1, so the text id column is expected with position 0.
        _columnsPelteRioLabelEntity.put("inner_id", new TableInfo.Column("inner_id", "INTEGER", true, 1, null, 1));
        _columnsPelteRioLabelEntity.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
        _columnsPelteRioLabelEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsPelteRioLabelEntity.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
        _columnsPelteRioLabelEntity.put("plan_id", new TableInfo.Column("plan_id", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPelteRioLabelEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPelteRioLabelEntity.add(new TableInfo.ForeignKey("bible_plan_entity_table", "CASCADE", "CASCADE", Arrays.asList("plan_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPelteRioLabelEntity = new HashSet<TableInfo.Index>(1);
        _indicesPelteRioLabelEntity.add(new TableInfo.Index("index_bible_plan_label_table_plan_id", false, Arrays.asList("plan_id")));
        final TableInfo _infoPelteRioLabelEntity = new TableInfo("bible_plan_label_table", _columnsPelteRioLabelEntity, _foreignKeysPelteRioLabelEntity, _indicesPelteRioLabelEntity);
        final TableInfo _existingPelteRioLabelEntity = TableInfo.read(_db, "bible_plan_label_table");
        if (!_infoPelteRioLabelEntity.equals(_existingPelteRioLabelEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "bible_plan_label_table(ralleno.esd.ssplus.components.galtetra.repo.entities.Label).\n"
                  + " Expected:\n" + _infoPelteRioLabelEntity + "\n"
                  + " Found:\n" + _existingPelteRioLabelEntity);
        }
        // The progress tables are expected with no foreign keys or indices, in line with their
        // CREATE statements.
        final HashMap<String, TableInfo.Column> _columnsPelteRioProgress = new HashMap<String, TableInfo.Column>(5);
        _columnsPelteRioProgress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPelteRioProgress.put("plan_id", new TableInfo.Column("plan_id", "TEXT", true, 0, null, 1));
        _columnsPelteRioProgress.put("started_at", new TableInfo.Column("started_at", "INTEGER", true, 0, null, 1));
        _columnsPelteRioProgress.put("completed_at", new TableInfo.Column("completed_at", "INTEGER", false, 0, null, 1));
        _columnsPelteRioProgress.put("days_progress", new TableInfo.Column("days_progress", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPelteRioProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPelteRioProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPelteRioProgress = new TableInfo("bible_progress", _columnsPelteRioProgress, _foreignKeysPelteRioProgress, _indicesPelteRioProgress);
        final TableInfo _existingPelteRioProgress = TableInfo.read(_db, "bible_progress");
        if (!_infoPelteRioProgress.equals(_existingPelteRioProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "bible_progress(ralleno.esd.ssplus.components.galtetra.repo.entities.PelteRioProgress).\n"
                  + " Expected:\n" + _infoPelteRioProgress + "\n"
                  + " Found:\n" + _existingPelteRioProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsVersesPlanProgressEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsVersesPlanProgressEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVersesPlanProgressEntity.put("plan_id", new TableInfo.Column("plan_id", "TEXT", true, 0, null, 1));
        _columnsVersesPlanProgressEntity.put("started_at", new TableInfo.Column("started_at", "INTEGER", true, 0, null, 1));
        _columnsVersesPlanProgressEntity.put("completed_at", new TableInfo.Column("completed_at", "INTEGER", false, 0, null, 1));
        _columnsVersesPlanProgressEntity.put("verses_progress", new TableInfo.Column("verses_progress", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVersesPlanProgressEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVersesPlanProgressEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVersesPlanProgressEntity = new TableInfo("verses_plan_progress", _columnsVersesPlanProgressEntity, _foreignKeysVersesPlanProgressEntity, _indicesVersesPlanProgressEntity);
        final TableInfo _existingVersesPlanProgressEntity = TableInfo.read(_db, "verses_plan_progress");
        if (!_infoVersesPlanProgressEntity.equals(_existingVersesPlanProgressEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "verses_plan_progress(ralleno.esd.ssplus.components.galtetra.repo.entities.VersesPlanProgress).\n"
                  + " Expected:\n" + _infoVersesPlanProgressEntity + "\n"
                  + " Found:\n" + _existingVersesPlanProgressEntity);
        }
        // Reached only when all six tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "89f7d7908c9fd2456973b7178ae7674f", "153039e98dc57f76fb9b88635c861011");
    // The name may be null, which SupportSQLiteOpenHelper treats as an in-memory database. A
    // missing context, however, is rejected just below.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Registering _openCallback as the callback is what makes the delegate's create, open and
    // validation methods run when the file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The factory from the configuration picks the concrete helper. This class only supplies its
    // configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these six tables are watched. A table added to createAllTables must also be listed
    // here, or observers of queries on it will not be told of changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bible_plan_entity_table","bible_plan_day_table","bible_plan_content_table","bible_plan_label_table","bible_progress","verses_plan_progress");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Foreign key checks are deferred inside the transaction rather than switched off.
    boolean _supportsDeferForeignKeys = true;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With checks deferred to commit, the plan table can be emptied before its child tables
      // without a constraint error. By commit time every table is empty.
      _db.execSQL("DELETE FROM `bible_plan_entity_table`");
      _db.execSQL("DELETE FROM `bible_plan_day_table`");
      _db.execSQL("DELETE FROM `bible_plan_content_table`");
      _db.execSQL("DELETE FROM `bible_plan_label_table`");
      _db.execSQL("DELETE FROM `bible_progress`");
      _db.execSQL("DELETE FROM `verses_plan_progress`");
      // Without this call, endTransaction in the finally block would roll back all six deletes.
      super.setTransactionSuccessful();
    } finally {
      // Sits in finally so the transaction is closed even when a DELETE throws, and the clean-up
      // steps below still run.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint writes pending pages back to the main file. The cursor is closed at
      // once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, hence the check. After the deletes, it shrinks the
      // file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking. The fast path reads the volatile field without a lock. On a miss, it
  // locks this instance and checks again, because another thread may have built the DAO while this
  // one waited. Only then does it create a LabelDaoImpl bound to this database.
  @Override
  public LabelDao getLabelDao() {
    if (_pelteRioLabelDao != null) {
      return _pelteRioLabelDao;
    } else {
      synchronized(this) {
        if(_pelteRioLabelDao == null) {
          _pelteRioLabelDao = new LabelDaoImpl(this);
        }
        return _pelteRioLabelDao;
      }
    }
  }

  @Override
  public PlanDao getPlanDao() {
    // Same lazy pattern. One PelteRioDaoImpl is built per database instance.
    if (_pelteRioDao != null) {
      return _pelteRioDao;
    } else {
      synchronized(this) {
        if(_pelteRioDao == null) {
          _pelteRioDao = new PelteRioDaoImpl(this);
        }
        return _pelteRioDao;
      }
    }
  }

  // Same lazy pattern, building a VersesPlanProgressDaoImpl on first call.
  @Override
  public VersesPlanProgressDao getVersesPlanProgressDao() {
    if (_versesPlanProgressDao != null) {
      return _versesPlanProgressDao;
    } else {
      synchronized(this) {
        if(_versesPlanProgressDao == null) {
          _versesPlanProgressDao = new VersesPlanProgressDaoImpl(this);
        }
        return _versesPlanProgressDao;
      }
    }
  }

  @Override
  public PelteRioProgressDao getPelteRioProgressDao() {
    // Same lazy pattern. One PelteRioProgressDao_Impl is built per database instance.
    if (_pelteRioProgressDao != null) {
      return _pelteRioProgressDao;
    } else {
      synchronized(this) {
        if(_pelteRioProgressDao == null) {
          _pelteRioProgressDao = new PelteRioProgressDao_Impl(this);
        }
        return _pelteRioProgressDao;
      }
    }
  }

  // Same lazy pattern, building a PlanDayDaoImpl on first call.
  @Override
  public PlanDayDao getPlanDayDao() {
    if (_pelteRioDayDao != null) {
      return _pelteRioDayDao;
    } else {
      synchronized(this) {
        if(_pelteRioDayDao == null) {
          _pelteRioDayDao = new PlanDayDaoImpl(this);
        }
        return _pelteRioDayDao;
      }
    }
  }

  // Same lazy pattern, but the object stored is a PlanContentDao. Every getter locks the same
  // monitor, so first calls to different getters wait on each other.
  @Override
  public ContentDao getContentDao() {
    if (_pelteRioContentDao != null) {
      return _pelteRioContentDao;
    } else {
      synchronized(this) {
        if(_pelteRioContentDao == null) {
          _pelteRioContentDao = new PlanContentDao(this);
        }
        return _pelteRioContentDao;
      }
    }
  }

  // Keys are the DAO interfaces, and values come from the static getRequiredConverters of the
  // class each getter actually builds, such as PlanContentDao for ContentDao. A getter that
  // switches to a new class must change its entry here too.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PlanDao.class, PelteRioDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PlanDayDao.class, PlanDayDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ContentDao.class, PlanContentDao.getRequiredConverters());
    _typeConvertersMap.put(LabelDao.class, LabelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PelteRioProgressDao.class, PelteRioProgressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VersesPlanProgressDao.class, VersesPlanProgressDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
