package app.i18n2

import android.content.Context
import app.translation.Language
import app.translation.TranslationApiResponse
import com.google.gson.Gson
import java.io.File

/**
 * Keeps all languages with their messages in a JSON file of the app's files dir (in the
 * TranslationApiResponse format) and a copy in memory.
 */
class LanguageRepository(context: Context) {

    private val file = File(context.filesDir, FILE_NAME)
    private val gson = Gson()
    @Volatile
    private var languages: List<Language>? = null

    fun isEmpty(): Boolean = getAll().isEmpty()

    @Synchronized
    fun save(languages: List<Language>) {
        file.writeText(gson.toJson(TranslationApiResponse(languages)))
        this.languages = languages
    }

    @Synchronized
    fun getAll(): List<Language> = languages ?: read().also { languages = it }

    /** Codes match ignoring case; an unknown code throws NoSuchElementException. */
    fun getByCode(code: String?): Language = getAll().first { it.code.equals(code, ignoreCase = true) }

    private fun read(): List<Language> =
        if (file.exists()) gson.fromJson(file.readText(), TranslationApiResponse::class.java)?.languages ?: emptyList()
        else emptyList()

    companion object {
        private const val FILE_NAME = "i18n_languages.json"
    }
}
