/*
 * Handles the popup menu of a note row. The edit item loads that note's text into the editor and
 * records the position being edited. The delete item starts a background deletion in the view
 * model and removes the row from the adapter straight away. Both read notesAdapter at the position
 * captured when the menu was built and throw if notesAdapter was never set; any other item returns
 * false so it stays unhandled.
 */
package app.sschool.notes;

import android.view.MenuItem;
import android.widget.EditText;
import android.widget.PopupMenu;

import app.ui.daylist.ListItemAdapter;
import app.sschool.vm.DayViewModel;
import app.sschool.vm.DeleteNoteCoroutineKt;
import app.annotation.Note;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.sschool.ui.notes.SSchoolNotesFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;


public final class NoteMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final SSchoolNotesFragment fragment;

    public final int position;

    public NoteMenuItemClickListener(SSchoolNotesFragment sSchoolNotesFragment, int i) {
        this.fragment = sSchoolNotesFragment;
        this.position = i;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SSchoolNotesFragment sSchoolNotesFragment = this.fragment;
        int i = this.position;
        KProperty<Object>[] kPropertyArr = SSchoolNotesFragment.propertyDelegates;
        Intrinsics.checkNotNullParameter(sSchoolNotesFragment, "this$0");
        // Two known ids; everything else falls through to return false.
        int itemId = menuItem.getItemId();
        if (itemId == R.id.ss_add_note_menu_edit_item) {
            ListItemAdapter listItemAdapter = sSchoolNotesFragment.notesAdapter;
            if (listItemAdapter != null) {
                String noteText = ((Note) listItemAdapter.items.get(i)).getNoteText();
                // A note whose text is null is not opened, but the click still counts as handled.
                if (noteText != null) {
                    // editedPosition tells NotesObserver an edit is under way, so the next list
                    // update replaces the items without scrolling and then resets it to -1.
                    sSchoolNotesFragment.editedPosition = i;
                    sSchoolNotesFragment.getViewModel().setInteractiveMode(true);
                    EditText editText = sSchoolNotesFragment.getBinding().ssNotesTextEt;
                    editText.setText(noteText);
                    // Puts the cursor after the last character; for the text "abc" the selection
                    // is 3.
                    editText.setSelection(noteText.length());
                    Intrinsics.checkNotNullExpressionValue(editText, "this");
                    sSchoolNotesFragment.showKeyboard(editText);
                }
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("notesAdapter");
            throw null;
        } else if (itemId != R.id.sschool_add_note_menu_delete_item) {
            return false;
        } else {
            DayViewModel viewModel = sSchoolNotesFragment.getViewModel();
            ListItemAdapter listItemAdapter2 = sSchoolNotesFragment.notesAdapter;
            if (listItemAdapter2 != null) {
                Note note = (Note) listItemAdapter2.items.get(i);
                Intrinsics.checkNotNullParameter(note, "note");
                // Deletion runs on the IO dispatcher in the view model's scope, so it continues
                // after this click and is cancelled with the view model; the row removal below
                // does not wait for it.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(),
                        kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> DeleteNoteCoroutineKt.deleteNote(viewModel, note, continuation));
                NotesAdapter notesAdapter = sSchoolNotesFragment.notesAdapter;
                if (notesAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("notesAdapter");
                    throw null;
                }
                // The row is removed locally straight away, which needs the adapter's items to be
                // a mutable list.
                notesAdapter.items.remove(i);
                notesAdapter.notifyItemRemoved(i);
                // Rebinding every row from i onward makes each one capture its new position in a
                // fresh ItemClickListener; for example, removing index 1 from four notes leaves
                // three, and rows from index 1 on are bound again.
                notesAdapter.notifyItemRangeChanged(i, notesAdapter.items.size());
                return true;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("notesAdapter");
                throw null;
            }
        }
    }
}
