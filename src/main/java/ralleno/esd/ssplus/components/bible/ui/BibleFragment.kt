/*
 * Shows a scripture chapter in a web view wrapper and connects it to a view model. onCreateView
 * obtains a fragment-scoped view model and an activity-scoped avatar model, and may post a verse
 * from the arguments. onViewCreated then sets up the toolbar and registers observers, each built
 * from the fragment itself, before it attaches the view's listener. The nested
 * BottomNavigationBehavior moves the chapter bar and the activity's bottom navigation as the
 * content scrolls vertically. Back presses are handled in stages before the fragment leaves for
 * the feed.
 */
package ralleno.esd.ssplus.components.bible.ui

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomnavigation.BottomNavigationView

import common.android.ext.dp
import common.android.ext.gone

import dagger.android.support.DaggerFragment

import app.i18n2.I18n
import ralleno.esd.bag.R
import app.common.ui.AvatarLoaderVm
import app.common.ui.AvatarProgressContract
import app.common.ui.TextSettingsDialog
import app.bible.viewmodel.BibleViewModel
import ralleno.esd.ssplus.core.MainActivity
import ralleno.esd.ssplus.databinding.FragmentBibleBinding
import app.bible.ui.AvatarProgressObserver
import app.bible.ui.BibleFragmentArgs
import app.bible.ui.BibleFragmentListener
import app.bible.ui.BibleStateObserver
import app.bible.ui.BibleTitleObserver
import app.bible.ui.BibleWebView
import app.bible.ui.ChapterContentObserver
import app.bible.ui.CopyTextObserver
import app.bible.ui.FontSizeObserver
import app.bible.ui.HighlightsObserver
import app.bible.ui.MainMenuClickListener
import app.bible.ui.NavigationDialogObserver
import app.bible.ui.ProfileNavigationClickListener
import app.bible.ui.ScrollToVerseObserver
import app.bible.ui.SelectVerseObserver
import app.bible.ui.VersesWithNotesObserver
import app.di.vm.ViewModelFactoryImpl

import javax.inject.Inject

import kotlin.math.max
import kotlin.math.min

class BibleFragment : DaggerFragment(R.layout.fragment_bible), AvatarProgressContract {

    @Inject
    lateinit var i18n: I18n

    @Inject
    lateinit var vmFactory: ViewModelFactoryImpl

    /**
     * Assigned in onCreateView. Any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BibleViewModel
    /**
     * A new wrapper is built in each onViewCreated, so it always wraps the current binding.
     */
    lateinit var bibleView: BibleWebView
    lateinit var avatarLoaderVm: AvatarLoaderVm

    /**
     * Stays null until onCreateOptionsMenu runs, or if the menu item has no action view.
     */
    var actionProgressView: View? = null
    var bibleArgs: BibleFragmentArgs? = null

    /**
     * Binds the view already inflated from the constructor's layout id, so it is only usable while
     * the view exists.
     */
    val binding by viewBinding<BibleFragment, FragmentBibleBinding> { fragment: Fragment ->
        FragmentBibleBinding.bind(fragment.requireView())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        viewModel = ViewModelProvider(this, vmFactory).get(BibleViewModel::class.java)
        // The provider is scoped to the activity, so this model outlives the fragment's view and
        // is shared with other users of that activity scope.
        avatarLoaderVm = ViewModelProvider(requireActivity(), vmFactory).get(AvatarLoaderVm::class.java)

        val safeArgs = BibleFragmentArgs.fromBundle(requireArguments())
        bibleArgs = safeArgs

        // A verse is posted only when the arguments carry one. The observer registered in
        // onViewCreated then receives it.
        if (safeArgs.verseId != null) {
            viewModel.selectVerseEvent.value = bibleArgs?.verseId
        }

        // Returns the view inflated from the layout id passed to the DaggerFragment constructor.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as MainActivity).setSupportActionBar(binding.bibleToolbarTb)

        // Without this call, onCreateOptionsMenu is never invoked, and the font-size and avatar
        // items never appear.
        setHasOptionsMenu(true)

        // Created before the observers are registered. Its listener is set only after all of them
        // are in place.
        bibleView = BibleWebView(binding)


        viewModel.versesLive
            .observe(viewLifecycleOwner, ChapterContentObserver(this))

        viewModel.chapterTitleDataLive
            .observe(viewLifecycleOwner, BibleTitleObserver(this))

        viewModel.highlightsLive
            .observe(viewLifecycleOwner, HighlightsObserver(this))

        viewModel.versesWithNotesLive
            .observe(viewLifecycleOwner, VersesWithNotesObserver(this))

        viewModel.openVerseLive
            .observe(viewLifecycleOwner, BibleStateObserver(this))

        viewModel.selectVerseEvent
            .observe(viewLifecycleOwner, SelectVerseObserver(this))

        viewModel.currentVerseIdLive
            .observe(viewLifecycleOwner, ScrollToVerseObserver(this))

        viewModel.fontSizeLive
            .observe(viewLifecycleOwner, FontSizeObserver(this))

        viewModel.copyTextLive
            .observe(viewLifecycleOwner, CopyTextObserver(this))

        viewModel.openNavigationLive
            .observe(viewLifecycleOwner, NavigationDialogObserver(this))

        avatarLoaderVm.avatar
            .observe(viewLifecycleOwner, AvatarProgressObserver(this))

        bibleView.listener = BibleFragmentListener(this)

        // The resource string is passed through i18n before it is shown as the collapsing toolbar
        // title.
        binding.bibleToolbarCtl.title = i18n.translate(getString(R.string.bible_title))
        binding.bibleToolbarTb.setNavigationIcon(R.drawable.ic_main_menu)
        binding.bibleToolbarTb.setNavigationOnClickListener(MainMenuClickListener(this))

        // The layout params object is changed in place, so the activity's fragment container gets
        // a height of MATCH_PARENT.
        val navHostContainer = (requireActivity() as MainActivity).binding.fragmentContainer
        val navLayoutParams = navHostContainer.layoutParams
        navLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        val layoutParams = binding.bibleChapterNavTb.layoutParams as CoordinatorLayout.LayoutParams
        // This cast only succeeds if the layout declares BottomNavigationBehavior on the chapter
        // bar. Otherwise it throws ClassCastException.
        val navBehavior = layoutParams.behavior as BibleFragment.BottomNavigationBehavior<*>
        navBehavior.bottomNavigationView = (requireActivity() as MainActivity).binding.bottomNav

        // The callback is enabled and tied to viewLifecycleOwner, so it takes every back press
        // while the view exists and is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (bibleView.selectionToolbar.visibility == View.VISIBLE) {
                    bibleView.clearVerseSelection()
                    bibleView.hideToolbar()
                    bibleView.resetPendingSelection()
                } else if (bibleView.hasPendingSelection) {
                    bibleView.resetPendingSelection()
                } else {
                    // The chapter bar is hidden before navigating, so it is not left showing
                    // during the move to the feed.
                    binding.bibleChapterNavTb.gone()
                    findNavController().navigate(R.id.globalToFeedAction, Bundle())
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        TextSettingsDialog.Companion.addFontSizeItem(menu, childFragmentManager, i18n, requireContext())

        // The action view is read straight after inflating so the avatar image can be wired to the
        // profile listener.
        inflater.inflate(R.menu.menu_progress_avatar, menu)
        val view = menu.findItem(R.id.action_progress_avatar).actionView
        actionProgressView = view
        view?.apply {
            val imageView = findViewById<ImageView>(R.id.common_progress_avatar_iv)
            imageView?.setOnClickListener(ProfileNavigationClickListener(this@BibleFragment))
        }

        // Runs each time the menu is created. The result arrives through the observer on
        // avatarLoaderVm.avatar.
        avatarLoaderVm.loadAvatarData()
    }

    override fun onDestroyView() {
        // Emptying the arguments means a recreated view does not post the same verseId to
        // selectVerseEvent again.
        requireArguments().clear()
        super.onDestroyView()
    }

    /**
     * CoordinatorLayout creates it from layout XML through this (Context, AttributeSet)
     * constructor.
     */
    class BottomNavigationBehavior<V : View>(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<V>(context, attrs) {

        var bottomNavigationView: BottomNavigationView? = null

        /**
         * The dp extension converts this to pixels, so it is the lowest translation the chapter
         * bar may reach.
         */
        val hiddenOffset = (-56).dp

        /**
         * Adds the scroll delta to translationY, then clamps the result between propertyValue and
         * the view's height. For example, with height 120, translation 100 and pixelY 50, min(120,
         * 150) gives 120. With translation 10, pixelY -30 and a floor of 0, max(0, -20) gives 0.
         */
        fun prepare(ref: View?, propertyValue: Float, pixelY: Int) {
            if (ref != null) {
                ref.translationY = max(propertyValue, min(ref.height.toFloat(), ref.translationY + pixelY))
            }
        }

        /**
         * Nothing is written to consumed, so the scrolling target still receives the full dy.
         */
        override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
            prepare(child, hiddenOffset, dy)
            // The bottom navigation bar follows the scroll unless scrolling back while the child is still shifted down
            if (dy >= 0 || child.translationY <= 0f) {
                prepare(bottomNavigationView, 0f, dy)
            }
        }

        /**
         * Uses exact equality, so a scroll that reports both axes at once is not taken.
         */
        override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
            return axes == View.SCROLL_AXIS_VERTICAL
        }
    }
}
