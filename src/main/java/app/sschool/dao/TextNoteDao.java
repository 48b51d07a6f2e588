package app.sschool.dao;

import app.annotation.Note;

import m.l_2;
import m.o.d_2;

import java.util.List;

public interface TextNoteDao {
    Object insert(Note note, d_2<? super l_2> continuation);

    Object delete(Note note, d_2<? super l_2> continuation);

    Object update(Note note, d_2<? super l_2> continuation);

    Object getByDayId(String dayId, d_2<? super List<Note>> continuation);

    Object getSelectedTextNotes(String dayId, d_2<? super List<Note>> continuation);

    Object getAll(d_2<? super List<Note>> continuation);

    /**
     * Unlike the other methods, this takes no continuation and returns nothing, so it runs
     * synchronously.
     */
    void deleteAll();

}
