/*
 * Starts the app with StartRun and takes CalendarViewModel from AppComponent's view-model factory
 * map, so the model runs on the app's own wiring against BackendServer data. The month is set
 * before fetching because the fetched list holds only that month's days. After the bookmark is
 * set, the list is fetched again, so the last checks read the flag from a reload.
 */
package app.readings.days

import app.di.AppComponent
import app.di.AppModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ralleno.esd.ssplus.App
import ralleno.esd.ssplus.components.readings.repo.entities.Reading
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType
import start.StartRun

/** A reading's month of days through the app's own wiring (AppComponent view-model factory) and the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CalendarViewModelTest {

    @Test
    fun monthDaysAreFetchedFromTheStandInAndABookmarkIsStored() = StartRun().launch().use { run ->
        val component = AppComponent(AppModule(), run.activity.application as App, null)
        // The map lookup is nullable, so !! fails the test at once if the model is not registered.
        val vm = component.viewModelFactories()[CalendarViewModel::class.java]!!.get() as CalendarViewModel
        vm.month = 0 // January
        val reading = Reading("m-2026", "Morning Light", "A. Ivanenko", ReadingType.MORNING, 2026, Reading.Lang.UK, null, 0L)

        runBlocking { vm.listFetchDaysContinuation(reading) }
        // Only January's days of that reading, in date order, none from February.
        val days = vm.days.value!!
        assertEquals(listOf("m-2026-0101", "m-2026-0102", "m-2026-0103"), days.map { it.id })

        // days[1] is the second day, and after the reload it must be the only one flagged.
        runBlocking { vm.listBookmarkDayContinuation(days[1]) }
        runBlocking { vm.listFetchDaysContinuation(reading) }
        assertTrue(vm.days.value!![1].bookmarked)
        assertEquals(listOf(false, true, false), vm.days.value!!.map { it.bookmarked })
    }
}
