/*
 * Implements the study database. createOpenHelper wires a RoomOpenHelper delegate that creates,
 * drops, opens and validates the three tables study_plan, study_verse and study_started_plan, then
 * builds the SQLite helper through the configuration's factory. createInvalidationTracker
 * registers the same three tables for change tracking. clearAllTables empties them inside one
 * transaction. Each DAO accessor lazily creates its implementation once, passing this database,
 * and caches it in a volatile field.
 */
package ralleno.esd.ssplus.components.study.repo;

import android.content.Context;
import android.os.Build;

import app.study.dao.StudyPlanDao;
import app.study.dao.StudyPlanDaoImpl;
import app.study.dao.StudyPlanRepository;
import app.study.dao.StudyPlanRepositoryImpl;
import app.study.dao.StudyStartedPlanDao;
import app.study.dao.StudyStartedPlanDaoImpl;
import app.study.dao.StudyVerseDao;
import app.study.dao.StudyVerseDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class StudyRoomDb_Impl extends StudyRoomDb {
    /**
     * Volatile so the unlocked first read in an accessor sees an instance fully published by
     * another thread.
     */
    private volatile StudyVerseDao _studyVerseDao;
    private volatile StudyPlanDao _studyPlanDao;
    private volatile StudyStartedPlanDao _studyStartedPlanDao;
    private volatile StudyPlanRepository _studyDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built with version 6, matching DB_VERSION. The first string after it is
        // the same value that createAllTables writes into room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `study_plan` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `times_completed` INTEGER NOT NULL, `image_url` TEXT, `plan_label` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Each verse belongs to a plan through plan_id. Changing a plan's id rewrites the
                // plan_id of its verses, and deleting a plan deletes its verses. Both happen only
                // while foreign keys are enabled, which onOpen does.
                db.execSQL("CREATE TABLE IF NOT EXISTS `study_verse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `plan_id` TEXT NOT NULL, `link` TEXT NOT NULL, `last_repeat_at` INTEGER, `verse_progress` INTEGER NOT NULL, FOREIGN KEY(`plan_id`) REFERENCES `study_plan`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Non-unique index on plan_id; onValidateSchema expects exactly this index name
                // and column.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_study_verse_plan_id` ON `study_verse` (`plan_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `study_started_plan` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 holds the stored hash, and INSERT OR REPLACE keeps it as a single row
                // if this runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '11c21835223290fabad64cb4d57fd3c4')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `study_plan`");
                db.execSQL("DROP TABLE IF EXISTS `study_verse`");
                db.execSQL("DROP TABLE IF EXISTS `study_started_plan`");
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();

                    // Each registered callback is only null-checked here.
                    for(int _i = 0; _i < _size; ++_i) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }

            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();

                    // Each registered callback is only null-checked here.
                    for(int _i = 0; _i < _size; ++_i) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored before the tracker and callbacks run, so they can
                // already use it.
                mDatabase = db;
                // SQLite keeps foreign key enforcement off per connection unless it is switched
                // on. Without this line, the CASCADE rules on study_verse would not fire.
                db.execSQL("PRAGMA foreign_keys = ON");
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }

            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before any migration step touches the schema.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected study_plan schema. Each Column is given its name, type, not-null flag
                // and primary-key position (1 for id, 0 for the rest), with no default value. Only
                // image_url is nullable, matching the CREATE statement.
                HashMap<String, TableInfo.Column> _columnsStudyPlan = new HashMap<String, TableInfo.Column>(6);
                _columnsStudyPlan.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsStudyPlan.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsStudyPlan.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsStudyPlan.put("times_completed", new TableInfo.Column("times_completed", "INTEGER", true, 0, null, 1));
                _columnsStudyPlan.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
                _columnsStudyPlan.put("plan_label", new TableInfo.Column("plan_label", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysStudyPlan = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesStudyPlan = new HashSet<TableInfo.Index>(0);
                TableInfo _infoStudyPlan = new TableInfo("study_plan", _columnsStudyPlan, _foreignKeysStudyPlan, _indicesStudyPlan);
                // Reads the table as it actually exists in the file. A mismatch returns an invalid
                // result carrying both descriptions and stops, so later tables are not checked.
                TableInfo _existingStudyPlan = TableInfo.read(db, "study_plan");
                if (!_infoStudyPlan.equals(_existingStudyPlan)) {
                    return new RoomOpenHelper.ValidationResult(false, "study_plan(ralleno.esd.ssplus.components.study.repo.entities.StudyPlan).\n Expected:\n" + _infoStudyPlan + "\n Found:\n" + _existingStudyPlan);
                } else {
                    HashMap<String, TableInfo.Column> _columnsStudyVerse = new HashMap<String, TableInfo.Column>(5);
                    _columnsStudyVerse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                    _columnsStudyVerse.put("plan_id", new TableInfo.Column("plan_id", "TEXT", true, 0, null, 1));
                    _columnsStudyVerse.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
                    _columnsStudyVerse.put("last_repeat_at", new TableInfo.Column("last_repeat_at", "INTEGER", false, 0, null, 1));
                    _columnsStudyVerse.put("verse_progress", new TableInfo.Column("verse_progress", "INTEGER", true, 0, null, 1));
                    HashSet<TableInfo.ForeignKey> _foreignKeysStudyVerse = new HashSet<TableInfo.ForeignKey>(1);
                    // The expected foreign key must match the CREATE statement exactly: it
                    // references study_plan, uses CASCADE for both update and delete, and maps
                    // plan_id to id.
                    _foreignKeysStudyVerse.add(new TableInfo.ForeignKey("study_plan", "CASCADE", "CASCADE", Arrays.asList("plan_id"), Arrays.asList("id")));
                    HashSet<TableInfo.Index> _indicesStudyVerse = new HashSet<TableInfo.Index>(1);
                    _indicesStudyVerse.add(new TableInfo.Index("index_study_verse_plan_id", false, Arrays.asList("plan_id")));
                    TableInfo _infoStudyVerse = new TableInfo("study_verse", _columnsStudyVerse, _foreignKeysStudyVerse, _indicesStudyVerse);
                    TableInfo _existingStudyVerse = TableInfo.read(db, "study_verse");
                    if (!_infoStudyVerse.equals(_existingStudyVerse)) {
                        return new RoomOpenHelper.ValidationResult(false, "study_verse(ralleno.esd.ssplus.components.study.repo.entities.StudyVerse).\n Expected:\n" + _infoStudyVerse + "\n Found:\n" + _existingStudyVerse);
                    } else {
                        HashMap<String, TableInfo.Column> _columnsStudyStartedPlan = new HashMap<String, TableInfo.Column>(1);
                        _columnsStudyStartedPlan.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                        HashSet<TableInfo.ForeignKey> _foreignKeysStudyStartedPlan = new HashSet<TableInfo.ForeignKey>(0);
                        HashSet<TableInfo.Index> _indicesStudyStartedPlan = new HashSet<TableInfo.Index>(0);
                        TableInfo _infoStudyStartedPlan = new TableInfo("study_started_plan", _columnsStudyStartedPlan, _foreignKeysStudyStartedPlan, _indicesStudyStartedPlan);
                        TableInfo _existingStudyStartedPlan = TableInfo.read(db, "study_started_plan");
                        if (!_infoStudyStartedPlan.equals(_existingStudyStartedPlan)) {
                            return new RoomOpenHelper.ValidationResult(false, "study_started_plan(ralleno.esd.ssplus.components.study.repo.entities.StudyStartedPlan).\n Expected:\n" + _infoStudyStartedPlan + "\n Found:\n" + _existingStudyStartedPlan);
                        } else {
                            // The schema is valid only when all three tables matched in turn.
                            return new RoomOpenHelper.ValidationResult(true, null);
                        }
                    }
                }
            }
        }, "11c21835223290fabad64cb4d57fd3c4", "e06ace641683525e43d88477cffff3dc");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // Fails before any helper is built if the configuration has no context.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The helper is given _openCallback, so opening, creating and upgrading the file reach the
        // delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views exist here, so both maps stay empty and only the three listed
        // tables are tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "study_plan","study_verse","study_started_plan");
    }

    @Override
    public void clearAllTables() {
        // Rejects calls from the main thread, since the deletes and VACUUM below do disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // On API 21 and above, foreign key checks are deferred to commit instead of being
        // disabled.
        final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= 21;
        try {
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            super.beginTransaction();
            if (_supportsDeferForeignKeys) {
                // defer_foreign_keys applies only to the current transaction. Checks are postponed
                // to commit, and by then all three tables are empty, so the delete order cannot
                // cause a violation.
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            _db.execSQL("DELETE FROM `study_plan`");
            _db.execSQL("DELETE FROM `study_verse`");
            _db.execSQL("DELETE FROM `study_started_plan`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction is ended and enforcement restored in finally, so a failing DELETE
            // does not leave the connection inside a transaction or with foreign keys off.
            super.endTransaction();
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            // Forces a full WAL checkpoint so the deletions reach the main database file; the
            // result cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If the caller already holds one, the file is
            // not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation declares.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(StudyPlanDao.class, StudyPlanDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(StudyStartedPlanDao.class, StudyStartedPlanDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(StudyVerseDao.class, StudyVerseDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(StudyPlanRepository.class, StudyPlanRepositoryImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public StudyVerseDao studyVerseDao() {
        // Double-checked lazy creation. The fast path skips the lock once the field is set. Inside
        // the lock, the check is repeated, so two threads arriving together still build only one
        // StudyVerseDaoImpl.
        if (_studyVerseDao != null) {
            return _studyVerseDao;
        } else {
            synchronized(this) {
                if(_studyVerseDao == null) {
                    _studyVerseDao = new StudyVerseDaoImpl(this);
                }
                return _studyVerseDao;
            }
        }
    }

    @Override
    public StudyPlanDao studyPlanDao() {
        // Same double-checked pattern, creating one StudyPlanDaoImpl bound to this database.
        if (_studyPlanDao != null) {
            return _studyPlanDao;
        } else {
            synchronized(this) {
                if(_studyPlanDao == null) {
                    _studyPlanDao = new StudyPlanDaoImpl(this);
                }
                return _studyPlanDao;
            }
        }
    }

    @Override
    public StudyStartedPlanDao studyStartedPlanDao() {
        // Same double-checked pattern, creating one StudyStartedPlanDaoImpl bound to this
        // database.
        if (_studyStartedPlanDao != null) {
            return _studyStartedPlanDao;
        } else {
            synchronized(this) {
                if(_studyStartedPlanDao == null) {
                    _studyStartedPlanDao = new StudyStartedPlanDaoImpl(this);
                }
                return _studyStartedPlanDao;
            }
        }
    }

    @Override
    public StudyPlanRepository studyDao() {
        // Same double-checked pattern. The studyDao accessor returns a StudyPlanRepositoryImpl
        // cached in _studyDao.
        if (_studyDao != null) {
            return _studyDao;
        } else {
            synchronized(this) {
                if(_studyDao == null) {
                    _studyDao = new StudyPlanRepositoryImpl(this);
                }
                return _studyDao;
            }
        }
    }
}
