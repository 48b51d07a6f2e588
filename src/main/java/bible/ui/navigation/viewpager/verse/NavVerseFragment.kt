/*
 * Shows the verse numbers of the current chapter as a list inside the navigation pager and lets a
 * click pick a verse. A click marks the verse in the adapter and writes it into BibleRepo's
 * current link, which makes NavVerseViewModel refetch through its link listener. It then fires the
 * view model's navigation event. The verse count, current verse and navigation event are observed
 * with viewLifecycleOwner, so the observers stop when the view is destroyed.
 */
package bible.ui.navigation.viewpager.verse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.bible.ui.navigation.BibleNavigationEventsViewModel
import app.di.vm.ViewModelFactoryImpl
import app.ui.binding.RecyclerOnlyThreeBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.android.support.DaggerFragment
import ralleno.esd.bag.R
import javax.inject.Inject

class NavVerseFragment : DaggerFragment(R.layout.fragment_bible_nav_verse) {

    @Inject
    lateinit var vmFactory: ViewModelFactoryImpl

    lateinit var viewModel: NavVerseViewModel

    lateinit var navInnerSharedVm: BibleNavigationEventsViewModel

    /**
     * The fragment's layout root is itself the RecyclerView, so it fills both binding fields.
     */
    val binding: RecyclerOnlyThreeBinding by viewBinding { _: NavVerseFragment ->
        val list = requireView() as RecyclerView
        RecyclerOnlyThreeBinding(list, list)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both view models are obtained before the view is built, so onViewCreated can observe
        // them. navInnerSharedVm is scoped to the activity, so sibling fragments share it.
        viewModel = ViewModelProvider(this, vmFactory).get(NavVerseViewModel::class.java)
        navInnerSharedVm = ViewModelProvider(requireActivity()).get(BibleNavigationEventsViewModel::class.java)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = VerseAdapter()
        binding.list.adapter = adapter
        // notifyDataSetChanged redraws every row, so both the previously selected verse and the
        // new one refresh.
        adapter.onItemClick = { clickedVerse ->
            adapter.selectedVerse = clickedVerse
            adapter.notifyDataSetChanged()

            if (viewModel.repo.currentLink.verse != clickedVerse) {
                // The link is written only for a different verse, because setCurrentLink notifies
                // every link listener by default and would trigger a refetch.
                viewModel.repo.setCurrentLink(
                    viewModel.repo.currentLink.copy(verse = clickedVerse)
                )
            }

            viewModel.navigationEvent.value = null
        }

        viewModel.numOfVersesLiveData.observe(viewLifecycleOwner, VerseSelectionObserver(adapter))
        viewModel.currentVerseLiveData.observe(viewLifecycleOwner, VerseScrollObserver(adapter, this))
        viewModel.navigationEventLiveData.observe(viewLifecycleOwner, VerseNavObserver(this))
    }
}
