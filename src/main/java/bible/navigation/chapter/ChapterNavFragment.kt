/*
 * Shows the chapters of the current book in a list and lets the user pick one. A tap highlights
 * the chapter, moves the repository's current link to that chapter when it differs, and fires a
 * one-shot selection event. The fragment-scoped ChapterNavViewModel supplies the chapter count and
 * the current chapter through LiveData to the adapter observers. ChapterNavObserver, given this
 * fragment, handles the selection event.
 */
package bible.navigation.chapter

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
import ralleno.esd.ssplus.databinding.FragmentBibleNavChapterBinding
import javax.inject.Inject

class ChapterNavFragment : DaggerFragment(R.layout.fragment_bible_nav_chapter) {
    @Inject
    lateinit var vmFactory: ViewModelFactoryImpl
    lateinit var viewModel: ChapterNavViewModel
    lateinit var navInnerSharedVm: BibleNavigationEventsViewModel
    val binding by viewBinding(FragmentBibleNavChapterBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Fragment-scoped and created by the injected factory, which must be set before the view
        // is created.
        viewModel = ViewModelProvider(this, vmFactory).get(ChapterNavViewModel::class.java)
        // Activity-scoped, so this instance is shared with sibling fragments of the same activity.
        navInnerSharedVm = ViewModelProvider(requireActivity()).get(BibleNavigationEventsViewModel::class.java)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = ChapterAdapter().apply {
            // The highlight changes immediately, before any repository reload. copy keeps the book
            // code and resets the verse. For example, a link at chapter 3, verse 7 becomes chapter
            // 5, verse 1 when chapter 5 is tapped. Tapping chapter 3 leaves the link unchanged, so
            // verse 7 is kept.
            onItemClick = { chapter ->
                selectedChapter = chapter
                notifyDataSetChanged()

                if (viewModel.repo.currentLink.chapter != chapter) {
                    viewModel.repo.setCurrentLink(viewModel.repo.currentLink.copy(chapter = chapter, verse = 1))
                }

                viewModel.chapterSelectedEvent.value = null
            }
        }

        binding.bibleNavChapterRv.adapter = adapter
        // chapters delivers only a count, not a list.
        viewModel.chapters.observe(viewLifecycleOwner, ChapterSelectionObserver(adapter))
        // This observer also receives the fragment, not just the adapter.
        viewModel.currentChapter.observe(viewLifecycleOwner, ChapterScrollObserver(adapter, this))
        viewModel.chapterSelected.observe(viewLifecycleOwner, ChapterNavObserver(this))
    }
}
