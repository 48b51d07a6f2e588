/*
 * Applies each new notes list from the view model to the notes screen. An empty list while no edit
 * is in progress turns on interactive mode, so the editor opens at once. The adapter then receives
 * a mutable copy of the list. If the adapter already had items and no edit is in progress, the
 * scroll view is also moved to the bottom; otherwise editedPosition is reset to -1, meaning no
 * edit.
 */
package app.sschool.notes;

import app.ui.daylist.ListItemAdapter;

import ralleno.esd.ssplus.components.sschool.ui.notes.SSchoolNotesFragment;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class NotesObserver implements Observer<Object> {
    public final SSchoolNotesFragment fragment;

    public NotesObserver(SSchoolNotesFragment sSchoolNotesFragment) {
        this.fragment = sSchoolNotesFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SSchoolNotesFragment sSchoolNotesFragment = this.fragment;
        List list = (List) obj;
        KProperty<Object>[] kPropertyArr = SSchoolNotesFragment.propertyDelegates;
        Intrinsics.checkNotNullParameter(sSchoolNotesFragment, "this$0");
        // Stays true only for an empty list with editedPosition at -1, for example the first load
        // of a day with no notes.
        boolean startEditing = true;
        if (!list.isEmpty() || sSchoolNotesFragment.editedPosition != -1) {
            startEditing = false;
        }
        if (startEditing) {
            sSchoolNotesFragment.getViewModel().setInteractiveMode(true);
        }
        boolean hasItems = false;
        ListItemAdapter listItemAdapter = sSchoolNotesFragment.notesAdapter;
        if (listItemAdapter != null) {
            // This checks the items the adapter held before this update, not the new list.
            if (!listItemAdapter.items.isEmpty()) {
                hasItems = true;
            }
            // Two cases replace the items without scrolling: the adapter's first fill, and the
            // update after an edit, for example editedPosition 2, which is then reset to -1.
            if (!hasItems || sSchoolNotesFragment.editedPosition != -1) {
                ListItemAdapter listItemAdapter2 = sSchoolNotesFragment.notesAdapter;
                if (listItemAdapter2 != null) {
                    Intrinsics.checkNotNullExpressionValue(list, "notes");
                    // toMutableList copies the list, so rows can later be removed from the adapter
                    // without touching the list the view model published.
                    listItemAdapter2.setItems(kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) list));
                    sSchoolNotesFragment.editedPosition = -1;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("notesAdapter");
                throw null;
            }
            ListItemAdapter listItemAdapter3 = sSchoolNotesFragment.notesAdapter;
            if (listItemAdapter3 != null) {
                Intrinsics.checkNotNullExpressionValue(list, "notes");
                listItemAdapter3.setItems(kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) list));
                // Posting delays the scroll until the UI thread runs it later, after the new rows
                // have had a chance to be laid out.
                sSchoolNotesFragment.getBinding().ssNotesContentNsv.post(new ScrollToBottomRunnable(sSchoolNotesFragment));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("notesAdapter");
            throw null;
        }
        // Reached when notesAdapter was never set; this throws
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("notesAdapter");
        throw null;
    }
}
