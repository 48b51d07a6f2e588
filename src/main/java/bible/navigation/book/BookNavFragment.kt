/*
 * Shows the books of the current Bible version in a list and lets the user pick one. A tap
 * highlights the book, moves the repository's current link to that book when it differs, and fires
 * a one-shot selection event. The fragment-scoped BookNavViewModel feeds the adapter's contents
 * and highlighted book through LiveData. BookNavObserver, given this fragment, reacts to the
 * selection event. Both view models are fetched in onCreateView so they exist before onViewCreated
 * wires the observers.
 */
package bible.navigation.book

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.bible.ui.navigation.BibleNavigationEventsViewModel
import app.di.vm.ViewModelFactoryImpl
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.android.support.DaggerFragment
import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink
import ralleno.esd.ssplus.databinding.FragmentBibleNavBookBinding
import javax.inject.Inject

class BookNavFragment : DaggerFragment(R.layout.fragment_bible_nav_book) {
    @Inject
    lateinit var vmFactory: ViewModelFactoryImpl
    lateinit var viewModel: BookNavViewModel
    lateinit var navInnerSharedVm: BibleNavigationEventsViewModel
    val binding by viewBinding(FragmentBibleNavBookBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to this fragment and built by the injected factory, so the factory must already
        // be set when the view is created.
        viewModel = ViewModelProvider(this, vmFactory).get(BookNavViewModel::class.java)
        // Scoped to the activity, so fragments under the same activity get the same instance.
        navInnerSharedVm = ViewModelProvider(requireActivity()).get(BibleNavigationEventsViewModel::class.java)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val list = binding.bibleNavBookRv
        val adapter = BookAdapter()
        list.adapter = adapter

        // The highlight is updated locally at once, before any reload from the repository. Only a
        // different book resets the link to chapter 1, verse 1. Tapping the current book again
        // keeps its chapter and verse, so a link at chapter 5 stays at chapter 5.
        adapter.onItemClick = { code ->
            adapter.selectedCode = code
            adapter.notifyDataSetChanged()

            if (viewModel.repo.currentLink.bookCode != code) {
                viewModel.repo.setCurrentLink(BibleLink(code, 1, 1))
            }

            viewModel.bookSelectedEvent.value = null
        }

        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed
        // even if the fragment lives on.
        viewModel.books.observe(viewLifecycleOwner, BookListObserver(adapter))
        viewModel.currentBookCode.observe(viewLifecycleOwner, SelectedBookObserver(adapter, list))
        viewModel.bookSelected.observe(viewLifecycleOwner, BookNavObserver(this))
    }
}
