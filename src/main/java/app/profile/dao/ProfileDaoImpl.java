package app.profile.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.client.main.components.account.profile.model.Profile;

import h.y.f;
import h.y.i_2;
import h.y.j_2;
import h.y.p_2;
import h.y.r_2;
import h.y.u;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import m.o.d_2;

/**
 * Each write method runs in its own transaction; get only reads, through the continuation.
 */
public final class ProfileDaoImpl implements ProfileDao {
  private final p_2 __db;

  private final j_2<Profile> __insertionAdapterOfProfile;

  private final i_2<Profile> __updateAdapterOfProfile;

  private final u __preparedStmtOfDelete;

  public ProfileDaoImpl(final p_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile = new j_2<Profile>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that conflicts on a uniqueness constraint and inserts
        // this one, so fields left null overwrite stored values.
        return "INSERT OR REPLACE INTO `profile` (`id`,`firstName`,`gender`,`birthDate`,`countryId`,`city`,`church`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(h.a0.a.f stmt, Profile value) {
        if (value.getId() == null) {
          stmt.I(1);
        } else {
          stmt.u(1, value.getId());
        }
        if (value.getFirstName() == null) {
          stmt.I(2);
        } else {
          stmt.u(2, value.getFirstName());
        }
        if (value.getGender() == null) {
          stmt.I(3);
        } else {
          stmt.u(3, value.getGender());
        }
        if (value.getBirthDate() == null) {
          stmt.I(4);
        } else {
          stmt.u(4, value.getBirthDate());
        }
        if (value.getCountryId() == null) {
          stmt.I(5);
        } else {
          stmt.u(5, value.getCountryId());
        }
        if (value.getCity() == null) {
          stmt.I(6);
        } else {
          stmt.u(6, value.getCity());
        }
        if (value.getChurch() == null) {
          stmt.I(7);
        } else {
          stmt.u(7, value.getChurch());
        }
      }
    };
    this.__updateAdapterOfProfile = new i_2<Profile>(__db) {
      @Override
      public String createQuery() {
        // Also rewrites id, with the same value as the WHERE key. OR ABORT makes a constraint
        // failure abort this statement.
        return "UPDATE OR ABORT `profile` SET `id` = ?,`firstName` = ?,`gender` = ?,`birthDate` = ?,`countryId` = ?,`city` = ?,`church` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(h.a0.a.f stmt, Profile value) {
        if (value.getId() == null) {
          stmt.I(1);
        } else {
          stmt.u(1, value.getId());
        }
        if (value.getFirstName() == null) {
          stmt.I(2);
        } else {
          stmt.u(2, value.getFirstName());
        }
        if (value.getGender() == null) {
          stmt.I(3);
        } else {
          stmt.u(3, value.getGender());
        }
        if (value.getBirthDate() == null) {
          stmt.I(4);
        } else {
          stmt.u(4, value.getBirthDate());
        }
        if (value.getCountryId() == null) {
          stmt.I(5);
        } else {
          stmt.u(5, value.getCountryId());
        }
        if (value.getCity() == null) {
          stmt.I(6);
        } else {
          stmt.u(6, value.getCity());
        }
        if (value.getChurch() == null) {
          stmt.I(7);
        } else {
          stmt.u(7, value.getChurch());
        }
        // The last parameter is the id of the WHERE clause.
        if (value.getId() == null) {
          stmt.I(8);
        } else {
          stmt.u(8, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new u(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM profile WHERE id = ?";
      }
    };
  }

  @Override
  public void insertOrUpdate(final Profile profile) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert returns normally; endTransaction runs
    // in finally either way.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfile.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Profile profile) {
    __db.assertNotSuspendingTransaction();
    // Same pattern as insertOrUpdate: a throw from handle skips setTransactionSuccessful.
    __db.beginTransaction();
    try {
      __updateAdapterOfProfile.handle(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins and handed back in finally, after
    // endTransaction, even when the statement call throws.
    final h.a0.a.f _stmt = __preparedStmtOfDelete.acquire();
    if (id == null) {
      _stmt.I(1);
    } else {
      _stmt.u(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.A();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Object get(final String id, final d_2<? super Profile> continuation) {
    // The id is bound here, once, before the Callable is built, so the Callable always queries
    // with this id.
    final r_2 _statement = r_2.c("SELECT * FROM profile WHERE id = ?", 1);
    if (id == null) {
      _statement.I(1);
    } else {
      _statement.u(1, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f.a(__db, false, _cancellationSignal, new Callable<Profile>() {
      @Override
      public Profile call() throws Exception {
        final Cursor _cursor = h.y.y.b.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = h.w.a_2.g(_cursor, "id");
          final int _cursorIndexOfFirstName = h.w.a_2.g(_cursor, "firstName");
          final int _cursorIndexOfGender = h.w.a_2.g(_cursor, "gender");
          final int _cursorIndexOfBirthDate = h.w.a_2.g(_cursor, "birthDate");
          final int _cursorIndexOfCountryId = h.w.a_2.g(_cursor, "countryId");
          final int _cursorIndexOfCity = h.w.a_2.g(_cursor, "city");
          final int _cursorIndexOfChurch = h.w.a_2.g(_cursor, "church");
          final Profile _result;
          // Only the first row is read; with no matching row the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpBirthDate;
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmpBirthDate = null;
            } else {
              _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
            }
            final String _tmpCountryId;
            if (_cursor.isNull(_cursorIndexOfCountryId)) {
              _tmpCountryId = null;
            } else {
              _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpChurch;
            if (_cursor.isNull(_cursorIndexOfChurch)) {
              _tmpChurch = null;
            } else {
              _tmpChurch = _cursor.getString(_cursorIndexOfChurch);
            }
            // Argument order must match Profile's constructor: id, firstName, gender, birthDate,
            // countryId, city, church.
            _result = new Profile(_tmpId,_tmpFirstName,_tmpGender,_tmpBirthDate,_tmpCountryId,_tmpCity,_tmpChurch);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even when reading a column throws.
          _cursor.close();
          _statement.d();
        }
      }
    }, continuation);
  }

  /**
   * Always empty; every column here is bound and read as a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
