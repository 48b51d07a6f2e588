package readings

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ralleno.esd.bag.R
import start.StartRun

/**
 * The readings screens as a user reaches them: bottom navigation → morning readings. (The start
 * lands on welcome: the feed, where a signed-in user lands, is not in this branch's build.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReadingsScreensTest {

    private val run = StartRun()

    @After
    fun tearDown() = run.close()

    private fun list(): RecyclerView? = run.activity.findViewById(R.id.readings_rv)

    @Test
    fun morningReadingsListComesFromTheStandIn() {
        run.launch()
        run.activity.binding.bottomNav.selectedItemId = R.id.readingsFragment
        run.runUntil { (list()?.adapter?.itemCount ?: 0) > 0 && list()!!.childCount > 0 }
        assertEquals("readingsFragment", run.currentDestinationName())
        // only the stand-in's two morning readings, not the evening one
        assertEquals(2, list()!!.adapter!!.itemCount)
        val row = list()!!.getChildAt(0)
        assertEquals("Morning Light", row.findViewById<TextView>(R.id.reading_title_tv).text.toString())
        assertTrue(row.findViewById<TextView>(R.id.reading_author_and_year_tv).text.startsWith("A. Ivanenko, 20"))
    }
}
