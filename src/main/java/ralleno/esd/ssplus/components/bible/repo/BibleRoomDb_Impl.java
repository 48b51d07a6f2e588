/*
 * Defines the SQLite schema of a Bible store with eight tables (versions, books, chapters, verses,
 * notes, highlights, visit days and verse bookmarks), plus the Room plumbing that opens, checks
 * and empties it. createOpenHelper wraps a RoomOpenHelper delegate whose createAllTables, onOpen
 * and onValidateSchema callbacks run when the file is created, opened or migrated, and hands that
 * callback to the configured open-helper factory. Each DAO getter builds its implementation once
 * around this database instance and returns the same object afterwards. createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables each list the same
 * eight tables by name, so a table change has to be made in all five places.
 */
package ralleno.esd.ssplus.components.bible.repo;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.bible.dao.BibleHighlightDaoImpl;
import app.bible.dao.BibleNoteDao;
import app.bible.dao.BibleNoteDaoImpl;
import app.bible.dao.BibleVersionDao_Impl;
import app.bible.dao.BibleVisitDayDao;
import app.bible.dao.BibleVisitDayDaoImpl;
import app.bible.dao.BookDao;
import app.bible.dao.BookDaoImpl;
import app.bible.dao.BookmarkDao;
import app.bible.dao.BookmarkDaoImpl;
import app.bible.dao.ChapterDao;
import app.bible.dao.ChapterDaoImpl;
import app.bible.dao.VerseDao;
import app.bible.dao.VerseDaoImpl;
import app.bible.dao.VerseNoteDao;
import app.bible.dao.VersionDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind BibleRoomDb. It supplies the open helper, the invalidation tracker,
 * table clearing, the type-converter map and the DAO instances that the overridden base-class
 * methods ask for.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BibleRoomDb_Impl extends BibleRoomDb {
  // Each DAO field starts null and is set once by its getter below. Because it is volatile, the
  // unsynchronized first read in a getter sees an instance that another thread published inside
  // its synchronized block.
  private volatile VersionDao _versionDao;

  private volatile BookDao _bookDao;

  private volatile ChapterDao _chapterDao;

  private volatile VerseDao _verseDao;

  private volatile BibleNoteDao _bibleNoteDao;

  // Backs highlightDao(). It is declared as VerseNoteDao but filled with a BibleHighlightDaoImpl,
  // the same pairing used in getRequiredTypeConverters.
  private volatile VerseNoteDao _bibleHighlightDao;

  private volatile BibleVisitDayDao _bibleVisitDayDao;

  // Backs bookmarkDao() and holds the BookmarkDaoImpl it creates.
  private volatile BookmarkDao _bibleBookmarkDao;

  // Builds the helper through which every connection to the file is obtained. The SQLite helper
  // opens lazily, so the delegate callbacks below run on the first request for a readable or
  // writable database, not here.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(4) gives the schema version that the helper reports to SQLite, so a file stored at
    // a lower version goes through migration. The first string after the delegate equals the
    // identity_hash written in createAllTables, and RoomOpenHelper compares the strings passed
    // here with room_master_table when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs for a new file. Because of IF NOT EXISTS, each statement leaves an existing table
        // alone instead of failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bible_version_table` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `copyright` TEXT, `langCode` TEXT NOT NULL, `langName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Book, chapter and verse rows point at bible_version_table.id with CASCADE on update and
        // delete. Once foreign keys are enabled in onOpen, deleting or re-keying a version deletes
        // or re-keys its rows in all three tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bible_book_table` (`id` TEXT NOT NULL, `version_id` TEXT NOT NULL, `code` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`version_id`) REFERENCES `bible_version_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Each child table gets a non-unique index on version_id, so cascades and per-version
        // lookups need not scan the whole table. onValidateSchema expects these exact index names.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bible_book_table_version_id` ON `bible_book_table` (`version_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bible_chapter_table` (`id` TEXT NOT NULL, `version_id` TEXT NOT NULL, `book` TEXT NOT NULL, `number` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`version_id`) REFERENCES `bible_version_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bible_chapter_table_version_id` ON `bible_chapter_table` (`version_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bible_verse_table` (`id` TEXT NOT NULL, `version_id` TEXT NOT NULL, `book` TEXT NOT NULL, `chapter_number` INTEGER NOT NULL, `number` INTEGER NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`version_id`) REFERENCES `bible_version_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bible_verse_table_version_id` ON `bible_verse_table` (`version_id`)");
        // The notes, highlights, visit-day and bookmark tables declare no foreign keys. verse_id
        // and book_id are plain text here, so deleting a version leaves these rows in place. With
        // AUTOINCREMENT, SQLite does not hand out an id again after its row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bible_notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `verse_id` TEXT NOT NULL, `note` TEXT NOT NULL, `book_id` TEXT NOT NULL, `chapter` INTEGER NOT NULL, `verse` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bible_highlights` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `verse_id` TEXT NOT NULL, `highlight` TEXT NOT NULL, `book_id` TEXT NOT NULL, `chapter` INTEGER NOT NULL, `verse` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bible_visit_day` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bible_verse_bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `verse_id` TEXT NOT NULL)");
        // INSERT OR REPLACE keeps a single row for the fixed id. Running it again overwrites the
        // stored hash rather than adding a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '19a18dbae9b6f571c28e82efdbc6daa7')");
      }

      // Serves destructive migration. It drops all eight entity tables and then notifies each
      // registered callback through onDestructiveMigration. room_master_table is not dropped; its
      // row is replaced by the INSERT OR REPLACE in createAllTables whenever that runs.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `bible_version_table`");
        _db.execSQL("DROP TABLE IF EXISTS `bible_book_table`");
        _db.execSQL("DROP TABLE IF EXISTS `bible_chapter_table`");
        _db.execSQL("DROP TABLE IF EXISTS `bible_verse_table`");
        _db.execSQL("DROP TABLE IF EXISTS `bible_notes`");
        _db.execSQL("DROP TABLE IF EXISTS `bible_highlights`");
        _db.execSQL("DROP TABLE IF EXISTS `bible_visit_day`");
        _db.execSQL("DROP TABLE IF EXISTS `bible_verse_bookmark`");
        // mCallbacks is null when no callbacks were registered, so every loop over it is guarded.
        // The index loop calls the callbacks in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Only forwards to user callbacks. The tables themselves are made in createAllTables, which
      // RoomOpenHelper runs for a new file before this callback.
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
        // Stores the connection in the base-class field before anything else, so the tracker setup
        // and the user callbacks below can already reach the database through this instance.
        mDatabase = _db;
        // SQLite leaves foreign-key enforcement off on each new connection unless it is switched
        // on. Without this statement, the CASCADE clauses on the book, chapter and verse tables
        // would not fire and their rows would outlive a deleted version.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection, so that later writes to the tables listed
        // in createInvalidationTracker can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations and removes full-text sync triggers so that a migration can alter
      // those tables. None of the tables created above is a full-text table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: nothing has to run after a migration for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the file, one table at a time in a fixed order. The first mismatch ends the check with a
      // failure whose message names the table, its entity class, and both the expected and found
      // shapes.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsBibleVersionTable = new HashMap<String, TableInfo.Column>(5);
        _columnsBibleVersionTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleVersionTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleVersionTable.put("copyright", new TableInfo.Column("copyright", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleVersionTable.put("langCode", new TableInfo.Column("langCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleVersionTable.put("langName", new TableInfo.Column("langName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the version table has no foreign keys or indices. An index added to this
        // table in the file would therefore make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBibleVersionTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBibleVersionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBibleVersionTable = new TableInfo("bible_version_table", _columnsBibleVersionTable, _foreignKeysBibleVersionTable, _indicesBibleVersionTable);
        final TableInfo _existingBibleVersionTable = TableInfo.read(_db, "bible_version_table");
        // equals compares the full shape, so any difference in a column's type, nullability or key
        // position, or in a foreign key or index, produces a failure for this table.
        if (! _infoBibleVersionTable.equals(_existingBibleVersionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "bible_version_table(ralleno.esd.ssplus.components.bible.repo.entities.BibleVersion).\n"
                  + " Expected:\n" + _infoBibleVersionTable + "\n"
                  + " Found:\n" + _existingBibleVersionTable);
        }
        final HashMap<String, TableInfo.Column> _columnsBibleBookTable = new HashMap<String, TableInfo.Column>(4);
        _columnsBibleBookTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleBookTable.put("version_id", new TableInfo.Column("version_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleBookTable.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleBookTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBibleBookTable = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. They must match the CASCADE
        // clauses in createAllTables.
        _foreignKeysBibleBookTable.add(new TableInfo.ForeignKey("bible_version_table", "CASCADE", "CASCADE", Arrays.asList("version_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBibleBookTable = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag and column list. false matches the plain,
        // non-unique CREATE INDEX above.
        _indicesBibleBookTable.add(new TableInfo.Index("index_bible_book_table_version_id", false, Arrays.asList("version_id")));
        final TableInfo _infoBibleBookTable = new TableInfo("bible_book_table", _columnsBibleBookTable, _foreignKeysBibleBookTable, _indicesBibleBookTable);
        final TableInfo _existingBibleBookTable = TableInfo.read(_db, "bible_book_table");
        if (! _infoBibleBookTable.equals(_existingBibleBookTable)) {
          return new RoomOpenHelper.ValidationResult(false, "bible_book_table(ralleno.esd.ssplus.components.bible.repo.entities.Book).\n"
                  + " Expected:\n" + _infoBibleBookTable + "\n"
                  + " Found:\n" + _existingBibleBookTable);
        }
        final HashMap<String, TableInfo.Column> _columnsBibleChapterTable = new HashMap<String, TableInfo.Column>(4);
        _columnsBibleChapterTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleChapterTable.put("version_id", new TableInfo.Column("version_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleChapterTable.put("book", new TableInfo.Column("book", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleChapterTable.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBibleChapterTable = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBibleChapterTable.add(new TableInfo.ForeignKey("bible_version_table", "CASCADE", "CASCADE", Arrays.asList("version_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBibleChapterTable = new HashSet<TableInfo.Index>(1);
        _indicesBibleChapterTable.add(new TableInfo.Index("index_bible_chapter_table_version_id", false, Arrays.asList("version_id")));
        final TableInfo _infoBibleChapterTable = new TableInfo("bible_chapter_table", _columnsBibleChapterTable, _foreignKeysBibleChapterTable, _indicesBibleChapterTable);
        final TableInfo _existingBibleChapterTable = TableInfo.read(_db, "bible_chapter_table");
        if (! _infoBibleChapterTable.equals(_existingBibleChapterTable)) {
          return new RoomOpenHelper.ValidationResult(false, "bible_chapter_table(ralleno.esd.ssplus.components.bible.repo.entities.Chapter).\n"
                  + " Expected:\n" + _infoBibleChapterTable + "\n"
                  + " Found:\n" + _existingBibleChapterTable);
        }
        // The verse table repeats the chapter layout, renames number to chapter_number, and adds
        // its own number and text. That makes six columns, all required, one foreign key and one
        // index.
        final HashMap<String, TableInfo.Column> _columnsBibleVerseTable = new HashMap<String, TableInfo.Column>(6);
        _columnsBibleVerseTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleVerseTable.put("version_id", new TableInfo.Column("version_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleVerseTable.put("book", new TableInfo.Column("book", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleVerseTable.put("chapter_number", new TableInfo.Column("chapter_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleVerseTable.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleVerseTable.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBibleVerseTable = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBibleVerseTable.add(new TableInfo.ForeignKey("bible_version_table", "CASCADE", "CASCADE", Arrays.asList("version_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBibleVerseTable = new HashSet<TableInfo.Index>(1);
        _indicesBibleVerseTable.add(new TableInfo.Index("index_bible_verse_table_version_id", false, Arrays.asList("version_id")));
        final TableInfo _infoBibleVerseTable = new TableInfo("bible_verse_table", _columnsBibleVerseTable, _foreignKeysBibleVerseTable, _indicesBibleVerseTable);
        final TableInfo _existingBibleVerseTable = TableInfo.read(_db, "bible_verse_table");
        if (! _infoBibleVerseTable.equals(_existingBibleVerseTable)) {
          return new RoomOpenHelper.ValidationResult(false, "bible_verse_table(ralleno.esd.ssplus.components.bible.repo.entities.Verse).\n"
                  + " Expected:\n" + _infoBibleVerseTable + "\n"
                  + " Found:\n" + _existingBibleVerseTable);
        }
        // The four user-data tables below are checked for columns only. Their foreign-key and
        // index sets are empty, matching CREATE statements that declare neither.
        final HashMap<String, TableInfo.Column> _columnsBibleNotes = new HashMap<String, TableInfo.Column>(6);
        // id is INTEGER, not null, at key position 1, which is how INTEGER PRIMARY KEY
        // AUTOINCREMENT NOT NULL reads back from the file.
        _columnsBibleNotes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleNotes.put("verse_id", new TableInfo.Column("verse_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleNotes.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleNotes.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleNotes.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleNotes.put("verse", new TableInfo.Column("verse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBibleNotes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBibleNotes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBibleNotes = new TableInfo("bible_notes", _columnsBibleNotes, _foreignKeysBibleNotes, _indicesBibleNotes);
        final TableInfo _existingBibleNotes = TableInfo.read(_db, "bible_notes");
        if (! _infoBibleNotes.equals(_existingBibleNotes)) {
          return new RoomOpenHelper.ValidationResult(false, "bible_notes(ralleno.esd.ssplus.components.bible.repo.entities.BibleNote).\n"
                  + " Expected:\n" + _infoBibleNotes + "\n"
                  + " Found:\n" + _existingBibleNotes);
        }
        final HashMap<String, TableInfo.Column> _columnsBibleHighlights = new HashMap<String, TableInfo.Column>(6);
        _columnsBibleHighlights.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleHighlights.put("verse_id", new TableInfo.Column("verse_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleHighlights.put("highlight", new TableInfo.Column("highlight", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleHighlights.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleHighlights.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleHighlights.put("verse", new TableInfo.Column("verse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBibleHighlights = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBibleHighlights = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBibleHighlights = new TableInfo("bible_highlights", _columnsBibleHighlights, _foreignKeysBibleHighlights, _indicesBibleHighlights);
        final TableInfo _existingBibleHighlights = TableInfo.read(_db, "bible_highlights");
        if (! _infoBibleHighlights.equals(_existingBibleHighlights)) {
          return new RoomOpenHelper.ValidationResult(false, "bible_highlights(ralleno.esd.ssplus.components.bible.repo.entities.BibleHighlight).\n"
                  + " Expected:\n" + _infoBibleHighlights + "\n"
                  + " Found:\n" + _existingBibleHighlights);
        }
        final HashMap<String, TableInfo.Column> _columnsBibleVisitDay = new HashMap<String, TableInfo.Column>(2);
        _columnsBibleVisitDay.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleVisitDay.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBibleVisitDay = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBibleVisitDay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBibleVisitDay = new TableInfo("bible_visit_day", _columnsBibleVisitDay, _foreignKeysBibleVisitDay, _indicesBibleVisitDay);
        final TableInfo _existingBibleVisitDay = TableInfo.read(_db, "bible_visit_day");
        if (! _infoBibleVisitDay.equals(_existingBibleVisitDay)) {
          return new RoomOpenHelper.ValidationResult(false, "bible_visit_day(ralleno.esd.ssplus.components.bible.repo.entities.BibleVisitDay).\n"
                  + " Expected:\n" + _infoBibleVisitDay + "\n"
                  + " Found:\n" + _existingBibleVisitDay);
        }
        final HashMap<String, TableInfo.Column> _columnsBibleVerseBookmark = new HashMap<String, TableInfo.Column>(2);
        _columnsBibleVerseBookmark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibleVerseBookmark.put("verse_id", new TableInfo.Column("verse_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBibleVerseBookmark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBibleVerseBookmark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBibleVerseBookmark = new TableInfo("bible_verse_bookmark", _columnsBibleVerseBookmark, _foreignKeysBibleVerseBookmark, _indicesBibleVerseBookmark);
        final TableInfo _existingBibleVerseBookmark = TableInfo.read(_db, "bible_verse_bookmark");
        if (! _infoBibleVerseBookmark.equals(_existingBibleVerseBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "bible_verse_bookmark(ralleno.esd.ssplus.components.bible.repo.entities.BibleVerseBookmark).\n"
                  + " Expected:\n" + _infoBibleVerseBookmark + "\n"
                  + " Found:\n" + _existingBibleVerseBookmark);
        }
        // Reached only when all eight tables matched their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "19a18dbae9b6f571c28e82efdbc6daa7", "2cc7327412c886e2a3d872ffa912c2ef");
    // The file name comes from the builder configuration. _openCallback routes SQLite's create,
    // upgrade and open events to the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The concrete SQLite helper comes from the factory held in the configuration, so the storage
    // backend can change without touching this schema code.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers the eight tables whose changes observers can watch. The two empty maps mean there
  // are no full-text shadow tables and no views to map onto base tables.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bible_version_table","bible_book_table","bible_chapter_table","bible_verse_table","bible_notes","bible_highlights","bible_visit_day","bible_verse_bookmark");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Where foreign keys are on, deleting versions first cascades into the book, chapter and
      // verse tables, so the next three deletes find them already empty. Where they are off, each
      // DELETE empties its own table.
      _db.execSQL("DELETE FROM `bible_version_table`");
      _db.execSQL("DELETE FROM `bible_book_table`");
      _db.execSQL("DELETE FROM `bible_chapter_table`");
      _db.execSQL("DELETE FROM `bible_verse_table`");
      _db.execSQL("DELETE FROM `bible_notes`");
      _db.execSQL("DELETE FROM `bible_highlights`");
      _db.execSQL("DELETE FROM `bible_visit_day`");
      _db.execSQL("DELETE FROM `bible_verse_bookmark`");
      // Without this mark, endTransaction in the finally block rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so the step is skipped when a caller still
      // holds one. Otherwise it rebuilds the file to give back the space freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares it needs. Room
  // compares this map with the converters supplied when the database was built.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VersionDao.class, BibleVersionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookDao.class, BookDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChapterDao.class, ChapterDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VerseDao.class, VerseDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BibleNoteDao.class, BibleNoteDaoImpl.getRequiredConverters());
    // The VerseNoteDao key is paired with BibleHighlightDaoImpl, the same class that
    // highlightDao() instantiates.
    _typeConvertersMap.put(VerseNoteDao.class, BibleHighlightDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BibleVisitDayDao.class, BibleVisitDayDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BookmarkDao.class, BookmarkDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Uses double-checked lazy creation. The fast path returns the volatile field without locking.
  // Otherwise it locks on this database so that threads racing here end up sharing one instance.
  @Override
  public VersionDao versionDao() {
    if (_versionDao != null) {
      return _versionDao;
    } else {
      synchronized(this) {
        // The field is checked again inside the lock, because another thread may have created the
        // instance between the unlocked read and taking the lock.
        if(_versionDao == null) {
          _versionDao = new BibleVersionDao_Impl(this);
        }
        return _versionDao;
      }
    }
  }

  // Same once-only pattern as versionDao(), returning a BookDaoImpl bound to this database.
  @Override
  public BookDao bookDao() {
    if (_bookDao != null) {
      return _bookDao;
    } else {
      synchronized(this) {
        if(_bookDao == null) {
          _bookDao = new BookDaoImpl(this);
        }
        return _bookDao;
      }
    }
  }

  // Same once-only pattern, returning a ChapterDaoImpl bound to this database.
  @Override
  public ChapterDao chapterDao() {
    if (_chapterDao != null) {
      return _chapterDao;
    } else {
      synchronized(this) {
        if(_chapterDao == null) {
          _chapterDao = new ChapterDaoImpl(this);
        }
        return _chapterDao;
      }
    }
  }

  // Same once-only pattern, returning a VerseDaoImpl bound to this database.
  @Override
  public VerseDao verseDao() {
    if (_verseDao != null) {
      return _verseDao;
    } else {
      synchronized(this) {
        if(_verseDao == null) {
          _verseDao = new VerseDaoImpl(this);
        }
        return _verseDao;
      }
    }
  }

  // Same once-only pattern, returning a BibleNoteDaoImpl held in _bibleNoteDao.
  @Override
  public BibleNoteDao noteDao() {
    if (_bibleNoteDao != null) {
      return _bibleNoteDao;
    } else {
      synchronized(this) {
        if(_bibleNoteDao == null) {
          _bibleNoteDao = new BibleNoteDaoImpl(this);
        }
        return _bibleNoteDao;
      }
    }
  }

  // Same once-only pattern. It returns a BibleHighlightDaoImpl through the VerseNoteDao type of
  // _bibleHighlightDao.
  @Override
  public VerseNoteDao highlightDao() {
    if (_bibleHighlightDao != null) {
      return _bibleHighlightDao;
    } else {
      synchronized(this) {
        if(_bibleHighlightDao == null) {
          _bibleHighlightDao = new BibleHighlightDaoImpl(this);
        }
        return _bibleHighlightDao;
      }
    }
  }

  // Same once-only pattern, returning a BibleVisitDayDaoImpl bound to this database.
  @Override
  public BibleVisitDayDao bibleVisitDayDao() {
    if (_bibleVisitDayDao != null) {
      return _bibleVisitDayDao;
    } else {
      synchronized(this) {
        if(_bibleVisitDayDao == null) {
          _bibleVisitDayDao = new BibleVisitDayDaoImpl(this);
        }
        return _bibleVisitDayDao;
      }
    }
  }

  // Same once-only pattern, returning a BookmarkDaoImpl held in _bibleBookmarkDao.
  @Override
  public BookmarkDao bookmarkDao() {
    if (_bibleBookmarkDao != null) {
      return _bibleBookmarkDao;
    } else {
      synchronized(this) {
        if(_bibleBookmarkDao == null) {
          _bibleBookmarkDao = new BookmarkDaoImpl(this);
        }
        return _bibleBookmarkDao;
      }
    }
  }
}
