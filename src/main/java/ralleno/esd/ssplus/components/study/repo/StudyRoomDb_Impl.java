package ralleno.esd.ssplus.components.study.repo;

import android.content.Context;
import android.os.Build;

import app.study.dao.StudyPlanDao;
import app.study.dao.StudyPlanDaoImpl;
import app.core.data.local.study.room.dao.StudyRepository;
import app.core.data.local.study.room.dao.StudyRepositoryImpl;
import app.study.dao.StudyStartedPlanDao;
import app.study.dao.StudyStartedPlanDaoImpl;
import app.study.dao.StudyVerseDao;
import app.study.dao.StudyVerseDaoImpl;

import h.y.n_2;
import h.y.p_2;
import h.y.q_2;
import h.y.y.d_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class StudyRoomDb_Impl extends StudyRoomDb {
    /**
     * Volatile so that the double-checked creation in the DAO getters publishes fully built
     * objects; each DAO is created at most once per database object.
     */
    private volatile StudyVerseDao _studyVerseDao;
    private volatile StudyPlanDao _studyPlanDao;
    private volatile StudyStartedPlanDao _studyStartedPlanDao;
    private volatile StudyRepository _studyDao;

    @Override
    public h.a0.a.c createOpenHelper(h.y.g_2 configuration) {
        // The 6 must match StudyRoomDb.DB_VERSION. The first string at the end of this call must
        // stay identical to the one inserted into room_master_table below.
        final q_2 _openCallback = new q_2(configuration, new q_2.a_2(6) {
            @Override
            public void createAllTables(h.a0.a.b db) {
                db.t("CREATE TABLE IF NOT EXISTS `study_plan` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `times_completed` INTEGER NOT NULL, `image_url` TEXT, `plan_label` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Deleting or renaming a plan id cascades to its verses, but only while foreign
                // keys are enabled on the connection.
                db.t("CREATE TABLE IF NOT EXISTS `study_verse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `plan_id` TEXT NOT NULL, `link` TEXT NOT NULL, `last_repeat_at` INTEGER, `verse_progress` INTEGER NOT NULL, FOREIGN KEY(`plan_id`) REFERENCES `study_plan`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Without this index, every cascade from study_plan would scan all of study_verse.
                db.t("CREATE INDEX IF NOT EXISTS `index_study_verse_plan_id` ON `study_verse` (`plan_id`)");
                db.t("CREATE TABLE IF NOT EXISTS `study_started_plan` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '11c21835223290fabad64cb4d57fd3c4')");
            }

            @Override
            public void dropAllTables(h.a0.a.b db) {
                db.t("DROP TABLE IF EXISTS `study_plan`");
                db.t("DROP TABLE IF EXISTS `study_verse`");
                db.t("DROP TABLE IF EXISTS `study_started_plan`");
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();

                    // Each registered callback is only null-checked here.
                    for(int _i = 0; _i < _size; ++_i) {
                        Objects.requireNonNull((p_2.b)mCallbacks.get(_i));
                    }
                }

            }

            @Override
            public void onCreate(h.a0.a.b db) {
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();

                    // Each registered callback is only null-checked here.
                    for(int _i = 0; _i < _size; ++_i) {
                        Objects.requireNonNull((p_2.b)mCallbacks.get(_i));
                    }
                }

            }

            @Override
            public void onOpen(h.a0.a.b db) {
                // SQLite leaves foreign key enforcement off for each new connection, so it is
                // switched on at every open. Otherwise the CASCADE clauses on study_verse have no
                // effect.
                mDatabase = db;
                db.t("PRAGMA foreign_keys = ON");
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((p_2.b)mCallbacks.get(_i)).a(db);
                    }
                }

            }

            @Override
            public void onPreMigrate(h.a0.a.b db) {
                h.y.y.b.a(db);
            }

            @Override
            public void onPostMigrate(h.a0.a.b db) {
            }

            // Tables are checked in order and the first mismatch returns false with the expected
            // and found layouts. True is returned only when all three tables match.
            @Override
            public q_2.b onValidateSchema(h.a0.a.b db) {
                HashMap<String, d_2.a_2> _columnsStudyPlan = new HashMap<String, d_2.a_2>(6);
                _columnsStudyPlan.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsStudyPlan.put("title", new d_2.a_2("title", "TEXT", true, 0, null, 1));
                _columnsStudyPlan.put("description", new d_2.a_2("description", "TEXT", true, 0, null, 1));
                _columnsStudyPlan.put("times_completed", new d_2.a_2("times_completed", "INTEGER", true, 0, null, 1));
                // Only image_url here and last_repeat_at below have false as the third argument,
                // matching the two nullable columns in the CREATE statements. Keep both places in
                // step.
                _columnsStudyPlan.put("image_url", new d_2.a_2("image_url", "TEXT", false, 0, null, 1));
                _columnsStudyPlan.put("plan_label", new d_2.a_2("plan_label", "INTEGER", true, 0, null, 1));
                HashSet<d_2.b> _foreignKeysStudyPlan = new HashSet<d_2.b>(0);
                HashSet<d_2.d_3> _indicesStudyPlan = new HashSet<d_2.d_3>(0);
                d_2 _infoStudyPlan = new d_2("study_plan", _columnsStudyPlan, _foreignKeysStudyPlan, _indicesStudyPlan);
                d_2 _existingStudyPlan = d_2.a(db, "study_plan");
                if (!_infoStudyPlan.equals(_existingStudyPlan)) {
                    return new q_2.b(false, "study_plan(ralleno.esd.ssplus.components.study.repo.entities.StudyPlan).\n Expected:\n" + _infoStudyPlan + "\n Found:\n" + _existingStudyPlan);
                } else {
                    HashMap<String, d_2.a_2> _columnsStudyVerse = new HashMap<String, d_2.a_2>(5);
                    _columnsStudyVerse.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
                    _columnsStudyVerse.put("plan_id", new d_2.a_2("plan_id", "TEXT", true, 0, null, 1));
                    _columnsStudyVerse.put("link", new d_2.a_2("link", "TEXT", true, 0, null, 1));
                    _columnsStudyVerse.put("last_repeat_at", new d_2.a_2("last_repeat_at", "INTEGER", false, 0, null, 1));
                    _columnsStudyVerse.put("verse_progress", new d_2.a_2("verse_progress", "INTEGER", true, 0, null, 1));
                    HashSet<d_2.b> _foreignKeysStudyVerse = new HashSet<d_2.b>(1);
                    // Mirrors the foreign key and CASCADE clauses of study_verse in
                    // createAllTables.
                    _foreignKeysStudyVerse.add(new d_2.b("study_plan", "CASCADE", "CASCADE", Arrays.asList("plan_id"), Arrays.asList("id")));
                    HashSet<d_2.d_3> _indicesStudyVerse = new HashSet<d_2.d_3>(1);
                    _indicesStudyVerse.add(new d_2.d_3("index_study_verse_plan_id", false, Arrays.asList("plan_id")));
                    d_2 _infoStudyVerse = new d_2("study_verse", _columnsStudyVerse, _foreignKeysStudyVerse, _indicesStudyVerse);
                    d_2 _existingStudyVerse = d_2.a(db, "study_verse");
                    if (!_infoStudyVerse.equals(_existingStudyVerse)) {
                        return new q_2.b(false, "study_verse(ralleno.esd.ssplus.components.study.repo.entities.StudyVerse).\n Expected:\n" + _infoStudyVerse + "\n Found:\n" + _existingStudyVerse);
                    } else {
                        HashMap<String, d_2.a_2> _columnsStudyStartedPlan = new HashMap<String, d_2.a_2>(1);
                        _columnsStudyStartedPlan.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
                        HashSet<d_2.b> _foreignKeysStudyStartedPlan = new HashSet<d_2.b>(0);
                        HashSet<d_2.d_3> _indicesStudyStartedPlan = new HashSet<d_2.d_3>(0);
                        d_2 _infoStudyStartedPlan = new d_2("study_started_plan", _columnsStudyStartedPlan, _foreignKeysStudyStartedPlan, _indicesStudyStartedPlan);
                        d_2 _existingStudyStartedPlan = d_2.a(db, "study_started_plan");
                        if (!_infoStudyStartedPlan.equals(_existingStudyStartedPlan)) {
                            return new q_2.b(false, "study_started_plan(ralleno.esd.ssplus.components.study.repo.entities.StudyStartedPlan).\n Expected:\n" + _infoStudyStartedPlan + "\n Found:\n" + _existingStudyStartedPlan);
                        } else {
                            return new q_2.b(true, null);
                        }
                    }
                }
            }
        }, "11c21835223290fabad64cb4d57fd3c4", "e06ace641683525e43d88477cffff3dc");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // Fails before any helper is built when the configuration carries no context.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final h.a0.a.c.b _sqliteConfig = new h.a0.a.c.b(_context, _name, _openCallback, false);
        final h.a0.a.c _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public n_2 createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // There are no shadow tables or views, so both maps are empty. The names must list every
        // table created above.
        return new n_2(this, _shadowTablesMap, _viewTables, "study_plan","study_verse","study_started_plan");
    }

    @Override
    public void clearAllTables() {
        // The clear deletes, checkpoints and may vacuum, so it is kept off the main thread.
        super.assertNotMainThread();
        final h.a0.a.b _db = super.getOpenHelper().getWritableDatabase();
        final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= 21;
        try {
            if (!_supportsDeferForeignKeys) {
                _db.t("PRAGMA foreign_keys = FALSE");
            }
            super.beginTransaction();
            if (_supportsDeferForeignKeys) {
                // Defers foreign key checks to commit, so the deletes may run in any order. Both
                // tables are empty by then.
                _db.t("PRAGMA defer_foreign_keys = TRUE");
            }
            _db.t("DELETE FROM `study_plan`");
            _db.t("DELETE FROM `study_verse`");
            _db.t("DELETE FROM `study_started_plan`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete throws, so the transaction always ends and foreign keys are
            // turned back on for old API levels.
            super.endTransaction();
            if (!_supportsDeferForeignKeys) {
                _db.t("PRAGMA foreign_keys = TRUE");
            }
            // The cursor is closed at once because the checkpoint result is not read.
            _db.q0("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.R()) {
                // VACUUM cannot run inside a transaction, which is why it comes only after
                // endTransaction.
                _db.t("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converters its implementation reports as required.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(StudyPlanDao.class, StudyPlanDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(StudyStartedPlanDao.class, StudyStartedPlanDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(StudyVerseDao.class, StudyVerseDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(StudyRepository.class, StudyRepositoryImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public StudyVerseDao studyVerseDao() {
        if (_studyVerseDao != null) {
            return _studyVerseDao;
        } else {
            // The second null check under the lock stops two threads that both saw null from
            // creating two DAOs.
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
    public StudyRepository studyDao() {
        if (_studyDao != null) {
            return _studyDao;
        } else {
            synchronized(this) {
                if(_studyDao == null) {
                    _studyDao = new StudyRepositoryImpl(this);
                }
                return _studyDao;
            }
        }
    }
}
