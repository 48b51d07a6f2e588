/*
 * Shows the verses of the current Bible selection in a list and lets a tap choose one. The
 * fragment view model supplies the verse data, the index and a navigation event, each bound to an
 * observer on the view lifecycle. A tap updates the adapter, writes the verse into
 * BibleSelectionDialog's shared selected link and fires the navigation event.
 */
package app.nav.bindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.bible.selection.BibleSelectionDialog
import app.bible.selection.TabNavigationViewModel
import app.di.vm.ViewModelFactoryImpl
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.android.support.DaggerFragment
import bible.ui.navigation.viewpager.verse.VerseAdapter
import ralleno.esd.bag.R
import ralleno.esd.ssplus.databinding.FragmentBibleNavVerseBinding

class BibleNavVerseFragment : DaggerFragment(R.layout.fragment_bible_nav_verse) {

    lateinit var vmFactory: ViewModelFactoryImpl
    lateinit var viewModel: SelectionVerseViewModel
    lateinit var activityViewModel: TabNavigationViewModel

    /**
     * Binds to requireView, so it may only be read from onViewCreated onward.
     */
    private val binding: FragmentBibleNavVerseBinding by viewBinding(BindingFactory)


    private object BindingFactory : (Fragment) -> FragmentBibleNavVerseBinding {
        override fun invoke(fragment: Fragment): FragmentBibleNavVerseBinding {
            return FragmentBibleNavVerseBinding.bind(fragment.requireView())
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both view models are resolved before super inflates the layout given to the constructor;
        // the activity-scoped one uses the default factory.
        viewModel = ViewModelProvider(this, vmFactory)[SelectionVerseViewModel::class.java]
        activityViewModel = ViewModelProvider(requireActivity())[TabNavigationViewModel::class.java]
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rv = binding.bibleNavVerseRv
        val adapter = VerseAdapter()
        rv.adapter = adapter
        adapter.onItemClick = VerseSelectListener(adapter, this)
        viewModel.verses.observe(viewLifecycleOwner, SelectedPositionObserver(adapter))
        viewModel.verseIndex.observe(viewLifecycleOwner, ScrollToPositionObserver(adapter, rv))
        viewModel.navigation.observe(viewLifecycleOwner, ClearNavInnerObserver(this))
    }

    private class VerseSelectListener(private val adapter: VerseAdapter, private val fragment: BibleNavVerseFragment) :
        Function1<Int, Unit> {
        /**
         * it is the tapped verse; notifyDataSetChanged redraws every row so that each one reflects
         * the new selectedVerse.
         */
        override fun invoke(it: Int) {
            adapter.apply {
                selectedVerse = it
                notifyDataSetChanged()
            }
            fragment.viewModel.apply {
                BibleSelectionDialog.Companion.setSelectedLink(BibleSelectionDialog.selectedLink.copy(verse = it))
                // Setting null on the single event is itself the signal, and it is delivered to
                // the navigation observer.
                mutableNavigation.value = null
            }
        }
    }
}
