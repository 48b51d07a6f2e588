package app.countries

import android.content.Context
import app.country.Country
import app.country.SimpleCountry
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ralleno.esd.bag.R

/**
 * The countries offered in the profile forms, read from the bundled R.raw.countries. A country's
 * code is its alpha-2 code; its name is the one in the asked language, else the English one.
 */
class CountriesUtil(private val context: Context) {

    private val countries: List<Country> by lazy {
        val json = context.resources.openRawResource(R.raw.countries).bufferedReader().use { it.readText() }
        Gson().fromJson<List<Country>>(json, object : TypeToken<List<Country>>() {}.type)
    }

    fun getCountriesNames(langCode: String): List<SimpleCountry> =
        countries.mapNotNull { country ->
            val name = country.names.firstOrNull { it.langCode == langCode }
                ?: country.names.firstOrNull { it.langCode == DEFAULT_LANG_CODE }
            name?.let { SimpleCountry(it.name, country.codeAlpha2) }
        }.sortedBy { it.name }

    companion object {
        private const val DEFAULT_LANG_CODE = "en"
    }
}
