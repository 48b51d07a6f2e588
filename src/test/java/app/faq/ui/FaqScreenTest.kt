package app.faq.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ralleno.esd.bag.R
import start.StartRun

/** FAQ (Q1) from the app's start: the answers of the backend stand-in listed collapsed; a tap expands one. */
@RunWith(RobolectricTestRunner::class)
class FaqScreenTest {

    private val run = StartRun()

    @After
    fun tearDown() = run.close()

    private fun list(): RecyclerView? = run.activity.window.decorView.findViewById(R.id.faq_answers_rv)

    /** The shown text of view [id] in each row (null where it is hidden). */
    private fun texts(id: Int): List<String?> {
        val rv = list() ?: return emptyList()
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(id) }
            .map { if (it.visibility == View.VISIBLE) it.text.toString() else null }
    }

    @Test
    fun answersListedCollapsedAndTapExpandsOne() {
        run.launch()
        // the drawer's FAQ item is built disabled (MainActivity.createDrawerItems), so the screen is opened by its destination
        run.activity.runOnUiThread { run.navController.navigate(R.id.faqFragment) }
        run.runUntil { texts(R.id.faq_answer_question_tv).size == 3 }
        assertEquals("faqFragment", run.currentDestinationName())
        assertEquals(listOf("How do I mark a reading as read?", "Can I read offline?", "How do I change the Bible version?"),
            texts(R.id.faq_answer_question_tv))
        assertEquals(listOf(null, null, null), texts(R.id.faq_answer_tv))

        list()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        run.runUntil { texts(R.id.faq_answer_tv)[1] != null }
        assertEquals(listOf(null, "Yes. Readings, lessons and downloaded Bible versions stay on the phone.", null),
            texts(R.id.faq_answer_tv))
    }
}
