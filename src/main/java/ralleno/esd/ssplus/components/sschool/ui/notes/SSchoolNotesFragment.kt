/*
 * Shows and edits the notes attached to a text selection that arrives as a navigation argument.
 * onCreate hides the bottom navigation and switches the activity to resize-on-keyboard, and
 * onDestroy undoes both. onViewCreated builds the list adapter, observes the DayViewModel
 * LiveData, loads the notes on the IO dispatcher and wires the toolbar, back press, editor, list,
 * button and scroll handlers. Each onPause posts the selection's day id to the activity-scoped
 * MessageViewModel. viewModel, vmFactory and dateHelper are lateinit and must be assigned before
 * onViewCreated, or reading them throws UninitializedPropertyAccessException.
 */
package ralleno.esd.ssplus.components.sschool.ui.notes

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupMenu

import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import by.kirich1409.viewbindingdelegate.viewBinding

import ralleno.esd.bag.R
import app.sschool.vm.DayViewModel
import app.sschool.vm.MessageViewModel
import d.a.a.a.h.v0.sschool.SSchoolDayFragmentArgs
import app.sschool.notes.AddNoteClickListener
import app.sschool.notes.DismissClickListener
import app.sschool.notes.EditVisibilityObserver
import app.sschool.notes.NoteEditorActionListener
import app.sschool.notes.NoteErrorObserver
import app.sschool.notes.NoteMenuItemClickListener
import app.sschool.notes.NoteScrollListener
import app.sschool.notes.NotesAdapter
import app.sschool.notes.NotesObserver
import app.sschool.notes.SSchoolNotesFragmentArgs
import app.sschool.notes.ShowKeyboardRunnable
import app.sschool.vm.loadSelectedNotes
import kotlin.reflect.KProperty
import ralleno.esd.ssplus.core.MainActivity
import ralleno.esd.ssplus.core.navigation.NavigatedFrom
import app.common.ui.LayoutFragment
import ralleno.esd.ssplus.databinding.FragmentSschoolNotesBinding
import app.di.vm.ViewModelFactoryImpl
import app.i18n.DateFormatting
import app.i18n.SpacingItemDecoration
import ralleno.esd.ssplus.utils.hideKeyboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SSchoolNotesFragment : LayoutFragment(R.layout.fragment_sschool_notes) {

    /**
     * Holds the activity's soft input mode from before this fragment changed it, so onDestroy can
     * put it back; it stays null if onCreate never ran.
     */
    private var savedSoftInputMode: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedSoftInputMode = requireActivity().window.attributes.softInputMode
        (requireActivity() as MainActivity).setBottomNavVisible(false)
        requireActivity().apply {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
        // Scoped to the activity, so every fragment hosted by the same MainActivity gets this same
        // instance, and it outlives this fragment.
        updateNotesSharedVm = ViewModelProvider(requireActivity()).get(MessageViewModel::class.java)
    }

    override fun onPause() {
        // Runs on every pause, not only when leaving, so observers of messages get the day id each
        // time the fragment goes to the background.
        updateNotesSharedVm.messages.setValue(selection.selection.dayId)
        super.onPause()
    }

    override fun onDestroy() {
        (requireActivity() as MainActivity).setBottomNavVisible(true)
        // Restores only a mode that was actually captured; with null the window keeps
        // ADJUST_RESIZE.
        savedSoftInputMode?.let {
            requireActivity().window.setSoftInputMode(it)
        }
        super.onDestroy()
    }

    private val selectionArgs: SSchoolNotesFragmentArgs by navArgs()
    private val selection: SSchoolNotesFragmentArgs
        get() = selectionArgs

    lateinit var updateNotesSharedVm: MessageViewModel

    lateinit var viewModel: DayViewModel

    val binding: FragmentSschoolNotesBinding by viewBinding(FragmentSschoolNotesBinding::bind)

    lateinit var vmFactory: ViewModelFactoryImpl
    lateinit var dateHelper: DateFormatting
    lateinit var notesAdapter: NotesAdapter

    /**
     * Starts at -1, which is never a valid adapter position.
     */
    @JvmField
    var editedPosition = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog is null unless the fragment is shown as a dialog, so these flag and status bar
        // colour changes apply only in that case.
        dialog?.window?.let { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            val statusBarGrayCompat = ContextCompat.getColor(requireContext(), R.color.status_bar_gray)
            window.statusBarColor = statusBarGrayCompat
        }
        val context = requireContext()
        // The adapter starts with an empty list, so the RecyclerView can be attached before any
        // notes are loaded.
        notesAdapter = NotesAdapter(context, dateHelper).apply {
            setItems(ArrayList<Any?>())
            // A new popup menu is built on each click and bound to that item's position, so the
            // menu handler acts on the item that was pressed.
            onItemClickListener = { view, position ->
                val popupMenu = PopupMenu(requireContext(), view)
                popupMenu.inflate(R.menu.sschool_add_note_menu)
                val editItem = popupMenu.menu.findItem(R.id.ss_add_note_menu_edit_item)
                t(editItem, R.string.sschool_add_note_menu_edit_item)
                val deleteItem = popupMenu.menu.findItem(R.id.sschool_add_note_menu_delete_item)
                t(deleteItem, R.string.sschool_add_note_menu_delete_item)
                popupMenu.setOnMenuItemClickListener(
                    NoteMenuItemClickListener(this@SSchoolNotesFragment, position)
                )
                popupMenu.show()
            }
        }

        // Bound to viewLifecycleOwner, so the observers are removed when the view is destroyed and
        // never touch a released binding.
        viewModel.items.observe(viewLifecycleOwner, NotesObserver(this))
        viewModel.events.observe(viewLifecycleOwner, NoteErrorObserver(this))
        viewModel.interactiveMode.observe(viewLifecycleOwner, EditVisibilityObserver(this))
        val notesViewModel = viewModel
        val notesSelection = selection.selection
        // The arguments and view model are copied into locals before launching. The job runs in
        // viewModelScope, so it is cancelled only when the view model is cleared, not when the
        // view goes away.
        notesViewModel.viewModelScope.launch(Dispatchers.IO) {
            notesViewModel.loadSelectedNotes(notesSelection)
        }
        binding.ssAddNoteTb.apply {
            setNavigationIcon(R.drawable.ic_close_black)
            setNavigationOnClickListener(DismissClickListener(this@SSchoolNotesFragment))
        }
        // Back press navigates forward to the day screen instead of popping the back stack; the
        // callback is removed along with the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // OTHER becomes OTHER_PLUS_NOTES; every other value is passed through unchanged.
            val parentDayNavigatedFrom = selection.parentDayNavigatedFrom.let {
                if (it != NavigatedFrom.OTHER) {
                    it
                } else {
                    NavigatedFrom.OTHER_PLUS_NOTES
                }
            }
            val skyeldDayArgs = SSchoolDayFragmentArgs(
                dayId = selection.selection.dayId,
                navigatedFrom = parentDayNavigatedFrom
            )

            findNavController()
                .navigate(R.id.sSchoolDayFragment, skyeldDayArgs.toBundle(), null, null)
        }
        binding.ssNotesSelectedText.run {
            // For example, selection text abc is shown as <<abc>>.
            text = String.format("<<%s>>", selection.selection.text)
        }
        binding.ssNotesTextEt.run {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setRawInputType(InputType.TYPE_CLASS_TEXT)
            showKeyboard(this)
            setOnEditorActionListener(NoteEditorActionListener(this@SSchoolNotesFragment))
        }
        binding.ssNotesRv.run {
            // toInt truncates the pixel value, so 12.6 becomes 12.
            val dividerSize = resources.getDimension(R.dimen.rv_item_divider_margin).toInt()
            addItemDecoration(SpacingItemDecoration(dividerSize))
            adapter = notesAdapter
        }
        binding.ssNotesFab.setOnClickListener(AddNoteClickListener(this@SSchoolNotesFragment))
        binding.ssNotesContentNsv.setOnScrollChangeListener(
            NoteScrollListener(
                this@SSchoolNotesFragment,
                view
            )
        )
    }

    /** The text selection the notes are about (argument "selection"). */
    fun selectedText() = selection.selection

    fun showKeyboard(view: EditText) {
        val imm = requireActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The runnable is posted to the view's queue, so it runs no sooner than 100 ms later and
        // after the current layout pass.
        view.postDelayed(ShowKeyboardRunnable(view, imm), 100)
    }

    override fun onDestroyView() {
        // The keyboard is hidden before the view is torn down, so it is not left open over the
        // next screen.
        requireActivity().hideKeyboard()
        super.onDestroyView()
    }

    companion object {
        /**
         * Holds the binding property reference cast to KProperty<Any>, which is why the
         * unchecked-cast warning is suppressed.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val propertyDelegates: Array<KProperty<Any>> = arrayOf(SSchoolNotesFragment::binding as KProperty<Any>)
    }
}
