package app.sschool.dao;

import java.util.List;

import app.annotation.Highlight;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Highlights keyed by their text selection. All methods except insert are suspend-style and
 * deliver results through cont.
 */
public interface SSchoolHighlightDao {
    void insert(Highlight highlight);

    Object update(Highlight highlight, Continuation<? super Unit> cont);

    Object delete(String selectionId, Continuation<? super Unit> cont);

    Object get(String selectionId, Continuation<? super Highlight> cont);

    Object getAll(Continuation<? super List<Highlight>> cont);

    Object deleteAll(Continuation<? super Unit> cont);

    Object getByDayId(String id, Continuation<? super List<Highlight>> cont);
}
