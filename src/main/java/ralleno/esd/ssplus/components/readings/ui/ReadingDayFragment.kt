/*
 * Shows one reading day: it fetches the day's content and week days into ReadingsListViewModel and
 * hosts an audio player whose state comes from an activity-scoped PlayerViewModel. Each LiveData
 * stream is handed to an observer object built with this fragment, and those objects call back
 * into the public methods here, such as updateBookmarkTint, updatePlayerView and loadDayContent.
 * onCreateView wires the view models, the back handling and the observers before the view exists,
 * and onViewCreated then binds the toolbar and player controls and starts the first fetch. The
 * nested BottomNavigationBehavior slides the activity's bottom navigation bar out of view and back
 * as the content scrolls.
 */
package ralleno.esd.ssplus.components.readings.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView

import dagger.android.support.DaggerFragment

import ralleno.esd.bag.R
import app.readings.days.ReadingsListViewModel
import app.readings.days.fetchDayContentAndWeekDays
import app.readings.days.fetchReadingByDayId
import app.readings.ui2.AudioUrlObserver
import app.readings.ui2.AvatarObserver
import app.readings.ui2.DayBookmarkClickListener
import app.readings.ui2.DayProgressObserver
import app.readings.ui2.ErrorMessageObserver
import app.readings.ui2.FontSizeObserver
import app.readings.ui2.LoadingObserver
import app.readings.ui2.PlayClickListener
import app.readings.ui2.ProfileNavigationListener
import app.readings.ui2.ReadingDayFragmentArgs
import app.readings.ui2.ReadingOpenObserver
import app.readings.ui2.RetryClickListener
import app.readings.ui2.ServiceBindingObserver
import app.readings.ui2.WeeklyProgressObserver
import ralleno.esd.ssplus.core.MainActivity
import app.cache.DownloadState
import app.cache.PlayerViewModel
import app.common.ui.AvatarLoaderVm
import app.common.ui.AvatarProgressContract
import app.common.ui.TextSettingsDialog
import common.android.ext.gone as hide
import common.android.ext.visible as show
import ralleno.esd.ssplus.core.navigation.NavigatedFrom
import ralleno.esd.ssplus.core.player.AudioDownloadService
import ralleno.esd.ssplus.databinding.FragmentReadingsDayBinding
import app.di.vm.ViewModelFactoryImpl
import ralleno.esd.ssplus.services.AppService
import app.i18n2.I18n
import app.i18n.DateFormatting

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

import timber.log.Timber

class ReadingDayFragment : DaggerFragment(R.layout.fragment_readings_day),
    AvatarProgressContract {

    /**
     * Bound lazily to the view inflated from the layout passed to the DaggerFragment constructor,
     * so it is only usable between onViewCreated and the view's destruction.
     */
    val binding: FragmentReadingsDayBinding by viewBinding(FragmentReadingsDayBinding::bind)
    val navArgs: ReadingDayFragmentArgs by navArgs()

    @Inject
    lateinit var vmFactory: ViewModelFactoryImpl

    @Inject
    lateinit var i18n: I18n

    @Inject
    lateinit var appService: AppService

    @Inject
    lateinit var dateHelper: DateFormatting

    lateinit var viewModel: ReadingsListViewModel
    private lateinit var avatarLoaderVm: AvatarLoaderVm
    lateinit var playerViewModel: PlayerViewModel
    /**
     * Exposed as a plain field and stays null until onCreateOptionsMenu has run.
     */
    @JvmField
    var progressAvatarView: View? = null

    @SuppressLint("SetTextI18n", "DefaultLocale")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The reading view model is scoped to this fragment, while the avatar and player view
        // models come from the activity, so their state is shared with other screens in the same
        // activity.
        viewModel = ViewModelProvider(this, vmFactory).get(ReadingsListViewModel::class.java)
        avatarLoaderVm = ViewModelProvider(requireActivity(), vmFactory).get(AvatarLoaderVm::class.java)
        playerViewModel = ViewModelProvider(requireActivity(), vmFactory).get(PlayerViewModel::class.java)

        val navigatedFrom = navArgs.navigatedFrom
        // The callback is enabled only when navigatedFrom is not OTHER, so in that case the
        // system's default back handling runs. From COMPONENT_ROOT, back goes to the feed; from
        // COMPONENT_ITEM_LIST, it reloads the day instead of leaving the screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(navigatedFrom != NavigatedFrom.OTHER) {
                override fun handleOnBackPressed() {
                    when (navigatedFrom) {
                        NavigatedFrom.COMPONENT_ROOT -> this@ReadingDayFragment.findNavController()
                            .navigate(R.id.globalToFeedAction, Bundle())
                        NavigatedFrom.COMPONENT_ITEM_LIST -> loadDayContent()
                        else -> Unit
                    }
                }
            }
        )

        // The observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed and added again on the next onCreateView.
        viewModel.progress.observe(viewLifecycleOwner, ErrorMessageObserver(this))
        viewModel.ready.observe(viewLifecycleOwner, LoadingObserver(this))
        viewModel.reading.observe(viewLifecycleOwner, ReadingOpenObserver(this))
        viewModel.fontSize.observe(viewLifecycleOwner, FontSizeObserver(this))
        viewModel.days.observe(viewLifecycleOwner, WeeklyProgressObserver(this))
        viewModel.day.observe(viewLifecycleOwner, DayProgressObserver(this))
        playerViewModel.state.observe(viewLifecycleOwner, AudioUrlObserver(this))
        playerViewModel.events.observe(viewLifecycleOwner, ServiceBindingObserver(this))
        avatarLoaderVm.avatar.observe(viewLifecycleOwner, AvatarObserver(this))
        // The superclass inflates the layout given in the constructor; this method only adds its
        // setup around that.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MainActivity.
        val activity = (requireActivity() as MainActivity)

        // The behavior comes from the layout; it only needs the activity's bottom navigation.
        ((binding.readingsDayNestedSv.layoutParams as CoordinatorLayout.LayoutParams)
            .behavior as BottomNavigationBehavior).bottomNav = activity.binding.bottomNav

        activity.binding.fragmentContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        // The toolbar must become the action bar before setHasOptionsMenu, so that
        // onCreateOptionsMenu fills this toolbar's menu.
        activity.setSupportActionBar(binding.readingsDayToolbarTb)
        setHasOptionsMenu(true)

        // The play button belongs to the player control layout, but it is looked up from the root
        // because findViewById searches the whole hierarchy; if it is missing, setOnClickListener
        // throws.
        binding.root.findViewById<ImageView>(R.id.exo_play)
            .setOnClickListener(PlayClickListener(this@ReadingDayFragment))

        binding.readingsDayToolbarTb.apply {
            setNavigationIcon(R.drawable.ic_common_arrow_back)
            setNavigationOnClickListener(RetryClickListener(this@ReadingDayFragment))
        }
        binding.readingsDayTbBookmarkIv.setOnClickListener(DayBookmarkClickListener(this))

        val readingDayId = navArgs.readingDayId
        // The fetch runs in the view model's scope, so it outlives this view and delivers its
        // results through the observers registered above. A new fetch starts every time the view
        // is recreated.
        viewModel.viewModelScope.launch { viewModel.fetchDayContentAndWeekDays(readingDayId) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // The font size item is added before the avatar menu is inflated, so it comes first in the
        // menu.
        TextSettingsDialog.Companion.addFontSizeItem(
            menu,
            childFragmentManager,
            i18n,
            requireContext()
        )

        inflater.inflate(R.menu.menu_progress_avatar, menu)

        val progressAvatarItem = menu.findItem(R.id.action_progress_avatar)
        progressAvatarView = progressAvatarItem.actionView

        // Both the action view and the image inside it may be absent; in that case no click
        // listener is set.
        progressAvatarView?.findViewById<ImageView>(R.id.common_progress_avatar_iv)
            ?.setOnClickListener(ProfileNavigationListener(this@ReadingDayFragment))

        // The avatar is requested again each time the menu is built, and the result arrives
        // through AvatarObserver.
        avatarLoaderVm.loadAvatarData()
    }

    /**
     * Called by the back handler when the screen was reached from the item list. It fetches the
     * reading for the same day id from the navigation arguments.
     */
    fun loadDayContent() {
        val readingDayId = navArgs.readingDayId
        viewModel.viewModelScope.launch { viewModel.fetchReadingByDayId(readingDayId) }
    }

    fun updateBookmarkTint(bookmarked: Boolean) {
        val tintColorId = if (bookmarked) {
            R.color.app_primary
        } else {
            R.color.bookmark_tint_default
        }
        // requireContext throws IllegalStateException once the fragment is detached; a late update
        // is then logged at debug level and the tint stays unchanged.
        try {
            val tintColor = ContextCompat.getColor(requireContext(), tintColorId)
            binding.readingsDayTbBookmarkIv.imageTintList = ColorStateList.valueOf(tintColor)
        } catch (e: IllegalStateException) {
            Timber.d(e)
        }
    }

    /**
     * A null audioUrl hides the whole player. Otherwise the state applies only if its downloadId
     * equals this screen's readingDayId. For example, a QueuedDownload for this day shows the
     * loading row and queues the download, a PlayingDownload attaches its player, a FailedDownload
     * sets playWhenReady on whatever player is attached, and a ProgressDownload shows a long toast
     * for its errorKey. A state for any other day detaches the player.
     */
    fun updatePlayerView(audioUrl: String?, downloadState: DownloadState) {
        if (audioUrl == null) {
            binding.readingsDayPlayerF.hide()
        } else {
            binding.readingsDayPlayerF.show()
            if (downloadState.downloadId == navArgs.readingDayId) {
                if (downloadState is DownloadState.QueuedDownload) {
                    binding.readingsDayPlayerControlLoadingView.show()
                    binding.readingsDayPlayerControlView.hide()
                    binding.readingsDayPlayerLoadingTv.text =
                        i18n.translate(getString(R.string.player_audio_loading))

                    val request = downloadState.request
                    // The download service is started from the application context with
                    // ExoPlayer's ACTION_ADD_DOWNLOAD, the request, STOP_REASON_NONE so the
                    // download is not held back, and KEY_FOREGROUND set to false.
                    with(requireContext().applicationContext) {
                        startService(
                            Intent(this, AudioDownloadService::class.java)
                                .setAction(DownloadService.ACTION_ADD_DOWNLOAD)
                                .putExtra(DownloadService.KEY_DOWNLOAD_REQUEST, request)
                                .putExtra(
                                    DownloadService.KEY_STOP_REASON,
                                    Download.STOP_REASON_NONE
                                )
                                .putExtra(DownloadService.KEY_FOREGROUND, false)
                        )
                    }
                } else {
                    hidePlayerLoading()

                    if (downloadState is DownloadState.PlayingDownload) {
                        binding.readingsDayPlayerControlView.player = downloadState.player
                    } else if (downloadState is DownloadState.FailedDownload) {
                        binding.readingsDayPlayerControlView.player?.playWhenReady = true
                    } else if (downloadState is DownloadState.ProgressDownload) {
                        val translation = getString(downloadState.errorKey)
                        with(requireContext()) {
                            Toast.makeText(this, i18n.translate(translation), Toast.LENGTH_LONG)
                                .show()
                        }
                    }
                }
            } else {
                // The download belongs to another day, so the controls are cleared of that player
                // and the duration text is reset to its default.
                hidePlayerLoading()
                with(binding.readingsDayPlayerControlView) {
                    player = null
                    findViewById<TextView>(R.id.exo_duration).text =
                        getString(R.string.audio_duration_default)
                }
            }
        }
    }

    /**
     * Swaps the loading row for the player controls. Every branch of updatePlayerView that does
     * not queue a download uses this.
     */
    fun hidePlayerLoading() {
        binding.readingsDayPlayerControlLoadingView.hide()
        binding.readingsDayPlayerControlView.show()
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = emptyArray()
    }

    /**
     * Built from layout attributes, so it needs this two-argument constructor. It keeps the
     * ScrollingViewBehavior placement under the app bar, and it does nothing until bottomNav is
     * assigned in onViewCreated.
     */
    class BottomNavigationBehavior(context: Context?, attrs: AttributeSet?) :
        AppBarLayout.ScrollingViewBehavior(context, attrs) {
        var bottomNav: BottomNavigationView? = null
        /**
         * Holds the type argument from onStartNestedScroll, which onStopNestedScroll compares with
         * SCROLL_AXIS_NONE. Both that constant and TYPE_TOUCH are 0, so a touch scroll passes the
         * test.
         */
        private var scrollAxes: Int = 0
        /**
         * A single animator that animateBottomNav creates once and then reuses.
         */
        private var translationAnimator: ValueAnimator? = null

        override fun onStartNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: View,
            directTargetChild: View,
            target: View,
            axes: Int,
            type: Int
        ): Boolean {
            // Only a purely vertical scroll is accepted. A running snap animation is cancelled so
            // that the bar follows the finger instead.
            if (axes != ViewCompat.SCROLL_AXIS_VERTICAL) return false
            scrollAxes = type
            translationAnimator?.cancel()
            return true
        }

        override fun onNestedPreScroll(
            coordinatorLayout: CoordinatorLayout,
            child: View,
            target: View,
            dx: Int,
            dy: Int,
            consumed: IntArray,
            type: Int
        ) {
            bottomNav?.apply {
                // The bar follows the scroll delta, clamped to 0..height of the bar. For example, 40 +
                // dy 30 gives 70, and 40 + dy -100 gives 0. The delta is not marked as consumed,
                // so the content still scrolls by the full amount.
                translationY = (translationY + dy).coerceAtLeast(0f)
                    .coerceAtMost(height.toFloat())
            }
        }

        override fun onStopNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: View,
            target: View,
            type: Int
        ) {
            bottomNav?.let {
                if (scrollAxes == ViewCompat.SCROLL_AXIS_NONE || type == ViewCompat.TYPE_NON_TOUCH) {
                    // The bar snaps to whichever end is nearer. For example, with a height of 56,
                    // a translation of 28 hides it and a translation of 27 shows it.
                    if (it.translationY >= it.height * 0.5f) {
                        it.animateBottomNav(false)
                    } else {
                        it.animateBottomNav(true)
                    }
                }
            }
        }

        /**
         * cancel() returns Unit, so the elvis branch runs only while no animator exists yet. The
         * update listener writes to the view passed on that first call, and later calls reuse it
         * with new start and end values.
         */
        private fun View.animateBottomNav(show: Boolean) {
            translationAnimator?.cancel()
                ?: ValueAnimator().apply {
                    interpolator = DecelerateInterpolator()
                    duration = 150L
                    addUpdateListener {
                        (it.animatedValue as? Float)?.let { translation ->
                            translationY = translation
                        }
                    }
                    translationAnimator = this
                }

            val targetTranslation = if (show) {
                0f
            } else {
                height.toFloat()
            }
            // The animation starts from the current translation, so a bar that was dragged partway
            // finishes from where it is: to 0 to show it, or to its full height to hide it.
            translationAnimator?.setFloatValues(translationY, targetTranslation)
            translationAnimator?.start()
        }
    }
}
