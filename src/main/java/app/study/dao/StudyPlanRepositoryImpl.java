/*
 * Loads study plans from the `study_plan` table as `StudyPlanWithVerses` objects, each carrying
 * the plan row, its verse list and an optional started-plan record. Every public query runs
 * through `CoroutinesRoom.execute` on the shared database and returns that call's suspend-style
 * result. The plan-loading queries walk the cursor twice: once to collect plan ids into two maps,
 * then again to build results. Between the passes, the two private fetch helpers fill those maps
 * with a batched `IN (...)` query each. That order matters, because results read the maps only
 * after both helpers have run.
 */
package app.study.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.study.plan.model.StudyPlanWithVerses;
import app.study.plan.model.StudyStartedPlan;
import app.study.plan.model.StudyVerse;

import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink;
import ralleno.esd.ssplus.components.study.repo.entities.StudyPlan;
import ralleno.esd.ssplus.components.study.repo.entities.StudyPlan.PlanLabel;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Plan, verse and started-plan rows are read here through raw SQL and cursors. Enum and link
 * columns are translated by the two converter fields.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StudyPlanRepositoryImpl implements StudyPlanRepository {
  // The single database that all queries, transactions and relation fetches use. The plan-loading
  // queries open a transaction on it so the plan rows and both relation lookups see the same data.
  private final RoomDatabase __db;

  // Turns the stored text of the `link` column into a `BibleLink` while verse rows are read. It
  // receives null when that column is null.
  private final StudyVerse.BibleLinkConverter __bibleLinkConverter = new StudyVerse.BibleLinkConverter();

  // Maps the integer stored in `plan_label` to a `PlanLabel` value for every plan row built by the
  // four plan-loading queries.
  private final StudyPlan.PlanLabelConverter __planLabelConverter = new StudyPlan.PlanLabelConverter();

  // Holds the database that every query runs on. Nothing is opened or queried until one of the
  // methods is called.
  public StudyPlanRepositoryImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns an empty list because both converters are created directly as fields of this class
  // rather than supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns every plan, each paired with all its verses and its started-plan record, or null for
  // that record when none exists. The result list has one entry per `study_plan` row, in cursor
  // order.
  @Override
  public Object getAllStudyPlansWithVersesList(Continuation<? super List<StudyPlanWithVerses>> continuation) {
    final String _sql = "SELECT * from study_plan";
    // The zero is the number of bind arguments; this query takes none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing this signal into `execute` lets cancelling the calling coroutine also interrupt the
    // running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The `true` asks `execute` to treat the work as transactional. The callable runs off the
    // caller's thread, and the returned `Object` is the suspend-function result handed back
    // through the continuation.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<StudyPlanWithVerses>>() {
      @Override
      public List<StudyPlanWithVerses> call() throws Exception {
        // The transaction spans the main query and both relation queries, so verses and started
        // plans match the plan rows that were read.
        __db.beginTransaction();
        try {
          // This cursor is read twice, first to gather keys and then to build results, so it must
          // support rewinding to the start.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Each lookup throws if the column is absent, so a schema without one of these columns
            // fails here before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfTimesCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "times_completed");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfPlanLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_label");
            // Maps each plan id to the list that the verse fetch will fill. Duplicate ids share
            // one list.
            final ArrayMap<String, ArrayList<StudyVerse>> _collectionStudyVerses = new ArrayMap<String, ArrayList<StudyVerse>>();
            // Maps each plan id to a null placeholder. The started-plan fetch replaces it only
            // when a matching row exists.
            final ArrayMap<String, StudyStartedPlan> _collectionStudyStartedPlan = new ArrayMap<String, StudyStartedPlan>();
            // This first pass only collects keys; no result objects are built yet.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<StudyVerse> _tmpStudyVersesCollection = _collectionStudyVerses.get(_tmpKey);
              if (_tmpStudyVersesCollection == null) {
                _tmpStudyVersesCollection = new ArrayList<StudyVerse>();
                _collectionStudyVerses.put(_tmpKey, _tmpStudyVersesCollection);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              // Putting null marks the id as a key to look up. If the fetch finds no row, the
              // value stays null in the result.
              _collectionStudyStartedPlan.put(_tmpKey_1, null);
            }
            // Position -1 is before the first row, so the next `moveToNext` lands on row 0 and the
            // second pass sees every row again.
            _cursor.moveToPosition(-1);
            // Both maps must be filled before the second pass, since result objects take their
            // verses and started plan from them.
            __fetchRelationshipstudyVerseAsdeepvisionEsdSsplusComponentsStudyRepoEntitiesStudyVerse(_collectionStudyVerses);
            __fetchRelationshipstudyStartedPlanAsdeepvisionEsdSsplusComponentsStudyRepoEntitiesStudyStartedPlan(_collectionStudyStartedPlan);
            // Sized to the row count so the list never has to grow while rows are added.
            final List<StudyPlanWithVerses> _result = new ArrayList<StudyPlanWithVerses>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final StudyPlan _tmpStudyPlan;
              // A row with every plan column null yields a null `StudyPlan` instead of an object
              // full of nulls. The verse list and started plan are still attached.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfTimesCompleted) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfPlanLabel)) {
                _tmpStudyPlan = null;
              } else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final int _tmpTimesCompleted;
                // Read as a primitive with no null check, unlike the text columns.
                _tmpTimesCompleted = _cursor.getInt(_cursorIndexOfTimesCompleted);
                final String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                  _tmpImageUrl = null;
                } else {
                  _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                final PlanLabel _tmpPlanLabel;
                final int _tmp;
                // The label is stored as an integer and converted. For example, a stored number
                // becomes whatever `PlanLabel` the converter's `to` maps it to.
                _tmp = _cursor.getInt(_cursorIndexOfPlanLabel);
                _tmpPlanLabel = __planLabelConverter.to(_tmp);
                _tmpStudyPlan = new StudyPlan(_tmpId,_tmpTitle,_tmpDescription,_tmpTimesCompleted,_tmpImageUrl,_tmpPlanLabel);
              }
              // The fallback guarantees every result holds a non-null list even when the id has no
              // entry in the map.
              ArrayList<StudyVerse> _tmpStudyVersesCollection_1 = _collectionStudyVerses.get(_cursor.getString(_cursorIndexOfId));
              if (_tmpStudyVersesCollection_1 == null) {
                _tmpStudyVersesCollection_1 = new ArrayList<StudyVerse>();
              }
              final StudyStartedPlan _tmpStudyStartedPlan;
              // Null here means the started-plan fetch found no row for this id.
              _tmpStudyStartedPlan = _collectionStudyStartedPlan.get(_cursor.getString(_cursorIndexOfId));
              final StudyPlanWithVerses _item = new StudyPlanWithVerses(_tmpStudyPlan,_tmpStudyVersesCollection_1,_tmpStudyStartedPlan);
              _result.add(_item);
            }
            // Marking success before returning lets `endTransaction` commit. If an exception skips
            // this line, the transaction is rolled back instead.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closing the cursor and releasing the statement run on both normal and failing paths.
            // After `release`, the statement is back in the shared pool and must not be touched
            // again.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Runs after the cursor is closed and ends the transaction opened at the start of
          // `call`, whatever the outcome.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Counts `study_plan` rows whose id equals the argument, so callers can test for existence with
  // a result greater than zero. Null is returned only if the cursor has no first row or the count
  // column is null.
  @Override
  public Object getItemExist(String id, Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(id) FROM study_plan WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Because `id = NULL` is never true, that count comes out as
    // 0.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The `false` means no transaction: this is a single read statement with no related lookups to
    // keep in step.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // This cursor is read once, so no rewinding is needed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // A `COUNT` query produces one row, so normally this branch is taken and reads the
          // number at column 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the plan with the given id, with its verses and started-plan record, or null when no
  // row matches. The id is bound before `execute`, so the statement is ready when the callable
  // runs.
  @Override
  public Object getStudyPlanById(String id, Continuation<? super StudyPlanWithVerses> continuation) {
    final String _sql = "SELECT * FROM study_plan WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<StudyPlanWithVerses>() {
      @Override
      public StudyPlanWithVerses call() throws Exception {
        // As with the list query, the transaction ties the plan row to the verse and started-plan
        // lookups made for it.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfTimesCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "times_completed");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfPlanLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_label");
            final ArrayMap<String, ArrayList<StudyVerse>> _collectionStudyVerses = new ArrayMap<String, ArrayList<StudyVerse>>();
            final ArrayMap<String, StudyStartedPlan> _collectionStudyStartedPlan = new ArrayMap<String, StudyStartedPlan>();
            // Keys are gathered from every row, although only the first row becomes the result.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<StudyVerse> _tmpStudyVersesCollection = _collectionStudyVerses.get(_tmpKey);
              if (_tmpStudyVersesCollection == null) {
                _tmpStudyVersesCollection = new ArrayList<StudyVerse>();
                _collectionStudyVerses.put(_tmpKey, _tmpStudyVersesCollection);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _collectionStudyStartedPlan.put(_tmpKey_1, null);
            }
            // The rewind is needed because the key pass left the cursor after the last row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipstudyVerseAsdeepvisionEsdSsplusComponentsStudyRepoEntitiesStudyVerse(_collectionStudyVerses);
            __fetchRelationshipstudyStartedPlanAsdeepvisionEsdSsplusComponentsStudyRepoEntitiesStudyStartedPlan(_collectionStudyStartedPlan);
            final StudyPlanWithVerses _result;
            // An empty cursor skips to the else branch and yields null. Otherwise only the first
            // row is turned into a result.
            if (_cursor.moveToFirst()) {
              final StudyPlan _tmpStudyPlan;
              // The all-columns-null case produces a null plan while still pairing it with a list
              // and a started-plan lookup.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfTimesCompleted) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfPlanLabel)) {
                _tmpStudyPlan = null;
              } else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final int _tmpTimesCompleted;
                _tmpTimesCompleted = _cursor.getInt(_cursorIndexOfTimesCompleted);
                final String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                  _tmpImageUrl = null;
                } else {
                  _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                final PlanLabel _tmpPlanLabel;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPlanLabel);
                _tmpPlanLabel = __planLabelConverter.to(_tmp);
                _tmpStudyPlan = new StudyPlan(_tmpId,_tmpTitle,_tmpDescription,_tmpTimesCompleted,_tmpImageUrl,_tmpPlanLabel);
              }
              // Falls back to an empty list so the result never carries a null verse list.
              ArrayList<StudyVerse> _tmpStudyVersesCollection_1 = _collectionStudyVerses.get(_cursor.getString(_cursorIndexOfId));
              if (_tmpStudyVersesCollection_1 == null) {
                _tmpStudyVersesCollection_1 = new ArrayList<StudyVerse>();
              }
              final StudyStartedPlan _tmpStudyStartedPlan;
              _tmpStudyStartedPlan = _collectionStudyStartedPlan.get(_cursor.getString(_cursorIndexOfId));
              _result = new StudyPlanWithVerses(_tmpStudyPlan,_tmpStudyVersesCollection_1,_tmpStudyStartedPlan);
            } else {
              _result = null;
            }
            // Commits the read transaction even when the result is null, since an empty match is
            // not an error.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the plans that have a `study_started_plan` row and whose id is among `ids`, each with
  // its verses and started plan. A null `ids` list throws at the `size` call before any query is
  // built.
  @Override
  public Object getStudyStartedPlanWithVersesList(List<String> ids, Continuation<? super List<StudyPlanWithVerses>> continuation) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // This is an inner join on id, so plans without a started-plan row are excluded even when
    // their id is in `ids`.
    _stringBuilder.append("SELECT * from study_plan as p, study_started_plan as sp where p.id = sp.id and sp.id in (");
    final int _inputSize = ids.size();
    // Adds one `?` per id. For example, three ids give `... in (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count, so each id fills exactly one slot.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order to slots 1 to n. A null entry is bound as NULL and matches no
    // row.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<StudyPlanWithVerses>>() {
      @Override
      public List<StudyPlanWithVerses> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Both tables in the join have an `id` column, which is why `id` is looked up twice
            // below.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfTimesCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "times_completed");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfPlanLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_label");
            // Both lookups search for the same column name, `id`.
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final ArrayMap<String, ArrayList<StudyVerse>> _collectionStudyVerses = new ArrayMap<String, ArrayList<StudyVerse>>();
            final ArrayMap<String, StudyStartedPlan> _collectionStudyStartedPlan = new ArrayMap<String, StudyStartedPlan>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<StudyVerse> _tmpStudyVersesCollection = _collectionStudyVerses.get(_tmpKey);
              if (_tmpStudyVersesCollection == null) {
                _tmpStudyVersesCollection = new ArrayList<StudyVerse>();
                _collectionStudyVerses.put(_tmpKey, _tmpStudyVersesCollection);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _collectionStudyStartedPlan.put(_tmpKey_1, null);
            }
            // Rewinds the cursor so the second pass starts again from the first joined row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipstudyVerseAsdeepvisionEsdSsplusComponentsStudyRepoEntitiesStudyVerse(_collectionStudyVerses);
            __fetchRelationshipstudyStartedPlanAsdeepvisionEsdSsplusComponentsStudyRepoEntitiesStudyStartedPlan(_collectionStudyStartedPlan);
            final List<StudyPlanWithVerses> _result = new ArrayList<StudyPlanWithVerses>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final StudyPlan _tmpStudyPlan;
              // This all-null test also covers the joined table's id, so a null plan results only
              // when both id lookups read null.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfTimesCompleted) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfPlanLabel) && _cursor.isNull(_cursorIndexOfId_1)) {
                _tmpStudyPlan = null;
              } else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final int _tmpTimesCompleted;
                _tmpTimesCompleted = _cursor.getInt(_cursorIndexOfTimesCompleted);
                final String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                  _tmpImageUrl = null;
                } else {
                  _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                final PlanLabel _tmpPlanLabel;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPlanLabel);
                _tmpPlanLabel = __planLabelConverter.to(_tmp);
                // The second id column is read but not used
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfId_1)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                }
                _tmpStudyPlan = new StudyPlan(_tmpId,_tmpTitle,_tmpDescription,_tmpTimesCompleted,_tmpImageUrl,_tmpPlanLabel);
              }
              // Verses are looked up by the first id index, the same key that the first pass
              // stored.
              ArrayList<StudyVerse> _tmpStudyVersesCollection_1 = _collectionStudyVerses.get(_cursor.getString(_cursorIndexOfId));
              if (_tmpStudyVersesCollection_1 == null) {
                _tmpStudyVersesCollection_1 = new ArrayList<StudyVerse>();
              }
              final StudyStartedPlan _tmpStudyStartedPlan;
              _tmpStudyStartedPlan = _collectionStudyStartedPlan.get(_cursor.getString(_cursorIndexOfId));
              final StudyPlanWithVerses _item_1 = new StudyPlanWithVerses(_tmpStudyPlan,_tmpStudyVersesCollection_1,_tmpStudyStartedPlan);
              _result.add(_item_1);
            }
            // Marks the read transaction successful so `endTransaction` in the outer finally
            // commits it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns every plan that has a `study_started_plan` row, with its verses and started plan.
  // Plans never started are excluded by the join.
  @Override
  public Object getStudyStartedPlanWithVersesList(Continuation<? super List<StudyPlanWithVerses>> continuation) {
    // Same join as the id-filtered overload but without the `IN` clause, so it takes no bind
    // arguments.
    final String _sql = "SELECT * from study_plan as p, study_started_plan as sp where p.id = sp.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<StudyPlanWithVerses>>() {
      @Override
      public List<StudyPlanWithVerses> call() throws Exception {
        __db.beginTransaction();
        try {
          // Read twice like the other list queries: keys first, then results after the relation
          // fetches.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfTimesCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "times_completed");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfPlanLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_label");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final ArrayMap<String, ArrayList<StudyVerse>> _collectionStudyVerses = new ArrayMap<String, ArrayList<StudyVerse>>();
            final ArrayMap<String, StudyStartedPlan> _collectionStudyStartedPlan = new ArrayMap<String, StudyStartedPlan>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<StudyVerse> _tmpStudyVersesCollection = _collectionStudyVerses.get(_tmpKey);
              if (_tmpStudyVersesCollection == null) {
                _tmpStudyVersesCollection = new ArrayList<StudyVerse>();
                _collectionStudyVerses.put(_tmpKey, _tmpStudyVersesCollection);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _collectionStudyStartedPlan.put(_tmpKey_1, null);
            }
            // Without this reset the second loop would find the cursor already past the last row
            // and return an empty list.
            _cursor.moveToPosition(-1);
            __fetchRelationshipstudyVerseAsdeepvisionEsdSsplusComponentsStudyRepoEntitiesStudyVerse(_collectionStudyVerses);
            __fetchRelationshipstudyStartedPlanAsdeepvisionEsdSsplusComponentsStudyRepoEntitiesStudyStartedPlan(_collectionStudyStartedPlan);
            final List<StudyPlanWithVerses> _result = new ArrayList<StudyPlanWithVerses>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final StudyPlan _tmpStudyPlan;
              // The null test includes the second id index along with the plan columns.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfTimesCompleted) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfPlanLabel) && _cursor.isNull(_cursorIndexOfId_1)) {
                _tmpStudyPlan = null;
              } else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final int _tmpTimesCompleted;
                _tmpTimesCompleted = _cursor.getInt(_cursorIndexOfTimesCompleted);
                final String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                  _tmpImageUrl = null;
                } else {
                  _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                final PlanLabel _tmpPlanLabel;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPlanLabel);
                _tmpPlanLabel = __planLabelConverter.to(_tmp);
                // The second id column is read but not used
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfId_1)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                }
                _tmpStudyPlan = new StudyPlan(_tmpId,_tmpTitle,_tmpDescription,_tmpTimesCompleted,_tmpImageUrl,_tmpPlanLabel);
              }
              // Any id absent from the map falls back to a fresh empty list.
              ArrayList<StudyVerse> _tmpStudyVersesCollection_1 = _collectionStudyVerses.get(_cursor.getString(_cursorIndexOfId));
              if (_tmpStudyVersesCollection_1 == null) {
                _tmpStudyVersesCollection_1 = new ArrayList<StudyVerse>();
              }
              final StudyStartedPlan _tmpStudyStartedPlan;
              _tmpStudyStartedPlan = _collectionStudyStartedPlan.get(_cursor.getString(_cursorIndexOfId));
              final StudyPlanWithVerses _item = new StudyPlanWithVerses(_tmpStudyPlan,_tmpStudyVersesCollection_1,_tmpStudyStartedPlan);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Fills each list in `_map` with the `study_verse` rows whose `plan_id` equals that list's key.
  // The lists are changed in place, so callers see the verses through the same list objects they
  // put in. An empty map returns at once without querying.
  private void __fetchRelationshipstudyVerseAsdeepvisionEsdSsplusComponentsStudyRepoEntitiesStudyVerse(
      final ArrayMap<String, ArrayList<StudyVerse>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are split into batches of 999 keys, each fetched recursively
    if (_map.size() > 999) {
      // The inner map holds the caller's own list objects. Verses that a recursive call adds
      // therefore land in the original lists, and no merge step is needed.
      ArrayMap<String, ArrayList<StudyVerse>> _tmpInnerMap = new ArrayMap<String, ArrayList<StudyVerse>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // After each full batch the inner map is replaced. For example, 2500 keys run as batches
        // of 999, 999 and then 502.
        if (_tmpIndex == 999) {
          __fetchRelationshipstudyVerseAsdeepvisionEsdSsplusComponentsStudyRepoEntitiesStudyVerse(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<StudyVerse>>(999);
          _tmpIndex = 0;
        }
      }
      // Handles the last partial batch; when the key count is an exact multiple of 999, nothing is
      // left over here.
      if (_tmpIndex > 0) {
        __fetchRelationshipstudyVerseAsdeepvisionEsdSsplusComponentsStudyRepoEntitiesStudyVerse(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // One query fetches verses for every key in this batch, rather than one query per plan.
    _stringBuilder.append("SELECT `id`,`plan_id`,`link`,`last_repeat_at`,`verse_progress` FROM `study_verse` WHERE `plan_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are bound in key-set order. Order does not matter here, since rows are matched
    // back to plans by their `plan_id` value.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Read once in a forward pass with no cancellation signal; cancellation is handled by the
    // enclosing query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing `plan_id` column returns early and leaves every list unchanged, which can be
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "plan_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfLastRepeatAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_repeat_at");
      final int _cursorIndexOfVerseProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_progress");
      while (_cursor.moveToNext()) {
        // Rows whose `plan_id` is not a key in this map get null here and are skipped.
        final ArrayList<StudyVerse> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final StudyVerse _item_1;
          final long _tmpId;
          // The verse id is read as a primitive `long` without a null check.
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpPlanId;
          if (_cursor.isNull(_cursorIndexOfPlanId)) {
            _tmpPlanId = null;
          } else {
            _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
          }
          final BibleLink _tmpLink;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfLink)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfLink);
          }
          // The converter receives null when the stored link is null.
          _tmpLink = __bibleLinkConverter.toBibleLink(_tmp);
          final Long _tmpLastRepeatAt;
          if (_cursor.isNull(_cursorIndexOfLastRepeatAt)) {
            _tmpLastRepeatAt = null;
          } else {
            // Kept boxed so a null `last_repeat_at` stays null rather than becoming a number.
            _tmpLastRepeatAt = _cursor.getLong(_cursorIndexOfLastRepeatAt);
          }
          final int _tmpVerseProgress;
          // Progress is read as a primitive `int`.
          _tmpVerseProgress = _cursor.getInt(_cursorIndexOfVerseProgress);
          _item_1 = new StudyVerse(_tmpId,_tmpPlanId,_tmpLink,_tmpLastRepeatAt,_tmpVerseProgress);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Replaces the null placeholder for each key with a `StudyStartedPlan` when `study_started_plan`
  // has a row with that id. Keys with no row keep their null value, and an empty map returns
  // without querying.
  private void __fetchRelationshipstudyStartedPlanAsdeepvisionEsdSsplusComponentsStudyRepoEntitiesStudyStartedPlan(
      final ArrayMap<String, StudyStartedPlan> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are split into batches of 999 keys, each fetched recursively and merged back
    if (_map.size() > 999) {
      ArrayMap<String, StudyStartedPlan> _tmpInnerMap = new ArrayMap<String, StudyStartedPlan>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map starts with null placeholders. The recursive call replaces values rather
        // than changing them in place, so `putAll` copies the found records back into the caller's
        // map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipstudyStartedPlanAsdeepvisionEsdSsplusComponentsStudyRepoEntitiesStudyStartedPlan(_tmpInnerMap);
          // Merging after each batch means entries for keys with no row are copied back as null,
          // which matches their original placeholder.
          _map.putAll((Map<String, StudyStartedPlan>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, StudyStartedPlan>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipstudyStartedPlanAsdeepvisionEsdSsplusComponentsStudyRepoEntitiesStudyStartedPlan(_tmpInnerMap);
        _map.putAll((Map<String, StudyStartedPlan>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Only `id` is selected, because a `StudyStartedPlan` is built from its id alone.
    _stringBuilder.append("SELECT `id` FROM `study_started_plan` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column and the value column are both `id`, so a found row's key equals the id
      // stored in the new object.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // If the column is missing, the method returns early and every placeholder stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Uses `containsKey` instead of `get`, because the expected keys currently map to null and
        // `get` could not tell them apart from absent keys.
        if (_map.containsKey(_tmpKey)) {
          final StudyStartedPlan _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          _item_1 = new StudyStartedPlan(_tmpId);
          // Overwrites the placeholder. Callers read this value back from the same map when
          // building results.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closes the cursor on every path. The statement acquired above is not released here.
      _cursor.close();
    }
  }
}
