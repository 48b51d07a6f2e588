/*
 * Inflates real layouts under the app theme and checks that the hand-written binding classes tie
 * each field to the expected view id, including a view from an included layout. The second test
 * checks that binding a layout without the required views fails with a NullPointerException whose
 * message ends with the missing view's id name.
 */
package app.ui.binding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ralleno.esd.bag.R

/** The bindings with their own inflate/bind find their views in the layouts written for them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {
    /**
     * Wrapped in the app theme so the layouts' theme attributes resolve when inflated.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun inflateAndBindOwnLayouts() {
        val parent = FrameLayout(inflater.context)
        // Attached to the parent, so the binding's root becomes the parent's first child.
        val number = BibleChapterNumberBinding.inflate(inflater, parent, true)
        assertSame(number.root, parent.getChildAt(0))
        assertEquals(R.id.bible_number_tv, number.numberText.id)

        val list = SchoolListToolbarBinding.bind(inflater.inflate(R.layout.view_sschool_list_tb, null))
        assertEquals(R.id.sschool_list_tb_date_tv, list.dateText.id)
        assertEquals(R.id.sschool_list_tb_title_tv, list.titleText.id)
        // The included layout is reached through its own nested binding.
        assertEquals(R.id.common_progress_avatar_iv, list.progressInclude.avatarImage.id)
        assertSame(list.toolbar, list.root.findViewById(R.id.sschool_list_tb))

        val tb = CommonToolbarBinding.bind(inflater.inflate(R.layout.view_common_tb, null))
        // In this layout the root view is the app bar itself.
        assertSame(tb.root, tb.appBar)
        assertEquals(R.id.common_toolbar_tb, tb.toolbar.id)
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        // view_common_progress_avatar has none of the toolbar's views
        try {
            CommonToolbarBinding.bind(inflater.inflate(R.layout.view_common_progress_avatar, null))
            fail()
        } catch (e: NullPointerException) {
            // common_toolbar_additional_tb is the first id named in the message, so it is the
            // first view bind reports as missing.
            assertTrue(e.message!!, e.message!!.endsWith("id/common_toolbar_additional_tb"))
        }
    }
}
