/*
 * Tests the I18n singleton: keys and {placeholder} substitution, fallback to the default language
 * for missing keys, CLDR-style plural rule selection, keeping the chosen language across restarts,
 * and a background refresh from BackendServer. getInstance keeps a static INSTANCE, so each test
 * clears it by reflection before and after running, and a restart is simulated the same way. Most
 * tests feed I18n the inline JSON instead of the bundled resource, through newI18n.
 */
package app.i18n2

import android.app.Application
import android.content.Context
import app.di.AppModule
import app.di.I18nProvider
import app.i18n2.plurals.PluralRules
import backend.BackendServer
import java.io.File
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class I18nTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Saved so tearDown can restore the JVM default locale for later tests.
     */
    private val locale = Locale.getDefault()
    private var server: BackendServer? = null

    // A second language with Slavic plural rules; "only_en" exists in the default language only.
    private val json = """{"languages":[
      {"name":"English","code":"en","default":true,"pluralRules":"one: i = 1 and v = 0",
       "messages":[{"key":"hello","value":"Hello, {user}!"},{"key":"only_en","value":"English only"},
         {"key":"blank","value":"[[EMPTY]]"},
         {"key":"verses","plurals":{"one":"{n} verse","other":"{n} verses"}},
         {"key":"days_en","plurals":{"one":"{n} day","other":"{n} days"}}]},
      {"name":"Русский","code":"ru","default":false,
       "pluralRules":"one: v = 0 and i % 10 = 1 and i % 100 != 11; few: v = 0 and i % 10 = 2..4 and i % 100 != 12..14; many: v = 0 and i % 10 = 0 or v = 0 and i % 10 = 5..9 or v = 0 and i % 100 = 11..14",
       "messages":[{"key":"hello","value":"Привет, {user}!"},
         {"key":"verses","plurals":{"one":"{n} стих","few":"{n} стиха","many":"{n} стихов","other":"{n} стиха"}}]}]}"""

    @Before
    fun reset() = resetInstance()

    @After
    fun tearDown() {
        server?.stop()
        System.clearProperty(BackendServer.BASE_URL_PROPERTY)
        Locale.setDefault(locale)
        resetInstance()
    }

    private fun resetInstance() {
        // INSTANCE is private and static, so it is made accessible and set with a null receiver.
        I18n::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /**
     * defaultJson is the bundled translation text handed to getInstance, which the restart test
     * replaces with "{}".
     */
    private fun newI18n(urlBase: String = "http://127.0.0.1:1/", defaultJson: String = json) =
        I18n.getInstance(context, urlBase, "i18n", defaultJson)

    @Test
    fun bundledTranslationsCoverTheStringResources() {
        // Loads the translations bundled with the app through the same provider the app uses.
        val i18n = I18nProvider.loadI18n(AppModule(), context)
        assertEquals("en", i18n.getCurrentLangCode())
        assertEquals("Home", i18n.translate("home_nav_title"))
        assertEquals("1 verse", i18n.translatePlural("plan_detailed_verse", arrayOf(I18nParam("n", "1")), 1))
        assertEquals("12 verses", i18n.translatePlural("plan_detailed_verse", arrayOf(I18nParam("n", "12")), 12))
        // Every string resource of the app is a key of R.raw.i18n, except the non-translatable configuration.
        val strings = File("src/main/res/values/strings.xml").readText()
        // The pattern matches only entries whose sole attribute is name, so entries carrying other
        // attributes are not checked. Each resource's value is used as an I18n key, and t
        // returning the key unchanged means no translation exists.
        Regex("<string name=\"(\\w+)\">").findAll(strings).map { it.groupValues[1] }.forEach {
            val key = context.getString(context.resources.getIdentifier(it, "string", context.packageName))
            assertTrue("no translation for $key", i18n.t(key) != key)
        }
    }

    @Test
    fun lookupPlaceholdersAndFallbackToDefaultLanguage() {
        val i18n = newI18n()
        assertEquals("Hello, Ann!", i18n.t("hello", I18nParam("user", "Ann")))
        // The "[[EMPTY]]" marker yields an empty string, while an unknown key comes back as
        // itself.
        assertEquals("", i18n.translate("blank"))
        assertEquals("missing_key", i18n.translate("missing_key"))

        i18n.setCurrentLanguage("ru")
        assertEquals("Привет, Ann!", i18n.t("hello", I18nParam("user", "Ann")))
        assertEquals("English only", i18n.translate("only_en"))
        val n = { count: Int -> arrayOf(I18nParam("n", count.toString())) }
        // Worked with the ru rules: 21 has i%10=1 and i%100=21≠11, giving one; 3 has i%10 in 2..4,
        // giving few; 11 has i%100 in 11..14, giving many.
        assertEquals("21 стих", i18n.translatePlural("verses", n(21), 21))
        assertEquals("3 стиха", i18n.translatePlural("verses", n(3), 3))
        assertEquals("11 стихов", i18n.translatePlural("verses", n(11), 11))
        // A plural found only in the default language takes that language's rules.
        assertEquals("21 days", i18n.translatePlural("days_en", n(21), 21))
    }

    @Test
    fun languageChangeIsKeptAcrossRestarts() {
        // The language choice must outlive the instance, since resetInstance drops everything held
        // in memory.
        newI18n().setCurrentLanguage("ru")
        resetInstance()
        // The repository is no longer empty, so the bundled JSON is not read again.
        val restarted = newI18n(defaultJson = "{}")
        assertEquals("ru", restarted.getCurrentLangCode())
        assertEquals(listOf("en", "ru"), restarted.getAllLanguages().map { it.code })
        // translate without parameters returns the template with its placeholder still in it.
        assertEquals("Привет, {user}!", restarted.translate("hello"))
    }

    @Test
    fun pluralRulesSelectCldrCategories() {
        // Worked: 27 mod 10 = 7 is in "3..4, 7" and 27 % 100 is outside 13..14, giving few. 13 mod
        // 10 = 3 matches, but 13 % 100 lies in 13..14, giving other. 5 matches no rule, giving
        // other.
        val rules = PluralRules.createRules("zero: n = 0; one: n is 1; two: n in 2; few: n mod 10 in 3..4, 7 and n % 100 not in 13..14 @integer 3")
        assertEquals(listOf("zero", "one", "two", "few", "few", "other", "other"),
            listOf(0, 1, 2, 3, 27, 13, 5).map { rules.select(it) })
    }

    @Test
    fun refreshReplacesTranslationsWhenServerIsNewer() {
        // The stand-in backend serves its translations at the localization URL of the string resources.
        val backend = BackendServer().start().pointAppHere().also { server = it }
        val i18n = I18nProvider.loadI18n(AppModule(), context)
        val stamp = backend.translations().lastModified()
        val prefs = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        val deadline = System.currentTimeMillis() + 10_000
        // The refresh runs in the background, so the test polls the default preferences every 50
        // ms for up to 10 s until the stored LAST_MODIFIED equals the server's stamp.
        while (prefs.getString(I18n.LAST_MODIFIED, null) != stamp && System.currentTimeMillis() < deadline)
            Thread.sleep(50)
        assertEquals(stamp, prefs.getString(I18n.LAST_MODIFIED, null))
        // The server's language set replaces the one loaded from the bundled file.
        assertEquals(listOf("en", "uk"), i18n.getAllLanguages().map { it.code })
        assertEquals("Home", i18n.getAllLanguages().first { it.code == "en" }.messages.first { it.key == "home_nav_title" }.value)
    }
}
