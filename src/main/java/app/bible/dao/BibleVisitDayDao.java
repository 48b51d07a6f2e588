package app.bible.dao;

import app.bible.entity.BibleVisitDay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Visit days are looked up by their date string.
 */
public interface BibleVisitDayDao {

    Object get(String date, Continuation<? super BibleVisitDay> cont);

    Object insert(BibleVisitDay visit, Continuation<? super Unit> cont);

    Object deleteAll(Continuation<? super Unit> cont);
}
