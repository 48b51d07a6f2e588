/*
 * Drives one lesson day screen: a header with cover, title and date, a WebView lesson page loaded
 * from app assets, a text-selection toolbar with highlight colours, and a completion card shown at
 * the bottom of the scroll. The page's JavaScript calls JsInterface, whose methods mostly hop to
 * the main thread and then either change this view or forward to the owner's Callback. setDayData
 * must run before anything reads dayId, because that field is lateinit. A text selection flows
 * from onTextSelected to openSelectionToolbar, and from its colour and icon listeners to Callback
 * methods, after which the toolbar hides and the page deselects. The title and date fades each
 * share a busy flag and a "latest" value, so rapid day changes collapse into one running
 * animation.
 */
package d.a.a.a.h.v0.sschool

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.textclassifier.TextClassifier
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import app.i18n2.I18n
import app.annotation.Highlight
import app.ui.binding.SchoolDayDetailBinding
import app.i18n.AlphaAnimations
import app.i18n.DateFormatting

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson

import com.shared.extensions.fadeIn
import com.shared.extensions.fadeOut
import com.shared.extensions.gone
import com.shared.extensions.hide
import com.shared.extensions.show

import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink
import ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolDay
import ralleno.esd.ssplus.components.sschool.repo.entities.TextSelection
import ralleno.esd.ssplus.components.sschool.ui.day.SSchoolWebView
import ralleno.esd.ssplus.core.repo.entities.DayWithProgress
import ralleno.esd.ssplus.core.repo.entities.HighlightingColor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Building an instance shows the spinner, loads the lesson page and wires listeners right away, so
 * the binding must already be inflated; the lint suppression covers the JavaScript switch in
 * setUpWebView.
 */
@SuppressLint("SetJavaScriptEnabled")
class SSchoolDayView(
    val binding: SchoolDayDetailBinding,
    val i18n: I18n,
    private val dateHelper: DateFormatting
) {
    val webView: SSchoolWebView = binding.webView
    val nScroll: NestedScrollView = binding.scrollView

    /**
     * Set only by setDayData; the bookmark click, onTextSelected and onReady read it and throw if
     * they run before the first setDayData.
     */
    lateinit var dayId: String
    /**
     * Read by notifyInteractiveModeChanged to choose the avatar tint; setDayData overwrites it on
     * every day.
     */
    var isSimplified = false

    /**
     * Every forward uses a safe call, so events are silently dropped while no callback is
     * attached.
     */
    var callback: Callback? = null

    private val progressBar: SpinKitView = binding.loadingView
    private val colorAdapter = HighlightingColorAdapter()
    /**
     * One instance, registered under the name "AndroidContent"; its content string is what the
     * page reads through get().
     */
    private val jsInterface = JsInterface()

    /**
     * Busy flags for the two header fades; each is cleared only in the final fade-in's end action.
     */
    private var isDateAnimating = false
    private var isTitleAnimating = false
    /**
     * Newest title and date requested; the running animation reads these at its end, not the value
     * it started with.
     */
    private var latestTitle: CharSequence? = null
    private var latestDate: CharSequence? = null
    /**
     * Length of each half of a fade in ms, so an animated swap takes 320 ms (out, then in).
     */
    private val animationDuration = 160L

    init {
        // The spinner stays up until the page calls onReady, which hides it.
        setProgressBarVisibility(true)
        setUpWebView()
        setUpColorsRv()

        // Initial toolbar label; openSelectionToolbar replaces it with the notes or add-note text
        // on each selection.
        binding.content.titleText.text =
            i18n.translate(binding.rootLayout.context.getString(R.string.ss_add_note))

        // Dismiss button: hides the toolbar and clears the page's selection.
        binding.content.iconOne.setOnClickListener {
            hideSelectionToolbar()
            webView.jsDeselectText()
        }

        binding.coverImage.setOnClickListener {
            // The setter retints the icon first, then the owner gets the new value, e.g. false
            // becomes true: tint app_primary, then onBookmarked(dayId, true).
            isBookmarked = !isBookmarked
            callback?.onBookmarked(dayId, isBookmarked)
        }

        // Only shows a translated toast; nothing is forwarded.
        binding.avatarImage.setOnClickListener {
            Toast.makeText(
                binding.rootLayout.context,
                i18n.translate(binding.rootLayout.context.getString(R.string.ss_interactive_mode_coming_soon)),
                Toast.LENGTH_LONG
            )
                .show()
        }

        binding.dateText.text =
            i18n.translate(binding.rootLayout.context.getString(R.string.ss_lesson_completed))
        binding.bodyText.text =
            i18n.translate(binding.rootLayout.context.getString(R.string.ss_lesson_uncompleted_plans))

        // Asks the page to open the comments; setDayData decides whether this button is visible.
        binding.retryButton.setOnClickListener {
            webView.jsOpenComments()
        }
    }

    /**
     * Assigning from outside only retints the icon; the callback is fired by the cover click
     * alone, so the owner can restore a stored state without echoing it back.
     */
    var isBookmarked: Boolean = false
        set(value) {
            field = value
            notifyBookmarkChanged()
        }

    fun hideSelectionToolbar() {
        binding.content.rootLayout.fadeOut()
    }

    private fun notifyBookmarkChanged() {
        binding.coverImage.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                binding.rootLayout.context,
                when {
                    isBookmarked -> R.color.app_primary
                    else -> R.color.bookmark_tint_default
                }
            )
        )
    }

    /**
     * Mapping is the reverse of the bookmark tint: simplified gives the default tint, otherwise
     * app_primary.
     */
    private fun notifyInteractiveModeChanged() {
        binding.avatarImage.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                binding.rootLayout.context,
                when {
                    isSimplified -> R.color.bookmark_tint_default
                    else -> R.color.app_primary
                }
            )
        )
    }

    /**
     * A selection that already carries a highlight colour gets a toast instead of a note; only
     * unhighlighted text reaches onAddNote, after which the toolbar closes.
     */
    private fun performNoteActions(data: SelectionTbData) {
        if (data.color != HighlightingColor.NOT_SELECTED) {
            Toast.makeText(
                binding.rootLayout.context,
                i18n.translate(binding.rootLayout.context.getString(R.string.ss_note_and_highlight_feature)),
                Toast.LENGTH_LONG
            )
                .show()
        } else {
            callback?.onAddNote(data.textSelection)
            hideSelectionToolbar()
            webView.jsDeselectText()
        }
    }

    /**
     * Same end result as hideSelectionToolbar plus jsDeselectText, but deselects before fading.
     */
    fun closeSelectionToolbar() {
        webView.jsDeselectText()
        binding.content.rootLayout.fadeOut()
    }

    fun isSelectionToolbarVisible() = binding.content.rootLayout.visibility == View.VISIBLE

    /**
     * Each call marks data.color as the single selected swatch and replaces the colour listener,
     * so the listener always acts on the latest selection.
     */
    fun openSelectionToolbar(data: SelectionTbData) {
        binding.content.rootLayout.fadeIn()
        colorAdapter.setSelectedColorList(listOf(data.color))
        // Decision order: text with notes only toasts; picking NOT_SELECTED deletes; otherwise an
        // unhighlighted selection creates a highlight and an already coloured one is updated. For
        // example, a coloured selection given another colour goes to onUpdateHighlighting.
        colorAdapter.setListener { color ->
            if (data.notesCount > 0) {
                Toast.makeText(
                    binding.rootLayout.context,
                    i18n.translate(binding.rootLayout.context.getString(R.string.ss_note_and_highlight_feature)),
                    Toast.LENGTH_LONG
                )
                    .show()
            } else {
                if (color == HighlightingColor.NOT_SELECTED) {
                    callback?.onDeleteHighlighting(
                        data.textSelection.selectionId,
                        data.textSelection.dayId
                    )
                } else {
                    if (data.color == HighlightingColor.NOT_SELECTED) {
                        callback?.onNewHighlighting(
                            Highlight(
                                data.textSelection,
                                color
                            )
                        )
                    } else {
                        callback?.onUpdateHighlighting(Highlight(data.textSelection, color))
                    }
                }
                hideSelectionToolbar()
                webView.jsDeselectText()
            }
        }

        // A selection with one or more notes shows the notes label; zero shows the add-note label.
        val notesString = when {
            data.notesCount > 0 -> binding.rootLayout.resources.getString(R.string.sschool_notes)
            else -> binding.rootLayout.resources.getString(R.string.sschool_add_note)
        }
        binding.content.titleText.text = i18n.translate(notesString)

        // Copy hands the raw selected text to the owner, then closes and deselects.
        binding.content.iconTwo.setOnClickListener {
            callback?.onCopied(data.textSelection.text)
            hideSelectionToolbar()
            webView.jsDeselectText()
        }

        // Both the third icon and the label run the same note action for this selection.
        binding.content.iconThree.setOnClickListener {
            performNoteActions(data)
        }
        binding.content.titleText.setOnClickListener {
            performNoteActions(data)
        }
    }

    @SuppressLint("DefaultLocale")
    fun setDayData(day: SSchoolDay, simplified: Boolean, animate: Boolean, commentsVisible: Boolean) {
        // Stored first so every bridge call and click after this point uses the new day.
        dayId = day.id
        isSimplified = simplified
        binding.appBar.show()

        // backgroundImage is nullable, so the cover is loaded only in layouts that have it; a null
        // coverUrl loads the bundled placeholder drawable instead.
        binding.backgroundImage?.let {
            Glide.with(binding.rootLayout)
                .load(day.coverUrl ?: R.drawable.ic_sschool_lesson_placeholder)
                .placeholder(R.drawable.pl_detailed_cover)
                .transition(DrawableTransitionOptions.with(FadeTransitionFactory()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(it)
        }

        // While a title fade is still running, a new call only records its title, which the
        // running animation applies, rather than starting a second animation.
        latestTitle = day.title
        // Animated path: fade out, set latestTitle, fade in, then set it again at the end, so a
        // title recorded during the fade-in still wins.
        if (!isTitleAnimating) {
            isTitleAnimating = true
            if (animate)
                fadeAnimator(binding.subtitleText, 1.0f, 0.0f, animationDuration, doOnEnd = {
                    binding.subtitleText.text = latestTitle
                    fadeAnimator(
                        binding.subtitleText,
                        0.0f,
                        1.0f,
                        animationDuration,
                        doOnEnd = {
                            isTitleAnimating = false
                            binding.subtitleText.text = latestTitle
                        }
                    )
                        .start()
                }).start()
            else {
                // Unanimated path: text is set at once, then faded in from transparent.
                binding.subtitleText.text = latestTitle
                fadeAnimator(binding.subtitleText, 0.0f, 1.0f, animationDuration, doOnEnd = {
                    isTitleAnimating = false
                    binding.subtitleText.text = latestTitle
                })
                    .start()
            }
        }

        // Commentary days have no date line, so the date view is hidden and its animation is
        // skipped.
        if (day.isCommentary()) {
            binding.titleText.hide()
        } else {
            binding.titleText.show()
            // For a formatted string "5 june" the prefix "5 " stays and "june" becomes "June";
            // with no space, indexOf gives -1, the prefix is empty and the whole string is
            // capitalised.
            val dateString = dateHelper.formatDayMonthWeekday(day.date!!)
            // Keep everything up to the first space, capitalize the rest
            val dateMonthAndWeekday = dateString.substring(0, dateString.indexOf(" ") + 1) +
                    dateString.substring(dateString.indexOf(" ") + 1).capitalize()
            // Same guard as the title: a day change during a running date fade only records its
            // date, which the running animation applies.
            latestDate = dateMonthAndWeekday
            if (!isDateAnimating) {
                isDateAnimating = true
                if (animate)
                    fadeAnimator(binding.titleText, 1.0f, 0.0f, animationDuration, doOnEnd = {
                        binding.titleText.text = latestDate
                        fadeAnimator(
                            binding.titleText,
                            0.0f,
                            1.0f,
                            animationDuration,
                            doOnEnd = {
                                isDateAnimating = false
                                binding.titleText.text = latestDate
                            }
                        )
                            .start()
                    }).start()
                else {
                    binding.titleText.text = latestDate
                    fadeAnimator(binding.titleText, 0.0f, 1.0f, animationDuration, doOnEnd = {
                        isDateAnimating = false
                        binding.titleText.text = latestDate
                    })
                        .start()
                }
            }
        }

        // Hidden on every day change so the scroll listener can reveal them again at the bottom.
        binding.infoCard.hide()
        binding.iconImage.hide()

        // The comments button appears only when the owner allows it and the day is not a
        // commentary.
        if (commentsVisible && !day.isCommentary()) {
            binding.retryButton.show()
            binding.retryButton.text =
                i18n.translate(binding.rootLayout.resources.getString(R.string.ss_button_comments_teachers))
        } else {
            binding.retryButton.gone()
        }
    }

    /** A fade of view's alpha from → to over duration, running doOnEnd when it ends. */
    private fun fadeAnimator(view: View, from: Float, to: Float, duration: Long, doOnEnd: (() -> Unit)? = null): Animator =
        AlphaAnimations.`fadeAnimator$default`(AlphaAnimations.INSTANCE, view, from, to, duration, null, null, doOnEnd, null, 0)

    private fun setUpColorsRv() {
        val recyclerView = binding.content.itemList
        recyclerView.adapter = colorAdapter
        // Every HighlightingColor is listed, including NOT_SELECTED, which the toolbar listener
        // treats as "remove highlight".
        colorAdapter.setData(HighlightingColor.values().toList())
        recyclerView.setHasFixedSize(true)
    }

    private fun setUpWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // API 27+ only; the no-op classifier returns no smart-selection suggestions for the
            // page's text.
            webView.textClassifier = TextClassifier.NO_OP
        }

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.allowFileAccess = true

        webView.webChromeClient = ConsoleLogChromeClient()
        // The page's script reaches JsInterface through this exact name.
        webView.addJavascriptInterface(jsInterface, "AndroidContent")

        // Loads the bundled page at its hash route; lesson data is pulled later through get().
        webView.loadUrl("file:///android_asset/index.html#/sabbath-school")

        nScroll.setOnScrollChangeListener(ScrollListener())

        webView.isFocusable = true
        webView.isFocusableInTouchMode = true
        webView.requestFocus(View.FOCUS_DOWN)
    }

    /**
     * Only stores the JSON for the page to pull through get(); nothing is pushed, so it takes
     * effect when the page next calls get().
     */
    fun setInitLessonJsData(data: SSLessonJsData) {
        val gson = Gson()
        jsInterface.content = gson.toJson(data)
    }

    fun setProgress(list: List<DayWithProgress>) {
        // Entries of type "comments" are removed from a copy before the week strip is bound; the
        // caller's list is left as it was.
        val progress = list.toMutableList().apply { removeAll { it.type == "comments" } }
        binding.progressView.bindWeekDays(dateHelper, progress)
    }

    fun setProgressBarVisibility(showProgress: Boolean) {
        progressBar.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    /**
     * Reports each scroll position to the page and reveals the completion card when the content's
     * bottom is reached.
     */
    inner class ScrollListener : NestedScrollView.OnScrollChangeListener {
        /**
         * Re-armed whenever the view leaves the bottom, so each arrival at the bottom is handled
         * once.
         */
        private var scrollPositionChanged = true

        override fun onScrollChange(
            v: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            webView.jsOnScrollUpdate(scrollY)
            val view = v.getChildAt(v.childCount - 1)
            // Pixels of content left below the viewport, e.g. child bottom 2000, height 800,
            // scrollY 1200 gives 0, which counts as the bottom.
            val diff: Int = view.bottom - (v.height + v.scrollY)

            // Reached the bottom of the content: reveal the completion card once
            if (diff <= 0) {
                if (scrollPositionChanged) {
                    scrollPositionChanged = false
                    binding.iconImage.show()

                    // The fade runs only when the card is not yet visible; later arrivals at the
                    // bottom just show the icon.
                    if (binding.infoCard.visibility != View.VISIBLE) {
                        binding.infoCard.alpha = 0.0f
                        binding.infoCard.show()
                        binding.iconImage.alpha = 0.0f
                        binding.iconImage.show()
                        fadeAnimator(binding.infoCard, 0.0f, 1.0f, 400).start()
                        fadeAnimator(binding.iconImage, 0.0f, 1.0f, 400).start()
                    }
                }
            } else scrollPositionChanged = true
        }
    }

    /**
     * Implemented by the owner; this view reaches it only through the nullable callback field.
     */
    interface Callback {
        fun onDayChanged(dayId: String)
        fun onDeleteHighlighting(selectionId: String, dayId: String)
        fun onCopied(text: String)
        fun onAddNote(textSelection: TextSelection)
        fun onBibleLinkClicked(links: List<BibleLink>)
        fun onReady(dayId: String)
        fun onHighlightedTextClicked(selectionId: String)
        fun onNotedTextClicked(selectionId: String)
        fun onNewHighlighting(highlight: Highlight)
        fun onUpdateHighlighting(highlight: Highlight)
        fun onBookmarked(dayId: String, isBookmarked: Boolean)
        fun onInteractiveModeEnabled(dayId: String, enabled: Boolean)
        fun saveHistoryData(data: String?)
    }

    // Bridge called from the lesson page's JavaScript; UI work is posted to the main thread
    inner class JsInterface {
        /**
         * Empty until setInitLessonJsData runs, so an earlier get() returns an empty string.
         */
        var content: String = ""

        @JavascriptInterface
        fun get() = content

        /**
         * A new selection always opens the toolbar as unhighlighted with zero notes, tied to the
         * current dayId.
         */
        @JavascriptInterface
        fun onTextSelected(
            selectionId: String,
            index: Int,
            length: Int,
            selectedText: String
        ) = CoroutineScope(Dispatchers.Main).launch {
            val textSelection = TextSelection(selectionId, selectedText, index, length, dayId)
            openSelectionToolbar(SelectionTbData(textSelection, HighlightingColor.NOT_SELECTED, 0))
        }

        @JavascriptInterface
        fun onBibleVerseDelected() {
        }

        @JavascriptInterface
        fun onBibleVersesSelected(data: String) = CoroutineScope(Dispatchers.Main).launch {
            val links = mutableListOf<BibleLink>()
            for (raw in data.split(";")) {
                val parts = raw.split(":")
                try {
                    links.add(
                        BibleLink(
                            parts[0],
                            parts[1].toInt(),
                            if (parts.size > 2) parts[2].toInt() else 0
                        )
                    )
                } catch (e: Exception) {
                    Timber.d(e)
                    return@launch
                }
            }
            callback?.onBibleLinkClicked(links)
        }

        @JavascriptInterface
        fun onDeselectText() = CoroutineScope(Dispatchers.Main).launch {
            hideSelectionToolbar()
        }

        @JavascriptInterface
        fun hideToolbar() = CoroutineScope(Dispatchers.Main).launch {
            hideSelectionToolbar()
        }

        /**
         * Notifies the owner, then removes the spinner shown since construction.
         */
        @JavascriptInterface
        fun onReady() = CoroutineScope(Dispatchers.Main).launch {
            callback?.onReady(dayId)
            setProgressBarVisibility(false)
        }

        @JavascriptInterface
        fun setHistory(data: String) = CoroutineScope(Dispatchers.Main).launch {
            callback?.saveHistoryData(data)
        }

        /**
         * After the owner is told, the view scrolls back to the top for the new day.
         */
        @JavascriptInterface
        fun onDayChanged(dayId: String) = CoroutineScope(Dispatchers.Main).launch {
            callback?.onDayChanged(dayId)
            yScrollTo(0)
        }

        @JavascriptInterface
        fun onHighlightedTextClicked(selectionId: String) = CoroutineScope(Dispatchers.Main).launch {
            callback?.onHighlightedTextClicked(selectionId)
        }

        @JavascriptInterface
        fun onNoteClicked(selectionId: String) = CoroutineScope(Dispatchers.Main).launch {
            callback?.onNotedTextClicked(selectionId)
        }

        /**
         * Takes the position in dp and scales it by the system density, e.g. 100 at density 2.0
         * scrolls to 200 px; it also expands the app bar.
         */
        @JavascriptInterface
        fun yScrollTo(position: Int) = CoroutineScope(Dispatchers.Main).launch {
            binding.appBar.setExpanded(true)
            nScroll.smoothScrollTo(0, (position * Resources.getSystem().displayMetrics.density).toInt())
        }

        /**
         * Runs on the bridge thread without a main-thread hop and converts scrollY from px to dp,
         * e.g. 300 px at density 2.0 returns 150.
         */
        @JavascriptInterface
        fun yScrollOffset() =
            nScroll.scrollY / Resources.getSystem().displayMetrics.density

        /**
         * Screen height in dp, taken from the system display metrics rather than from the
         * WebView's own size.
         */
        @JavascriptInterface
        fun getWindowHeight() =
            Resources.getSystem().displayMetrics.heightPixels / Resources.getSystem().displayMetrics.density
    }

    /**
     * Returns the same 300 ms cross-fade for every load, whatever the data source or
     * first-resource flag.
     */
    class FadeTransitionFactory : TransitionFactory<Drawable> {
        override fun build(dataSource: DataSource?, isFirstResource: Boolean): Transition<Drawable> {
            return resourceTransition
        }

        private val resourceTransition = DrawableCrossFadeTransition(300, true)
    }

    /**
     * Sends page console output to Timber with its level, message, line and source; returning true
     * marks the message as handled.
     */
    class ConsoleLogChromeClient : WebChromeClient() {
        override fun onConsoleMessage(cm: ConsoleMessage?): Boolean {
            cm?.apply {
                Timber.d("${cm.messageLevel()} -- ${cm.message()} -- From line ${cm.lineNumber()} of ${cm.sourceId()}")
            }
            return true
        }
    }
}
