/*
 * Defines the SQLite schema for guides, lessons, days, day bookmarks, progress, highlights and
 * notes, and hands out one lazily built DAO per table group. createOpenHelper wires a
 * RoomOpenHelper delegate whose callbacks create the tables on a fresh file, drop them on
 * destructive migration, check the live schema against expected table descriptions, and turn on
 * foreign keys for each opened connection. Guides own lessons and lessons own days through
 * cascading foreign keys, while the bookmark, progress, highlight and note tables name a day only
 * by a text column with no constraint. Schema version 5 and the identity hash written to
 * room_master_table are what Room compares to decide whether the file on disk matches this schema.
 */
package ralleno.esd.ssplus.components.sschool.repo;

import app.sschool.dao.GuideDao;
import app.sschool.dao.GuideDaoImpl;
import app.sschool.dao.DayBookmarkDao;
import app.sschool.dao.DayBookmarkDaoImpl;
import app.sschool.dao.SSDayCompletedDao;
import app.sschool.dao.SSDayCompletedDaoImpl;
import app.sschool.dao.SSchoolHighlightDao;
import app.sschool.dao.SSchoolHighlightDaoImpl;
import app.sschool.dao.SSchoolDayDao;
import app.sschool.dao.SchoolDayDaoImpl;
import app.sschool.dao.SSchoolLessonDao;
import app.sschool.dao.SSchoolLessonDaoImpl;
import app.sschool.dao.TextNoteDao;
import app.sschool.dao.NoteDaoImpl;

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
import java.util.Set;

/**
 * Each DAO accessor below passes this instance to its DAO implementation, so every DAO runs
 * against this one database and its invalidation tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SSchoolRoomDb_Impl extends SSchoolRoomDb {
  // Cached DAOs, each null until its accessor first runs. They are volatile so that a reference
  // assigned under the lock is seen by threads that read it on the unlocked fast path.
  private volatile GuideDao _guideDao;

  private volatile SSchoolLessonDao _sSchoolLessonDao;

  private volatile SSchoolDayDao _sSchoolDayDao;

  private volatile SSDayCompletedDao _sSDayCompletedDao;

  private volatile DayBookmarkDao _sSDayBookmarkDao;

  private volatile SSchoolHighlightDao _sSHighlightDao;

  private volatile TextNoteDao _sSchoolNoteDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 5. The two hash strings passed after it are the
    // identity hash and the legacy hash that Room checks against the row stored in
    // room_master_table before it trusts the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets these statements run against a file that already holds some of the
        // tables without raising an error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sschool_guide_table` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `cover_url` TEXT NOT NULL, `start_date` TEXT NOT NULL, `end_date` TEXT NOT NULL, `last_modified` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Both CASCADE clauses mean that changing or deleting a guide id carries over to its
        // lessons, and through the key on sschool_day_table on to their days. They act only while
        // foreign_keys is on, which onOpen ensures.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sschool_lessons_table` (`id` TEXT NOT NULL, `guide_id` TEXT NOT NULL, `title` TEXT NOT NULL, `cover_url` TEXT, `start_date` TEXT NOT NULL, `end_date` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`guide_id`) REFERENCES `sschool_guide_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The index on the child key column keeps lookups by guide, and the cascades from a guide,
        // from scanning the whole lessons table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sschool_lessons_table_guide_id` ON `sschool_lessons_table` (`guide_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sschool_day_table` (`id` TEXT NOT NULL, `lesson_id` TEXT NOT NULL, `title` TEXT NOT NULL, `date` TEXT, `cover_url` TEXT, `content` TEXT NOT NULL, `simplified_content` TEXT NOT NULL, `brief` TEXT NOT NULL, `type` TEXT NOT NULL, `audio_url` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`lesson_id`) REFERENCES `sschool_lessons_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sschool_day_table_lesson_id` ON `sschool_day_table` (`lesson_id`)");
        // Bookmarks and progress rows get autoincrement ids and hold a day id as plain text with
        // no foreign key, so deleting a day leaves them in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ss_day_bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dau_id` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ss_progress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day_id` TEXT NOT NULL)");
        // The five-column key allows only one row per span, meaning selection, text, start index,
        // length and day. The highlight value is not part of the key, so storing a second value
        // for the same span collides with the first row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ss_highlight` (`highlight` TEXT NOT NULL, `selection_id` TEXT NOT NULL, `selected_text` TEXT NOT NULL, `selected_text_index` INTEGER NOT NULL, `selected_text_length` INTEGER NOT NULL, `day_id` TEXT NOT NULL, PRIMARY KEY(`selection_id`, `selected_text`, `selected_text_index`, `selected_text_length`, `day_id`))");
        // Notes are keyed by their own autoincrement id, so unlike highlights several notes can
        // cover the same span. note_text is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ss_note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `note_text` TEXT, `selection_id` TEXT NOT NULL, `selected_text` TEXT NOT NULL, `selected_text_index` INTEGER NOT NULL, `selected_text_length` INTEGER NOT NULL, `day_id` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is the single fixed slot for the identity hash. INSERT OR REPLACE overwrites
        // it rather than adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a52fa41ec1359544535b24ab0c5777e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the seven entity tables and leaves room_master_table, whose hash
        // createAllTables rewrites when Room rebuilds the schema after a destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `sschool_guide_table`");
        _db.execSQL("DROP TABLE IF EXISTS `sschool_lessons_table`");
        _db.execSQL("DROP TABLE IF EXISTS `sschool_day_table`");
        _db.execSQL("DROP TABLE IF EXISTS `ss_day_bookmark`");
        _db.execSQL("DROP TABLE IF EXISTS `ss_progress`");
        _db.execSQL("DROP TABLE IF EXISTS `ss_highlight`");
        _db.execSQL("DROP TABLE IF EXISTS `ss_note`");
        // mCallbacks is null when no callbacks were registered. The indexed loop notifies each
        // registered callback of the destructive migration in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a newly created file and forwards the event to each
        // registered callback.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // SQLite keeps the foreign_keys setting per connection and it starts off, so it is set on
        // every open. Without it the CASCADE clauses on lessons and days do nothing.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // The invalidation tracker is set up on this connection before user callbacks run, so work
        // done inside those callbacks is already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS content-sync triggers before migrations alter tables. None of the tables
        // in this schema is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, not-null flag, 1-based position in the primary key
        // (0 means not in the key) and default value. Each table is described this way, then
        // compared with what TableInfo.read finds in the file.
        final HashMap<String, TableInfo.Column> _columnsSschoolGuideTable = new HashMap<String, TableInfo.Column>(6);
        _columnsSschoolGuideTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSschoolGuideTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSschoolGuideTable.put("cover_url", new TableInfo.Column("cover_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSschoolGuideTable.put("start_date", new TableInfo.Column("start_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSschoolGuideTable.put("end_date", new TableInfo.Column("end_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSschoolGuideTable.put("last_modified", new TableInfo.Column("last_modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSschoolGuideTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSschoolGuideTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSschoolGuideTable = new TableInfo("sschool_guide_table", _columnsSschoolGuideTable, _foreignKeysSschoolGuideTable, _indicesSschoolGuideTable);
        final TableInfo _existingSschoolGuideTable = TableInfo.read(_db, "sschool_guide_table");
        // equals compares columns, foreign keys and indices. The first table that differs returns
        // false with the expected and found descriptions and the entity class name, and the
        // remaining tables are not checked.
        if (! _infoSschoolGuideTable.equals(_existingSschoolGuideTable)) {
          return new RoomOpenHelper.ValidationResult(false, "sschool_guide_table(ralleno.esd.ssplus.components.sschool.repo.entities.Guide).\n"
                  + " Expected:\n" + _infoSschoolGuideTable + "\n"
                  + " Found:\n" + _existingSschoolGuideTable);
        }
        final HashMap<String, TableInfo.Column> _columnsSschoolLessonsTable = new HashMap<String, TableInfo.Column>(6);
        _columnsSschoolLessonsTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSschoolLessonsTable.put("guide_id", new TableInfo.Column("guide_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSschoolLessonsTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Unlike in the guide table, cover_url here is nullable, matching the CREATE statement
        // without NOT NULL.
        _columnsSschoolLessonsTable.put("cover_url", new TableInfo.Column("cover_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSschoolLessonsTable.put("start_date", new TableInfo.Column("start_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSschoolLessonsTable.put("end_date", new TableInfo.Column("end_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSschoolLessonsTable = new HashSet<TableInfo.ForeignKey>(1);
        // The expected key must have CASCADE for both update and delete. A file whose table was
        // built with any other action fails validation.
        _foreignKeysSschoolLessonsTable.add(new TableInfo.ForeignKey("sschool_guide_table", "CASCADE", "CASCADE", Arrays.asList("guide_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSschoolLessonsTable = new HashSet<TableInfo.Index>(1);
        // The index must be present under this exact name and must be non-unique. A missing or
        // renamed index fails the check even when all columns match.
        _indicesSschoolLessonsTable.add(new TableInfo.Index("index_sschool_lessons_table_guide_id", false, Arrays.asList("guide_id")));
        final TableInfo _infoSschoolLessonsTable = new TableInfo("sschool_lessons_table", _columnsSschoolLessonsTable, _foreignKeysSschoolLessonsTable, _indicesSschoolLessonsTable);
        final TableInfo _existingSschoolLessonsTable = TableInfo.read(_db, "sschool_lessons_table");
        if (! _infoSschoolLessonsTable.equals(_existingSschoolLessonsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "sschool_lessons_table(ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolLesson).\n"
                  + " Expected:\n" + _infoSschoolLessonsTable + "\n"
                  + " Found:\n" + _existingSschoolLessonsTable);
        }
        final HashMap<String, TableInfo.Column> _columnsSschoolDayTable = new HashMap<String, TableInfo.Column>(10);
        _columnsSschoolDayTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSschoolDayTable.put("lesson_id", new TableInfo.Column("lesson_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSschoolDayTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // date, cover_url and audio_url are the only nullable columns of the day table, so a
        // mismatch in nullability on any column fails validation.
        _columnsSschoolDayTable.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSschoolDayTable.put("cover_url", new TableInfo.Column("cover_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSschoolDayTable.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSschoolDayTable.put("simplified_content", new TableInfo.Column("simplified_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSschoolDayTable.put("brief", new TableInfo.Column("brief", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSschoolDayTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSschoolDayTable.put("audio_url", new TableInfo.Column("audio_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSschoolDayTable = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSschoolDayTable.add(new TableInfo.ForeignKey("sschool_lessons_table", "CASCADE", "CASCADE", Arrays.asList("lesson_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSschoolDayTable = new HashSet<TableInfo.Index>(1);
        _indicesSschoolDayTable.add(new TableInfo.Index("index_sschool_day_table_lesson_id", false, Arrays.asList("lesson_id")));
        final TableInfo _infoSschoolDayTable = new TableInfo("sschool_day_table", _columnsSschoolDayTable, _foreignKeysSschoolDayTable, _indicesSschoolDayTable);
        final TableInfo _existingSschoolDayTable = TableInfo.read(_db, "sschool_day_table");
        if (! _infoSschoolDayTable.equals(_existingSschoolDayTable)) {
          return new RoomOpenHelper.ValidationResult(false, "sschool_day_table(ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolDay).\n"
                  + " Expected:\n" + _infoSschoolDayTable + "\n"
                  + " Found:\n" + _existingSschoolDayTable);
        }
        final HashMap<String, TableInfo.Column> _columnsSsDayBookmark = new HashMap<String, TableInfo.Column>(2);
        _columnsSsDayBookmark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected column name must match the CREATE statement exactly, because columns are
        // compared by name.
        _columnsSsDayBookmark.put("dau_id", new TableInfo.Column("dau_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSsDayBookmark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSsDayBookmark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSsDayBookmark = new TableInfo("ss_day_bookmark", _columnsSsDayBookmark, _foreignKeysSsDayBookmark, _indicesSsDayBookmark);
        final TableInfo _existingSsDayBookmark = TableInfo.read(_db, "ss_day_bookmark");
        if (! _infoSsDayBookmark.equals(_existingSsDayBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "ss_day_bookmark(ralleno.esd.ssplus.components.sschool.repo.entities.SSDayBookmark).\n"
                  + " Expected:\n" + _infoSsDayBookmark + "\n"
                  + " Found:\n" + _existingSsDayBookmark);
        }
        final HashMap<String, TableInfo.Column> _columnsSsProgress = new HashMap<String, TableInfo.Column>(2);
        _columnsSsProgress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Progress rows mirror bookmarks: an integer key at position 1 and a non-null day id that
        // is not in the key.
        _columnsSsProgress.put("day_id", new TableInfo.Column("day_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSsProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSsProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSsProgress = new TableInfo("ss_progress", _columnsSsProgress, _foreignKeysSsProgress, _indicesSsProgress);
        final TableInfo _existingSsProgress = TableInfo.read(_db, "ss_progress");
        if (! _infoSsProgress.equals(_existingSsProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "ss_progress(ralleno.esd.ssplus.components.sschool.repo.entities.SSDayCompleted).\n"
                  + " Expected:\n" + _infoSsProgress + "\n"
                  + " Found:\n" + _existingSsProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsSsHighlight = new HashMap<String, TableInfo.Column>(6);
        _columnsSsHighlight.put("highlight", new TableInfo.Column("highlight", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key positions 1 to 5 follow the column order in the PRIMARY KEY clause of ss_highlight.
        // The highlight column has position 0 because it is not in the key.
        _columnsSsHighlight.put("selection_id", new TableInfo.Column("selection_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsHighlight.put("selected_text", new TableInfo.Column("selected_text", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsHighlight.put("selected_text_index", new TableInfo.Column("selected_text_index", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsHighlight.put("selected_text_length", new TableInfo.Column("selected_text_length", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsHighlight.put("day_id", new TableInfo.Column("day_id", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSsHighlight = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSsHighlight = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSsHighlight = new TableInfo("ss_highlight", _columnsSsHighlight, _foreignKeysSsHighlight, _indicesSsHighlight);
        final TableInfo _existingSsHighlight = TableInfo.read(_db, "ss_highlight");
        if (! _infoSsHighlight.equals(_existingSsHighlight)) {
          return new RoomOpenHelper.ValidationResult(false, "ss_highlight(ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolHighlight).\n"
                  + " Expected:\n" + _infoSsHighlight + "\n"
                  + " Found:\n" + _existingSsHighlight);
        }
        final HashMap<String, TableInfo.Column> _columnsSsNote = new HashMap<String, TableInfo.Column>(8);
        // Only id has a non-zero key position, so the note table has a single-column key.
        _columnsSsNote.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsNote.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsNote.put("note_text", new TableInfo.Column("note_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsNote.put("selection_id", new TableInfo.Column("selection_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsNote.put("selected_text", new TableInfo.Column("selected_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsNote.put("selected_text_index", new TableInfo.Column("selected_text_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsNote.put("selected_text_length", new TableInfo.Column("selected_text_length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsNote.put("day_id", new TableInfo.Column("day_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSsNote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSsNote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSsNote = new TableInfo("ss_note", _columnsSsNote, _foreignKeysSsNote, _indicesSsNote);
        final TableInfo _existingSsNote = TableInfo.read(_db, "ss_note");
        if (! _infoSsNote.equals(_existingSsNote)) {
          return new RoomOpenHelper.ValidationResult(false, "ss_note(ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolNote).\n"
                  + " Expected:\n" + _infoSsNote + "\n"
                  + " Found:\n" + _existingSsNote);
        }
        // Reached only when all seven tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0a52fa41ec1359544535b24ab0c5777e", "48e39d63d4ee7ecd33e8a97d38c48105");
    // This check runs after the callback is built but before any helper is created, so a missing
    // context stops the call before the factory is asked for anything.
    if (configuration.context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The configured name selects the database file. SupportSQLiteOpenHelper treats a null name as
    // an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory chooses the SQLite implementation. The callback's create, migrate and
    // open steps run when the database is first opened, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. Observers are
    // notified by table name for writes to any of the seven listed tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sschool_guide_table","sschool_lessons_table","sschool_day_table","ss_day_bookmark","ss_progress","ss_highlight","ss_note");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row and vacuuming block, so calling this from the main thread is rejected
    // before any work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Constraint checks wait until commit, so the order of the deletes below cannot break a
        // foreign key partway through.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // When keys are enforced, deleting guides first cascades to their lessons and days. The
      // later deletes then clear whatever remains in each table.
      _db.execSQL("DELETE FROM `sschool_guide_table`");
      _db.execSQL("DELETE FROM `sschool_lessons_table`");
      _db.execSQL("DELETE FROM `sschool_day_table`");
      _db.execSQL("DELETE FROM `ss_day_bookmark`");
      _db.execSQL("DELETE FROM `ss_progress`");
      _db.execSQL("DELETE FROM `ss_highlight`");
      _db.execSQL("DELETE FROM `ss_note`");
      // Without this mark, endTransaction in the finally block rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement that was switched off for older devices, whether the deletes
        // succeeded or threw.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint writes logged pages back to the main file first. VACUUM then
      // rebuilds the file, and it is skipped while a transaction is still open, since SQLite does
      // not allow VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports as required, so
    // Room can check them against the converters supplied when building the database.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GuideDao.class, GuideDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SSchoolLessonDao.class, SSchoolLessonDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SSchoolDayDao.class, SchoolDayDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SSDayCompletedDao.class, SSDayCompletedDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DayBookmarkDao.class, DayBookmarkDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SSchoolHighlightDao.class, SSchoolHighlightDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TextNoteDao.class, NoteDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking builds the guide DAO once. The unlocked read returns quickly after the
  // first call, and repeating the null check inside synchronized(this) stops two racing threads
  // from each creating an instance.
  @Override
  public GuideDao guideDao() {
    if (_guideDao != null) {
      return _guideDao;
    } else {
      synchronized(this) {
        if(_guideDao == null) {
          _guideDao = new GuideDaoImpl(this);
        }
        return _guideDao;
      }
    }
  }

  // The lessons DAO follows the same lazy pattern. The second null check under the lock keeps it
  // to one instance per database.
  @Override
  public SSchoolLessonDao lessonDao() {
    if (_sSchoolLessonDao != null) {
      return _sSchoolLessonDao;
    } else {
      synchronized(this) {
        if(_sSchoolLessonDao == null) {
          _sSchoolLessonDao = new SSchoolLessonDaoImpl(this);
        }
        return _sSchoolLessonDao;
      }
    }
  }

  // SSchoolDayDao is served by SchoolDayDaoImpl and is built once under the same lock.
  @Override
  public SSchoolDayDao dayDao() {
    if (_sSchoolDayDao != null) {
      return _sSchoolDayDao;
    } else {
      synchronized(this) {
        if(_sSchoolDayDao == null) {
          _sSchoolDayDao = new SchoolDayDaoImpl(this);
        }
        return _sSchoolDayDao;
      }
    }
  }

  // The completed-day DAO is built on first use. Every lazy accessor locks on this same object, so
  // first calls to different DAOs run one at a time.
  @Override
  public SSDayCompletedDao completedDayDao() {
    if (_sSDayCompletedDao != null) {
      return _sSDayCompletedDao;
    } else {
      synchronized(this) {
        if(_sSDayCompletedDao == null) {
          _sSDayCompletedDao = new SSDayCompletedDaoImpl(this);
        }
        return _sSDayCompletedDao;
      }
    }
  }

  // The bookmark DAO is cached in _sSDayBookmarkDao and is built once on first use.
  @Override
  public DayBookmarkDao bookmarkDayDao() {
    if (_sSDayBookmarkDao != null) {
      return _sSDayBookmarkDao;
    } else {
      synchronized(this) {
        if(_sSDayBookmarkDao == null) {
          _sSDayBookmarkDao = new DayBookmarkDaoImpl(this);
        }
        return _sSDayBookmarkDao;
      }
    }
  }

  // The highlight DAO is built once under the lock and is returned from the volatile field
  // afterwards.
  @Override
  public SSchoolHighlightDao highlightDao() {
    if (_sSHighlightDao != null) {
      return _sSHighlightDao;
    } else {
      synchronized(this) {
        if(_sSHighlightDao == null) {
          _sSHighlightDao = new SSchoolHighlightDaoImpl(this);
        }
        return _sSHighlightDao;
      }
    }
  }

  // TextNoteDao is served by NoteDaoImpl and cached in _sSchoolNoteDao after its first creation.
  @Override
  public TextNoteDao noteDao() {
    if (_sSchoolNoteDao != null) {
      return _sSchoolNoteDao;
    } else {
      synchronized(this) {
        if(_sSchoolNoteDao == null) {
          _sSchoolNoteDao = new NoteDaoImpl(this);
        }
        return _sSchoolNoteDao;
      }
    }
  }
}
