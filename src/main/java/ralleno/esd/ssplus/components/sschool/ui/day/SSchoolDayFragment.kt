/*
 * Connects a SSchoolDayView, built over this layout's views, to SSchoolDayViewModel and the
 * activity-wide player. The view model's LiveData is pushed into the view and its web page. The
 * page's callbacks reach this fragment as the view's Callback and start the view model's jobs in
 * the view model's scope, some with an error handler run on completion. The current day is read
 * from dayView.dayId, which starts at the navigation argument. The first load, highlights and
 * notes count are requested only after every observer is attached, and the audio URL together with
 * the player's state decides the player area.
 */
package ralleno.esd.ssplus.components.sschool.ui.day

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.annotation.Highlight
import app.cache.DownloadState
import app.cache.PlaySSchoolCoroutine
import app.cache.PlayerViewModel
import app.di.vm.ViewModelFactoryImpl
import app.i18n.DateFormatting
import app.i18n2.I18n
import app.readings.ui2.ServiceBindingObserver
import app.sschool.vm.DayErrorHandler
import app.sschool.vm.DayVmBookmarkTask
import app.sschool.vm.DeleteHighlightingContinuation
import app.sschool.vm.GuideErrorHandler
import app.sschool.vm.HighlightedTextClickContinuation
import app.sschool.vm.InteractiveModeErrorHandler
import app.sschool.vm.MessageViewModel
import app.sschool.vm.NewHighlightingContinuation
import app.sschool.vm.NotedTextClickJob
import app.sschool.vm.SSchoolDayViewModel
import app.sschool.vm.SetInteractiveModeCoroutine
import app.sschool.vm.UpdateHighlightingJob
import app.ui.binding.AvatarProgressBinding
import app.ui.binding.HomeBinding
import app.ui.binding.SchoolDayDetailBinding
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.material.appbar.AppBarLayout
import d.a.a.a.h.v0.sschool.SSchoolDayDirections
import d.a.a.a.h.v0.sschool.SSchoolDayFragmentArgs
import d.a.a.a.h.v0.sschool.SSchoolDayView
import d.a.a.a.h.v0.sschool.SelectionTbData
import dagger.android.support.DaggerFragment
import kotlinx.coroutines.launch
import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink
import ralleno.esd.ssplus.components.sschool.repo.entities.TextSelection
import ralleno.esd.ssplus.core.navigation.NavigatedFrom
import ralleno.esd.ssplus.core.player.AudioDownloadService
import ralleno.esd.ssplus.core.repo.entities.HighlightingColor
import sschool.bible.verse.dialog.BibleVerseDialog
import sschool.interactivemode.InteractiveModeDialog
import sschool.interactivemode.InteractiveModeViewModel

/**
 * A lesson's days in the web page (SSchoolDayView over the assets page), opened on day "dayId".
 * The page switches days itself and reports them; this fragment runs the view model's jobs for
 * each callback of the page and of the selection toolbar, and opens the notes screen, the Bible
 * verse dialog and the interactive-mode dialog. The day's audio plays as the reading day's does.
 */
class SSchoolDayFragment : DaggerFragment(R.layout.fragment_sschool_day), SSchoolDayView.Callback {

    lateinit var i18n: I18n
    lateinit var vmFactory: ViewModelFactoryImpl
    lateinit var dateHelper: DateFormatting

    lateinit var viewModel: SSchoolDayViewModel
    lateinit var dayView: SSchoolDayView
    lateinit var playerViewModel: PlayerViewModel

    private val navArgs by navArgs<SSchoolDayFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The day's view model belongs to this fragment. The message and interactive-mode view
        // models are taken from the activity without the factory, so they are shared with other
        // screens of that activity.
        viewModel = ViewModelProvider(this, vmFactory).get(SSchoolDayViewModel::class.java)
        val messageVm = ViewModelProvider(requireActivity()).get(MessageViewModel::class.java)
        val interactiveModeVm = ViewModelProvider(requireActivity()).get(InteractiveModeViewModel::class.java)
        // The player view model is scoped to the activity, so playback and download state outlive
        // this fragment's view.
        playerViewModel = ViewModelProvider(requireActivity(), vmFactory).get(PlayerViewModel::class.java)

        dayView = SSchoolDayView(bind(view), i18n, dateHelper)
        // Setting the callback routes the page's events to the overrides below. The starting day
        // comes from the navigation arguments; later reads use dayView.dayId.
        dayView.callback = this
        dayView.dayId = navArgs.dayId

        viewModel.day.observe(viewLifecycleOwner) { dayView.setInitLessonJsData(it) }
        viewModel.dayState.observe(viewLifecycleOwner) {
            // The third argument is whether the view model already holds a current day id.
            dayView.setDayData(it.day, it.isSimplified, viewModel.currentDayId != null, it.isWeekWithComments)
            // Until the player reports any state, an Idle state for this day stands in, so the
            // controls still appear for a day with audio.
            updatePlayerView(it.day.audioUrl, playerViewModel.state.value ?: DownloadState.Idle(it.day.id))
        }
        // Before dayState has a value the audio URL is null, which hides the player area.
        playerViewModel.state.observe(viewLifecycleOwner) { updatePlayerView(viewModel.dayState.value?.day?.audioUrl, it) }
        playerViewModel.events.observe(viewLifecycleOwner, ServiceBindingObserver(this))
        viewModel.flag.observe(viewLifecycleOwner) { dayView.isBookmarked = it }
        viewModel.progressDays.observe(viewLifecycleOwner) { dayView.setProgress(it) }
        viewModel.highlights.observe(viewLifecycleOwner) { dayView.webView.jsSetHighlights(it) }
        viewModel.notesCount.observe(viewLifecycleOwner) { dayView.webView.jsSetNotes(it) }
        viewModel.dayEvent.observe(viewLifecycleOwner) { dayView.openSelectionToolbar(it) }
        viewModel.fontSizeEvent.observe(viewLifecycleOwner) { dayView.webView.jsSetFontSize(it.toFloat()) }
        viewModel.messageEvent.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), i18n.translate(getString(it)), Toast.LENGTH_LONG).show()
        }
        viewModel.lesson.observe(viewLifecycleOwner) {
            NavHostFragment.findNavController(this).navigate(SSchoolDayDirections.sSchoolDayToDayListAction(it))
        }
        // The notes screen names the day whose notes changed when it closes.
        messageVm.messages.observe(viewLifecycleOwner) { viewModel.fetchNotesCount(it) }
        // This observer is attached only when the view model asks for a subscription. Only a true
        // value acts, and it always passes enabled as true for the day on screen.
        if (interactiveModeVm.hasToSubscribe()) interactiveModeVm.onInteractiveModeEnabled.observe(viewLifecycleOwner) {
            if (it) onInteractiveModeEnabled(dayView.dayId, true)
        }

        dayView.binding.toolbar.setNavigationOnClickListener { viewModel.navigateToSSDayList(dayView.dayId) }
        dayView.binding.playerControls.findViewById<View>(R.id.exo_play).setOnClickListener {
            // Launched in the player view model's scope, so starting playback is not cut off when
            // this view goes. The player is asked for the day now on screen.
            playerViewModel.viewModelScope.launch { playerViewModel.PlaySSchoolCoroutine(dayView.dayId, resources) }
        }
        // Bound to the view's lifecycle, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBack()
        })

        // Every observer is attached before these loads start. onReady asks again for highlights
        // and notes once the page reports it is ready.
        viewModel.loadDay(navArgs.dayId)
        viewModel.fetchHighlights(navArgs.dayId)
        viewModel.fetchNotesCount(navArgs.dayId)
        // The first-visit flag is recorded before the dialog opens.
        if (viewModel.dayRepository.isLessonFirstVisit() && interactiveModeVm.hasToSubscribe()) {
            viewModel.dayRepository.rememberLessonFirstVisit()
            InteractiveModeDialog().show(childFragmentManager, InteractiveModeDialog::class.java.canonicalName + "_TAG")
        }
    }

    /**
     * Back closes an open selection toolbar first; then a day opened from the school's lists
     * returns to its lesson's day list, one opened elsewhere returns there (after its notes, to the
     * feed).
     */
    private fun onBack() {
        // Cases are checked in order. With the selection toolbar open, back only closes it,
        // whatever the origin. With no toolbar open, OTHER_PLUS_NOTES goes to the feed, and any
        // origin not listed pops the back stack.
        when {
            dayView.isSelectionToolbarVisible() -> dayView.closeSelectionToolbar()
            navArgs.navigatedFrom == NavigatedFrom.COMPONENT_ROOT ||
                navArgs.navigatedFrom == NavigatedFrom.COMPONENT_ITEM_LIST -> viewModel.navigateToSSDayList(dayView.dayId)
            navArgs.navigatedFrom == NavigatedFrom.OTHER_PLUS_NOTES ->
                NavHostFragment.findNavController(this).navigate(SSchoolDayDirections.globalToFeedAction())
            else -> NavHostFragment.findNavController(this).popBackStack()
        }
    }

    /**
     * The player shows only for a day with audio: a queued download starts the download service
     * under the loading view, the playing player is handed to the controls; another day's audio
     * leaves the controls without a player.
     */
    private fun updatePlayerView(audioUrl: String?, downloadState: DownloadState) {
        val controls = dayView.binding.playerControls
        // A day without audio hides the whole player area and stops here, whatever the download
        // state.
        dayView.binding.playerContainer.visibility = if (audioUrl == null) View.GONE else View.VISIBLE
        if (audioUrl == null) return
        // A state for another day detaches the player and resets the duration text. For example,
        // the player may still hold the previous day after the page switched.
        if (downloadState.downloadId != dayView.dayId) {
            controls.player = null
            controls.findViewById<TextView>(R.id.exo_duration).text = getString(R.string.audio_duration_default)
        } else if (downloadState is DownloadState.QueuedDownload) {
            dayView.setProgressBarVisibility(true)
            controls.visibility = View.GONE
            // The download is added with no stop reason and without forcing the service into the
            // foreground. The application context is used, so the request does not hold this
            // fragment's context.
            DownloadService.sendAddDownload(requireContext().applicationContext, AudioDownloadService::class.java,
                downloadState.request, Download.STOP_REASON_NONE, false)
        } else {
            // Idle comes before any audio state, while the page may still be loading under the same view.
            if (downloadState !is DownloadState.Idle) dayView.setProgressBarVisibility(false)
            controls.visibility = View.VISIBLE
            // States other than these three, such as Idle, leave the controls' player as it is.
            when (downloadState) {
                is DownloadState.PlayingDownload -> controls.player = downloadState.player
                is DownloadState.FailedDownload -> controls.player?.playWhenReady = true
                is DownloadState.ProgressDownload -> Toast.makeText(
                    requireContext(), i18n.translate(getString(downloadState.errorKey)), Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /** The day layout's views as the binding holds them. */
    private fun bind(root: View): SchoolDayDetailBinding {
        // The selection toolbar's views are looked up inside the content layout. The root must be
        // the CoordinatorLayout, or the cast below throws.
        val selection = root.findViewById<LinearLayout>(R.id.sschool_day_content)
        return SchoolDayDetailBinding(
            root as CoordinatorLayout,
            root.findViewById<ImageView>(R.id.sschool_day_avatar_iv),
            root.findViewById<ImageView>(R.id.sschool_day_background_iv),
            root.findViewById<TextView>(R.id.sschool_day_body_tv),
            root.findViewById<ImageView>(R.id.sschool_day_cover_iv),
            root.findViewById<LinearLayout>(R.id.sschool_day_info_ll),
            root.findViewById<PlayerControlView>(R.id.sschool_day_player_control_view),
            root.findViewById<FrameLayout>(R.id.sschool_day_player_f),
            root.findViewById<TextView>(R.id.sschool_day_date_tv),
            root.findViewById<TextView>(R.id.sschool_day_duration_tv),
            root.findViewById(R.id.sschool_day_progress_view),
            AvatarProgressBinding.bind(root.findViewById(R.id.sschool_day_footer)),
            root.findViewById<TextView>(R.id.sschool_day_subtitle_tv),
            HomeBinding(
                selection,
                selection.findViewById(R.id.sschool_selection_close_iv),
                selection.findViewById(R.id.sschool_selection_copy_iv),
                selection.findViewById(R.id.sschool_selection_note_action_tv),
                selection.findViewById(R.id.sschool_selection_note_iv),
                selection.findViewById<RecyclerView>(R.id.sschool_selection_rv)
            ),
            root.findViewById<AppBarLayout>(R.id.sschool_day_app_bar),
            root.findViewById<SpinKitView>(R.id.sschool_day_loading_view),
            root.findViewById<AppCompatButton>(R.id.sschool_day_retry_btn),
            root.findViewById<CardView>(R.id.sschool_day_info_card),
            root.findViewById<ImageView>(R.id.sschool_day_icon_iv),
            root.findViewById<NestedScrollView>(R.id.sschool_day_nsv),
            root.findViewById<Toolbar>(R.id.sschool_day_tb),
            root.findViewById<ImageView>(R.id.sschool_day_share_iv),
            root.findViewById<TextView>(R.id.sschool_day_title_tv),
            root.findViewById<SSchoolWebView>(R.id.sschool_day_wv)
        )
    }

    override fun onDayChanged(dayId: String) {
        viewModel.onDayChanged(dayId)
    }

    override fun onDeleteHighlighting(selectionId: String, dayId: String) {
        // invokeOnCompletion runs the handler whatever the outcome: with null after normal
        // completion, and with the cause after failure or cancellation. The handler gets the day
        // id the page reported.
        viewModel.viewModelScope.launch { DeleteHighlightingContinuation(viewModel, selectionId).invoke() }
            .invokeOnCompletion { InteractiveModeErrorHandler(viewModel, dayId).invoke(it) }
    }

    override fun onCopied(text: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text also serves as the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    override fun onAddNote(textSelection: TextSelection) {
        NavHostFragment.findNavController(this)
            .navigate(SSchoolDayDirections.toSSchoolAddNoteFragment(textSelection, navArgs.navigatedFrom))
    }

    override fun onBibleLinkClicked(links: List<BibleLink>) {
        // The links are copied into a new ArrayList for the dialog, so later changes to the
        // caller's list do not reach it.
        BibleVerseDialog.newInstance(ArrayList(links)).show(childFragmentManager, BibleVerseDialog.TAG)
    }

    override fun onReady(dayId: String) {
        // Called for the day the page reports ready, which may differ from the one in the
        // navigation arguments.
        viewModel.fetchHighlights(dayId)
        viewModel.fetchNotesCount(dayId)
    }

    override fun onHighlightedTextClicked(selectionId: String) {
        viewModel.viewModelScope.launch { HighlightedTextClickContinuation(viewModel, selectionId).invoke() }
    }

    override fun onNotedTextClicked(selectionId: String) {
        // No completion handler is attached here, unlike the highlighting changes.
        viewModel.viewModelScope.launch { NotedTextClickJob(viewModel, selectionId).run() }
    }

    override fun onNewHighlighting(highlight: Highlight) {
        viewModel.viewModelScope.launch { NewHighlightingContinuation(viewModel, highlight).invoke() }
            .invokeOnCompletion { GuideErrorHandler(viewModel, highlight).invoke(it) }
    }

    override fun onUpdateHighlighting(highlight: Highlight) {
        viewModel.viewModelScope.launch { UpdateHighlightingJob(viewModel, highlight).run() }
            .invokeOnCompletion { DayErrorHandler(viewModel, highlight).invoke(it) }
    }

    override fun onBookmarked(dayId: String, isBookmarked: Boolean) {
        // As with noted text, no completion handler is attached to the bookmark task.
        viewModel.viewModelScope.launch { DayVmBookmarkTask(viewModel, dayId, isBookmarked).run() }
    }

    /** Interactive mode is the full (not simplified) lesson text: the day is reloaded with it. */
    override fun onInteractiveModeEnabled(dayId: String, enabled: Boolean) {
        // The view model receives the negation: enabled true sends false. The coroutine object is
        // called with this coroutine's scope and null.
        viewModel.viewModelScope.launch { SetInteractiveModeCoroutine(viewModel, dayId, !enabled, null).invoke(this, null) }
    }

    override fun saveHistoryData(data: String?) {
        // A null history from the page is stored as an empty JSON object, "{}", under the day now
        // on screen.
        viewModel.saveHistoryData(dayView.dayId, data ?: "{}")
    }
}
