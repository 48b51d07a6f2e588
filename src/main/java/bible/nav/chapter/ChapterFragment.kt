package bible.nav.chapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.bible.selection.BibleSelectionDialog
import app.bible.selection.TabNavigationViewModel
import app.di.vm.ViewModelFactoryImpl
import app.ui.binding.RecyclerOnlyTwoBinding
import bible.navigation.chapter.ChapterAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.android.support.DaggerFragment
import ralleno.esd.bag.R
import javax.inject.Inject

class ChapterFragment : DaggerFragment(R.layout.fragment_bible_nav_chapter) {
    @Inject lateinit var vmFactory : ViewModelFactoryImpl

    lateinit var viewModel: ChapterViewModel
    lateinit var selectionViewModel: TabNavigationViewModel

    // The layout's root view is the RecyclerView itself.
    private val binding by viewBinding { _: ChapterFragment ->
        val list = requireView() as RecyclerView
        RecyclerOnlyTwoBinding(list, list)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to this fragment and built by the injected factory, which supplies the
        // repository.
        viewModel = ViewModelProvider(this, vmFactory).get(ChapterViewModel::class.java)
        // Scoped to the activity, so other screens of the same activity share this instance.
        selectionViewModel = ViewModelProvider(requireActivity()).get(TabNavigationViewModel::class.java)
        // The layout id given to DaggerFragment makes the superclass inflate the view.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Configure the list. Selecting a chapter updates the selected link and fires a navigation event.
        val list = binding.list
        val adapter = ChapterAdapter()
        list.adapter = adapter
        adapter.onItemClick = {
            adapter.selectedChapter = it
            // Mark the chosen chapter in the adapter
            adapter.notifyDataSetChanged()
            // Update the selected link only when the chapter changes
            if (BibleSelectionDialog.selectedLink.chapter != it) {
                // A new chapter starts at its first verse; picking the current chapter again keeps
                // the verse. Set through the holder, so the verse tab counts the new chapter's verses.
                BibleSelectionDialog.Companion.setSelectedLink(BibleSelectionDialog.selectedLink.copy(chapter = it, verse = 1))
            }
            // Notify observers that a chapter was chosen
            viewModel.singleEvent.value = null
        }
        // Tied to the view lifecycle, so observers stop when the view is destroyed and are not
        // doubled when it is recreated.
        viewModel.chapter.observe(viewLifecycleOwner, SelectedChapterObserver(adapter))
        viewModel.chapterCount.observe(viewLifecycleOwner, ChapterScrollObserver(adapter, list))
        viewModel.events.observe(viewLifecycleOwner, ChapterNavEventObserver(this@ChapterFragment))
    }
}
