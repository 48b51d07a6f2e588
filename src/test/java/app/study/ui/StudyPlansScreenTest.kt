package app.study.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.di.AppComponent
import app.di.AppModule
import app.study.repo.StudyRepository
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ralleno.esd.bag.R
import ralleno.esd.ssplus.App
import start.StartRun
import java.io.File

/**
 * The plans catalogue through the app as started (StartRun): drawer item 4 opens the study screen (StudyFragment)
 * with its two tabs; the plans tab lists the catalogue synced from the stand-in; tapping a plan's
 * mark starts it (it joins the started list that "my training" shows) and tapping again stops it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StudyPlansScreenTest {

    private val run = StartRun()

    @After
    fun tearDown() {
        run.close()
        StudyPlansScreenTest.dropStudyDb()
    }

    @Test
    fun drawerOpensStudyTabs_plansFromStandIn_markStartsAndStopsAPlan() {
        val repo = openStudy(run)
        val tabs = run.activity.findViewById<TabLayout>(R.id.study_tabs)
        assertEquals(listOf("MY TRAINING", "PLANS"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        tabs.getTabAt(1)!!.select()
        val list = plansList(run)
        assertTrue(run.runUntil { list.adapter?.itemCount == 3 && list.childCount > 0 })
        run.writeScreen(File("target/screens/study_plans.png"))
        val first = list.getChildAt(0)
        assertEquals("Faith", first.findViewById<TextView>(R.id.study_plan_title_tv).text.toString())

        fun startedIds() = runBlocking { repo.getStartedStudyList().map { it.studyPlan.id } }
        first.findViewById<ImageView>(R.id.study_plan_mark_iv).performClick()
        assertTrue(run.runUntil { "faith" in startedIds() })
        // "my training" (the other tab, same view model) lists the started plan
        tabs.getTabAt(0)!!.select()
        assertTrue(run.runUntil { cardList(run)?.adapter?.itemCount == 1 && cardList(run)!!.childCount == 1 })
        val cards = cardList(run)!!
        assertEquals("Faith", cards.getChildAt(0).findViewById<TextView>(R.id.study_verses_plan_title_tv).text.toString())

        // back on the plans (re-read from the store), the started plan's mark stops it
        tabs.getTabAt(1)!!.select()
        assertTrue(run.runUntil { list.getChildAt(0)?.findViewById<ImageView>(R.id.study_plan_mark_iv)?.isSelected == true })
        list.getChildAt(0).findViewById<ImageView>(R.id.study_plan_mark_iv).performClick()
        assertTrue(run.runUntil { "faith" !in startedIds() })
    }

    companion object {
        /** Starts the app, syncs the catalogue as the start's initializer does, opens drawer item 4. */
        fun openStudy(run: StartRun): StudyRepository {
            dropStudyDb()
            run.launch()
            val app = RuntimeEnvironment.getApplication() as App
            val repo = AppComponent(AppModule(), app, null).studyRepositoryProvider.get() as StudyRepository
            runBlocking { repo.fetchStudyPlans() }
            run.activity.binding.drawer.setSelection(4L, true)
            assertTrue(run.runUntil { run.currentDestinationName() == "studyFragment" && run.activity.findViewById<TabLayout>(R.id.study_tabs) != null })
            return repo
        }

        /** The study database is a process-wide singleton: each test's app opens its own. */
        fun dropStudyDb() = org.robolectric.util.ReflectionHelpers.setStaticField(
            ralleno.esd.ssplus.components.study.repo.StudyRoomDb::class.java, "instance", null)

        fun cardList(run: StartRun): RecyclerView? = run.activity.findViewById(R.id.study_verses_plan_list_rv)

        fun plansList(run: StartRun): RecyclerView {
            run.runUntil { run.activity.findViewById<RecyclerView>(R.id.study_plans_rv) != null }
            return run.activity.findViewById(R.id.study_plans_rv)
        }
    }
}
