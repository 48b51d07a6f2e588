package app.sschool.dao;

import app.annotation.Note;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface TextNoteDao {
    Object insert(Note note, Continuation<? super Unit> continuation);

    Object delete(Note note, Continuation<? super Unit> continuation);

    Object update(Note note, Continuation<? super Unit> continuation);

    Object getByDayId(String dayId, Continuation<? super List<Note>> continuation);

    Object getSelectedTextNotes(String dayId, Continuation<? super List<Note>> continuation);

    Object getAll(Continuation<? super List<Note>> continuation);

    /**
     * Unlike the other methods, this takes no continuation and returns nothing, so it runs
     * synchronously.
     */
    void deleteAll();

}
