package app.sschool.dao

import app.annotation.Note

interface TextNoteDao {
    suspend fun insert(note: Note)

    suspend fun delete(note: Note)

    suspend fun update(note: Note)

    suspend fun getByDayId(dayId: String): List<Note>

    suspend fun getSelectedTextNotes(dayId: String): List<Note>

    suspend fun getAll(): List<Note>

    /**
     * Unlike the other methods, this is not a suspend function, so it runs synchronously.
     */
    fun deleteAll()

}
