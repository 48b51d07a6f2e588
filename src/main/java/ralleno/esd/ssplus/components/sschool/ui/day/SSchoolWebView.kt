package ralleno.esd.ssplus.components.sschool.ui.day

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.google.gson.Gson
import d.a.a.a.h.v0.sschool.SelectionHighlightingData
import d.a.a.a.h.v0.sschool.SelectionNotesData
import org.json.JSONObject

/**
 * The lesson page's WebView (assets index.html, route #/sabbath-school). Native → page calls go
 * through window.AndroidProxy.sschool.dispatch(event, data), as the Bible page's do through
 * window.AndroidProxy.bible; the page calls back through the "AndroidContent" bridge.
 */
class SSchoolWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    private val gson = Gson()

    private fun dispatch(event: String, data: String? = null) {
        val args = if (data == null) JSONObject.quote(event) else JSONObject.quote(event) + ", " + data
        evaluateJavascript("window.AndroidProxy && window.AndroidProxy.sschool.dispatch($args)", null)
    }

    fun jsDeselectText() = dispatch("deselect-text")

    fun jsOpenComments() = dispatch("open-comments")

    fun jsOnScrollUpdate(scrollY: Int) = dispatch("scroll-update", scrollY.toString())

    fun jsSetHighlights(highlights: List<SelectionHighlightingData>) = dispatch("set-highlights", gson.toJson(highlights))

    fun jsSetNotes(notes: List<SelectionNotesData>) = dispatch("set-notes", gson.toJson(notes))

    fun jsSetFontSize(size: Float) = dispatch("set-font-size", size.toString())
}
