/*
 * Process-wide translation service backed by a language repository and shared preferences. On the
 * first start it seeds the repository from the bundled JSON, stores a timestamp, and picks the
 * default and current language from the device locale. Each construction then checks the server's
 * last-modified string in the background and refetches all languages when it differs, firing the
 * device-language callback when that language first appears. Lookups go from the current language
 * to the stored default language and finally to the key itself, then fill "{name}" placeholders.
 */
package app.i18n2

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.i18n2.plurals.PluralRules
import app.translation.Language
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("DefaultLocale")
class I18n private constructor(context: Context, urlBase: String,
  path: String, defaultJson: String) {

  private val repo = LanguageRepository(context)
  /**
   * Holds the default language code, the current language code and the last-modified string.
   */
  private val prefs = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
  private val loader = TranslationLoader(urlBase, path)
  private var currentLang : Language

  private var deviceLangAddedCallback: DeviceLangAddedCallback? = null

  /**
   * Seeding must come first because the current language is read back from the code stored here.
   */
  init {
    // если впервые загружаемся
    if(repo.isEmpty()) {
      repo.save(loader.parseFromDefJson(defaultJson))
      updateLastModified(getCurrentTimeAsString())
      val defCode = getDefaultLangCode()
      prefs.edit().putString(DEFAULT_LANG_CODE, defCode)
                  .putString(CURRENT_LANG_CODE, defCode)
                  .apply()
    }
    currentLang = repo.getByCode(prefs.getString(CURRENT_LANG_CODE, null))
    // запускаем асинхронное обновление данных с сервера, если есть интернет
    CoroutineScope(Dispatchers.IO).launch {
      if (isNetworkAvailable(context)) {
        loader.getLastModificationDateFromServer(object: TranslationLoader.LastModifiedCallback {
          override fun onSuccess(lastModified: String) {
            if (lastModified != getLastModified()) {
              loader.fetchFromTranslationApi(object: TranslationLoader.LanguagesCallback {
                override fun onSuccess(languages: List<Language>) {
                  // Captured before saving so the comparison sees the old language set.
                  val prevLangs = repo.getAll()
                  // обновляем данные о языках
                  repo.save(languages)
                  // если данные обновились с добавлением языка устройства - запускаем callback
                  if (isDeviceLangAddedOnUpdate(prevLangs, languages))
                    deviceLangAddedCallback?.onDeviceLangAdded()
                  // The stamp is written only after a successful save, so the next start retries
                  // until an update lands.
                  updateLastModified(lastModified)
                }
              })
            }
          }
        })
      }
    }
  }

  /**
   * Each parameter replaces only the first "{name}" match: "{n} of {n}" with n=3 gives "3 of {n}".
   * Unmatched names are ignored.
   */
  private fun getValueWithPlaceholder(value: String, vars: Array<out I18nParam>) : String {
    var result = value
    for (v in vars)
      result = result.replaceFirst("{${v.name}}", v.value)
    return result
  }

  /**
   * The string seeds the stored last-modified value. Later it is compared with the server value by
   * plain string equality.
   */
  private fun getCurrentTimeAsString() : String {
    val df = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.getDefault())
    df.timeZone = TimeZone.getTimeZone("GMT")
    val cal = Calendar.getInstance()
    val strData = df.format(cal.time)
    return strData
  }

  /**
   * The device language is compared against lowercased codes. Otherwise the first language flagged
   * default is used, and indexing throws if none is flagged.
   */
  private fun getDefaultLangCode(): String {
    var langCode = Locale.getDefault().language
    val allLangs = repo.getAll()
    val langCodes = allLangs.map { it.code.toLowerCase() }
    if (!langCodes.contains(langCode))
       langCode = allLangs.filter { it.default == true }[0].code
    return langCode
  }

  /**
   * "init-value" is returned only before any stamp has been stored.
   */
  internal fun getLastModified(): String? = prefs.getString(LAST_MODIFIED, "init-value")

  /**
   * single throws when the key is missing or duplicated, and callers catch this. Without plurals
   * the key is returned. A category with no text, such as "few" with few null, falls back to
   * other.
   */
  private fun getPlural(lang: Language, key: String, number: Int): String {
    val message = lang.messages.single { it.key == key }
    var value: String? = key
    if (message.plurals != null) {
      value = message.plurals?.other
      val pluralType = PluralRules.createRules(lang.pluralRules).select(number)
      when (pluralType) {
        "one" -> value = message.plurals?.one ?: message.plurals?.other
        "two" -> value = message.plurals?.two ?: message.plurals?.other
        "few" -> value = message.plurals?.few ?: message.plurals?.other
        "many" -> value = message.plurals?.many ?: message.plurals?.other
        "zero" -> value = message.plurals?.zero ?: message.plurals?.other
      }
    }
    return value ?: key
  }

  /**
   * Failures are printed and the next source is tried. The default code falls back to "en" when
   * none is stored.
   */
  private fun getValue(key: String): String {
    var value = key
    try {
      value = currentLang.messages.single { it.key == key }.value ?: key
    } catch (e: Exception) {
      e.printStackTrace()
      try {
        value =
          repo.getByCode(prefs.getString(DEFAULT_LANG_CODE, ON_ERROR_DEFAULT_LANG_CODE))
            .messages.single { it.key == key }.value ?: key
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    // The marker lets a message translate to an intentionally empty string.
    if (value == EMPTY_KEYWORD)
      value = ""
    return value
  }

  /**
   * True only when the device language is absent before the update and present after it, comparing
   * lowercased codes.
   */
  internal fun isDeviceLangAddedOnUpdate(oldData: List<Language>, updatedData: List<Language>): Boolean {
    val deviceLang = Locale.getDefault().language
    val wasDevLngAdded = oldData.map { it.code.toLowerCase() }.contains(deviceLang)
    val isLngAdded = updatedData.map { it.code.toLowerCase() }.contains(deviceLang)
    return !wasDevLngAdded && isLngAdded
  }

  internal fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
    // No active network counts as offline.
    return activeNetwork?.isConnected ?: false
  }

  internal fun updateLastModified(value: String) {
    prefs.edit().putString(LAST_MODIFIED, value).apply()
  }

  fun getAllLanguages(): List<Language> = repo.getAll()

  fun getCurrentLangCode(): String =
    prefs.getString(CURRENT_LANG_CODE, ON_ERROR_DEFAULT_LANG_CODE) ?: ON_ERROR_DEFAULT_LANG_CODE

  /**
   * The code must match exactly, including case, and an unknown code throws. The preference is
   * written before the in-memory language changes.
   */
  fun setCurrentLanguage(languageCode: String) {
    val lang = repo.getAll().firstOrNull { it.code == languageCode }
       ?: throw RuntimeException("Trying to set not existing language code: $languageCode.")
    prefs.edit().putString(CURRENT_LANG_CODE, languageCode).apply()
    currentLang = lang
  }

  /**
   * A callback set after the background update has finished misses that update's event.
   */
  fun setDeviceLangAddedCallback(callback: DeviceLangAddedCallback) {
    this.deviceLangAddedCallback = callback
  }

  fun t(key: String): String {
    return getValue(key)
  }

  fun translate(key: String): String = t(key)

  fun translatePlural(key: String, variables: Array<I18nParam>, number: Int): String = t(key, variables, number)

  fun t(key: String, vararg variables: I18nParam): String {
    return getValueWithPlaceholder(getValue(key), variables)
  }

  /**
   * This follows the same fallback chain as getValue, but the empty marker is not mapped. If both
   * lookups fail, the raw key is returned without substitution.
   */
  fun t(key: String, variables: Array<I18nParam>, number: Int): String {
    var value = key
    try {
      value = getValueWithPlaceholder(getPlural(currentLang, key, number), variables)
    } catch (e: Exception) {
      e.printStackTrace()
      try {
        value =
          getValueWithPlaceholder(
              getPlural(repo.getByCode(prefs.getString(DEFAULT_LANG_CODE, ON_ERROR_DEFAULT_LANG_CODE)), key, number)
              , variables)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    return value
  }

  companion object {

    const val DEFAULT_LANG_CODE = "default_lang_code"
    const val CURRENT_LANG_CODE = "current_lang_code"
    const val ON_ERROR_DEFAULT_LANG_CODE = "en"
    const val LAST_MODIFIED = "last_modified"
    const val EMPTY_KEYWORD = "[[EMPTY]]"

    @Volatile
    private var INSTANCE: I18n? = null

    /**
     * Double-checked locking builds the single instance once. Arguments passed on later calls are
     * ignored.
     */
    fun getInstance(
        context: Context, urlBase: String, path: String, defaultJson: String)
        = INSTANCE ?: synchronized(this) {
          INSTANCE ?: buildInstance(context, urlBase, path, defaultJson).also { INSTANCE = it }
    }

    private fun buildInstance(context: Context, urlBase: String, path: String, defaultJson: String)
        = I18n(context, urlBase, path, defaultJson)
  }

  interface DeviceLangAddedCallback {
    fun onDeviceLangAdded()
  }

}
