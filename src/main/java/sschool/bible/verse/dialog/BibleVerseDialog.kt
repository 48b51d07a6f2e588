/*
 * A bottom sheet that shows one or more Bible verses, or the whole chapter around them, for a list
 * of BibleLink values passed in its arguments. The links are read in onCreate and handed to the
 * fragment-scoped SSchoolBibleVerseVm in onViewCreated. Its state flow is fed through
 * VerseStateCollector, which writes the title, version label and verse text into the view binding,
 * or closes the sheet on an empty result. A version picked in the version list arrives through the
 * activity-scoped DownloadVersionsSharedViewModel and reloads whichever mode is on screen. Closing
 * the sheet is reported to the activity-scoped BibleVerseDialogViewModel.
 */
package sschool.bible.verse.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.bible.ui.navigation.versions.BibleNavVersionsFragment
import app.bible.ui.navigation.versions.DownloadVersionsSharedViewModel
import app.di.vm.ViewModelFactoryImpl
import app.i18n2.I18n
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink
import ralleno.esd.ssplus.components.bible.repo.entities.Verse
import ralleno.esd.ssplus.core.textsettings.FontSize
import ralleno.esd.ssplus.databinding.DialogSschoolBibleVerseBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import by.kirich1409.viewbindingdelegate.viewBinding

internal class BibleVerseDialog : BottomSheetDialogFragment() {
    /**
     * Bound lazily to the fragment's existing view through BindingFactory, so it can only be read
     * after onCreateView has returned a view.
     */
    private val binding by viewBinding(BindingFactory())
    /**
     * Stays null until onCreate reads the arguments; while null, every load and reload below is
     * skipped.
     */
    private var links: ArrayList<BibleLink>? = null
    private lateinit var downloadVersionsSharedVm: DownloadVersionsSharedViewModel

    @Inject
    lateinit var i18n: I18n

    @Inject
    lateinit var vmFactory: ViewModelFactoryImpl
    private lateinit var verseDialogSharedViewModel: BibleVerseDialogViewModel

    internal lateinit var viewModel: SSchoolBibleVerseVm

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // This view model belongs to this fragment and is built with the injected factory, so
        // injection in onAttach must already have run. The other two are scoped to the activity,
        // so they are shared with other screens of that activity.
        viewModel = ViewModelProvider(this, vmFactory)
            .get(SSchoolBibleVerseVm::class.java)
        verseDialogSharedViewModel = ViewModelProvider(requireActivity())
            .get(BibleVerseDialogViewModel::class.java)
        downloadVersionsSharedVm = ViewModelProvider(requireActivity())
            .get(DownloadVersionsSharedViewModel::class.java)

        // The layout is inflated here; the binding is not created until its first use, when it
        // binds to this returned view.
        val inflate: View =
            inflater.inflate(R.layout.dialog_sschool_bible_verse, container, false)
        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.sschoolBibleVerseReadChapterBtn.text = i18n.translate(getString(R.string.ss_bible_text_read_full_chapter))

        // The first load asks for the linked verses without a version id, so the view model picks
        // the version.
        links?.let {
            viewModel.getSSchoolBibleVerse(links = it)
        }

        binding.sschoolBibleVerseReadChapterBtn.setOnClickListener {
            links?.let {
                // Switches to chapter mode; when a Chapter state arrives, the collector hides this
                // button.
                viewModel.getBibleChapter(links = it)
            }
        }
        // Opens the version list as a child sheet, passing the current version id; the chosen
        // version comes back through versionEvents.
        binding.sschoolBibleVerseBookVersionTv.setOnClickListener {
            // Kotlin reads BibleNavVersionsFragment.Companion as the Java nested class, not its static field
            BibleNavVersionsFragment.Companion(null).newInstance(false, viewModel.getVersionId())
                .show(childFragmentManager, null)
        }

        viewModel.updateTextSizeEvent.observe(viewLifecycleOwner, ::updateFontSize)

        // If the id matches the version label already shown, nothing reloads. Otherwise the call
        // is picked from the current state, so the reload stays in verse or chapter mode; Idle and
        // Empty states are ignored.
        downloadVersionsSharedVm.versionEvents.observe(viewLifecycleOwner) { versionId ->
            if (versionId != binding.sschoolBibleVerseBookVersionTv.text) {
                links?.let { linksList ->
                    when (viewModel.state.value) {
                        is BibleVerseState.Verses -> {
                            viewModel.getSSchoolBibleVerse(versionId, linksList)
                        }
                        is BibleVerseState.Chapter -> {
                            viewModel.getBibleChapter(
                                versionId = versionId,
                                links = linksList
                            )
                        }
                        else -> {}
                    }
                }
            }
        }

        // Each state from the view model's flow is passed in order to VerseStateCollector, which
        // updates the views.
        lifecycleScope.launchWhenCreated {
            VerseStateCollector(this@BibleVerseDialog).let { collector -> viewModel.state.collect { collector.emit(it) } }
        }
    }

    internal fun showVerseRange(verses: List<Verse>, selectedVerses: List<Int> = emptyList()) {
        val text = SpannableStringBuilder("")
        if (verses.size == 1) {
            //show without nums
            text.append(verses.last().text)
        } else {
            for (verse in verses) {
                val verseNum = SpannableString(verse.number.toString())
                verseNum.setSpan(
                    RelativeSizeSpan(0.7f),
                    0,
                    verseNum.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                verseNum.setSpan(SuperscriptSpan(),
                    0,
                    verseNum.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                verseNum.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.text_extra_5
                        )
                    ),
                    0,
                    verseNum.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // TextUtils.concat keeps the spans already set on verseNum, so the number keeps
                // its styling inside the joined line.
                val verseLine = TextUtils.concat(verseNum, " ", verse.text, "\n")
                val spanLine = SpannableString(verseLine)
                if (selectedVerses.contains(verse.number)) {
                    spanLine.setSpan(
                        BackgroundColorSpan(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.feed_activity_type_border
                            )
                        ),
                        0,
                        spanLine.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                text.append(spanLine)
            }
        }
        binding.sschoolBibleVerseTextTv.text = text
    }

    /**
     * The title is kept 3 units above the body text, so a font size of 16 gives a title of 19.
     */
    private fun updateFontSize(fontSize: FontSize) = with(binding) {
        sschoolBibleVerseTextTv.textSize = fontSize.fontSize
        sschoolBibleVerseBookVersionTv.textSize = fontSize.fontSize
        sschoolBibleVerseBookTitleTv.textSize = fontSize.fontSize + 3
    }

    /**
     * Builds the chapter-mode title. For example, "John" and "3" give "John 3", with only "3"
     * coloured.
     */
    internal fun getFormattedChapterTitle(bookTitle: String, chapterNum: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(bookTitle)
        val chapter = SpannableString(chapterNum).apply {
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.study_verses_chapter_and_verse
                    )
                ),
                0,
                chapterNum.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        // The space goes in before the coloured chapter number, so the colour span covers only the
        // number.
        for (sequence in listOf(" ", chapter)) {
            spannable.append(sequence)
        }
        return spannable
    }

    /**
     * Builds the verse-mode title. For example, "John", 3 and "16-17" give "John 3:16-17", with
     * "3:16-17" coloured. The verse string comes from the view model's getVersesNumbersString.
     */
    internal fun getFormattedVerseTitle(bookTitle: String, chapterNum: Int, versesNums: String): CharSequence {
        val spannable  = TextUtils.concat(
            SpannableString(bookTitle),
            " ",
            SpannableString(String.format("%d:%s", chapterNum, versesNums)).apply {
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.study_verses_chapter_and_verse
                        )
                    ),
                    0,
                    String.format("%d:%s", chapterNum, versesNums).length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        )
        return spannable
    }

    /**
     * Binds to the fragment's existing view rather than inflating a new one; requireView throws if
     * it runs before onCreateView has returned.
     */
    private class BindingFactory : (Fragment) -> DialogSschoolBibleVerseBinding {
        override fun invoke(fragment: Fragment): DialogSschoolBibleVerseBinding =
            DialogSschoolBibleVerseBinding.bind(fragment.requireView())
    }

    /**
     * Holds the dialog so it can reach its private binding and helper methods from inside the flow
     * collection.
     */
    open class VerseStateCollector internal constructor(private val dialog: BibleVerseDialog) :
        FlowCollector<BibleVerseState> {
        override suspend fun emit(versesState: BibleVerseState) {
            when (versesState) {
                is BibleVerseState.Idle -> {}
                is BibleVerseState.Verses -> {
                    // The verse title is only replaced when the state carries a book title; the
                    // version label and verse text are set either way.
                    versesState.bookTitle?.let {
                        dialog.binding.sschoolBibleVerseBookTitleTv.text = dialog.getFormattedVerseTitle(
                            it,
                            versesState.chapterNum,
                            dialog.viewModel.getVersesNumbersString(versesState.verses)
                        )
                    }
                    dialog.binding.sschoolBibleVerseBookVersionTv.text = versesState.versionId
                    dialog.showVerseRange(versesState.verses)
                }
                is BibleVerseState.Chapter -> {
                    // Chapter state shows the book and chapter only, then passes selectedVerses so
                    // the linked verses are highlighted within the chapter.
                    dialog.binding.sschoolBibleVerseBookTitleTv.text = dialog.getFormattedChapterTitle(
                        versesState.bookTitle,
                        versesState.chapterNum.toString()
                    )
                    dialog.binding.sschoolBibleVerseBookVersionTv.text = versesState.versionId
                    dialog.binding.sschoolBibleVerseReadChapterBtn.visibility = View.GONE
                    dialog.showVerseRange(versesState.verses, versesState.selectedVerses)
                }
                is BibleVerseState.Empty -> dialog.dismiss()
            }
        }
    }

    /**
     * Injection runs before super.onAttach, so i18n and vmFactory are set by the time onCreateView
     * uses them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the dialog was created without newInstance. A missing links
        // entry leaves links null.
        links = requireArguments().getParcelableArrayList(ARG_BIBLE_LINKS)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Tells the activity-scoped view model that the sheet has closed; this also runs when the
        // Empty state dismisses the sheet.
        verseDialogSharedViewModel.onSSchoolBibleVerseDialogDismiss()
    }

    companion object {
        /**
         * Tag built from the class's canonical name plus a suffix, for callers to use when they
         * show the dialog.
         */
        val TAG: String = BibleVerseDialog::class.java.canonicalName + "_TAG"
        private const val ARG_BIBLE_LINKS: String = "arg_bible_links"

        /**
         * Puts the links in the arguments bundle, where onCreate reads them back, including after
         * the fragment is recreated.
         */
        fun newInstance(links: ArrayList<BibleLink>): BibleVerseDialog =
            BibleVerseDialog().apply {
                arguments = bundleOf(
                    ARG_BIBLE_LINKS to links
                )
            }
    }
}
