package app.study.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.di.AppModule
import app.study.repo.StudyRepository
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

/**
 * V1 through the app as started (StartRun): the plans tab's StudyPlansFragment,
 * injected by MainActivity's injector, lists the catalogue synced from the stand-in; tapping a plan's
 * mark starts it (it joins the started list that "my training" shows) and tapping again stops it.
 * StudyFragment (the tab host the drawer opens) waits in left.out for StudyVersesFragment, so the
 * plans fragment is put on the activity here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StudyPlansScreenTest {

    private val run = StartRun()

    @After
    fun tearDown() = run.close()

    @Test
    fun plansFromStandIn_markStartsAndStopsAPlan() {
        val app = RuntimeEnvironment.getApplication() as App
        // a signed-in user's start lands on the feed, which is not in this branch's build yet: the
        // app starts here as a new user's does (the plans need no account)
        run.launch()
        // the catalogue sync the start's initializer runs
        val repo = AppComponent(AppModule(), app, null).studyRepositoryProvider.get() as StudyRepository
        runBlocking { repo.fetchStudyPlans() }

        val fragment = StudyPlansFragment()
        run.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView() as RecyclerView
        assertTrue(run.runUntil { list.adapter!!.itemCount == 3 && list.childCount > 0 })
        val titles = fragment.studyPlansAdapter.items.map { (it as app.study.plan.model.StudyPlanWithVerses).studyPlan.title }
        val first = list.getChildAt(0)
        assertEquals(titles[0], first.findViewById<TextView>(R.id.study_plan_title_tv).text.toString())
        val planId = (fragment.studyPlansAdapter.items[0] as app.study.plan.model.StudyPlanWithVerses).studyPlan.id

        fun startedIds() = runBlocking { repo.getStartedStudyList().map { it.studyPlan.id } }
        first.findViewById<ImageView>(R.id.study_plan_mark_iv).performClick()
        assertTrue(run.runUntil { planId in startedIds() })
        assertTrue(run.runUntil { fragment.viewModel.startedStudyList.value?.any { it.plan.id == planId } == true })

        // reopened (the list re-read from the store), the started plan's mark stops it
        fragment.viewModel.fetchStudyPlans()
        run.runUntil { (fragment.studyPlansAdapter.items[0] as app.study.plan.model.StudyPlanWithVerses).started != null }
        list.getChildAt(0).findViewById<ImageView>(R.id.study_plan_mark_iv).performClick()
        assertTrue(run.runUntil { planId !in startedIds() })
    }
}
