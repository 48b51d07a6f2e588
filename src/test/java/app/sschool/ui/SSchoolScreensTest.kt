package app.sschool.ui

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ralleno.esd.bag.R
import start.StartRun

/**
 * The Sabbath-School screens as a signed-in user reaches them: bottom navigation → school, with the
 * guides served by the backend stand-in (stubs/backend/data/guides).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SSchoolScreensTest {

    private val run = StartRun()

    @After
    fun tearDown() = run.close()

    // The signed-in start lands on the feed, whose fragment is not in this branch: the user is signed in
    // after the start, before leaving for the school.
    private fun signedIn(): StartRun {
        run.launch()
        RuntimeEnvironment.getApplication().getSharedPreferences("ralleno.esd.bag", Context.MODE_PRIVATE).edit()
            .putBoolean("userLoggedIn", true).putBoolean("tourScreenViewed", true).putBoolean("profileFilled", true).commit()
        return run
    }

    private fun openSchool(): RecyclerView {
        signedIn()
        run.activity.binding.bottomNav.selectedItemId = R.id.sSchoolGuideListFragment
        run.runUntil { run.currentDestinationName() == "sSchoolGuideListFragment" }
        val list = run.activity.findViewById<RecyclerView>(R.id.sschool_guide_list_rv)!!
        run.runUntil { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        return list
    }

    private fun RecyclerView.texts(id: Int): List<String> =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    /** C1: the first visit loads the guides from the stand-in and lists them with their periods. */
    @Test
    fun guidesListedFromStandIn() {
        val list = openSchool()
        assertEquals(setOf("Книга Бытия", "Евангелие от Марка"), list.texts(R.id.sschool_guide_title_tv).toSet())
        assertTrue(list.texts(R.id.sschool_guide_period_tv).any { it.contains("2024") })
    }
}
