/*
 * The selection index is this widget's one piece of state. setSelection is the only method that
 * assigns it, and it also sets the field's text and notifies the selection listener when the index
 * changes. The caller's SpinnerAdapter is kept as given and handed to the current popup wrapped in
 * a DropDownAdapter. In the dialog popup a pick goes through setSelection and then
 * performItemClick, so the selection listener hears only changes while the click listener hears
 * every pick. setSpinnerMode can replace the popup at any time; the constructor calls it, so a
 * popup exists before setAdapter, which dereferences it, can run.
 */
package ralleno.esd.ssplus.core.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.progress.SpinnerClickListener;
import app.ui.progress.SpinnerDialogDismissListener;
import app.ui.progress.SpinnerDialogItemClickListener;
import app.ui.progress.SpinnerDismissCallback;
import app.ui.progress.SpinnerFocusChangeListener;
import app.ui.progress.SpinnerItemClickListener;
import app.ui.progress.SpinnerPopupDismissDelegate;
import app.ui.progress.SpinnerPopupDismissListener;

/**
 * Drop-down choice of one item (the gender and the language on the profile screens), drawn as a
 * text field whose text is the chosen item. A tap (or gaining focus) opens its popup at the current
 * selection: a drop-down list (android:spinnerMode="dropdown", the default), a dialog ("dialog") or
 * a bottom sheet (setSpinnerMode(MODE_BOTTOM_SHEET)). Its selection listener gets the spinner
 * itself, as its callers' OnItemSelectedListener declares.
 */
public class MaterialSpinner extends TextInputLayout {
    /**
     * MODE_DIALOG and MODE_DROPDOWN equal the platform's integer values of android:spinnerMode
     * (dialog 0, dropdown 1), so the attribute read in the constructor maps straight onto them.
     * MODE_BOTTOM_SHEET has no attribute value and can only be chosen through setSpinnerMode.
     */
    public static final int MODE_DIALOG = 0;
    public static final int MODE_DROPDOWN = 1;
    public static final int MODE_BOTTOM_SHEET = 2;

    /** Told of the item the user picks. */
    public interface OnItemSelectedListener {
        void onItemSelected(MaterialSpinner spinner, View view, int position, long id);

        void onNothingSelected(MaterialSpinner spinner);
    }

    /** Told of every pick, also of the item already chosen. */
    public interface OnItemClickListener {
        void onItemClick(MaterialSpinner spinner, View view, int position, long id);
    }

    /** The list the spinner opens. */
    public interface SpinnerPopup {
        /** Told when the popup closes. */
        interface OnDismissListener {
            void onDismiss();
        }

        void setAdapter(ListAdapter adapter);

        void setOnDismissListener(OnDismissListener listener);

        void show(int position);

        boolean isShowing();

        void dismiss();
    }

    public final TextInputEditText editText;
    public SpinnerPopup popup;
    private SpinnerAdapter adapter;
    /**
     * -1 means nothing selected; a value of 0 or more exists only while an adapter is set, because
     * setSelection and setAdapter reset it to -1 when there is no adapter.
     */
    private int selection = -1;
    private OnItemSelectedListener onItemSelectedListener;
    private OnItemClickListener onItemClickListener;

    public MaterialSpinner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray a = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.spinnerMode});
        // Without the attribute, a dropdown popup is used.
        int mode = a.getInt(0, MODE_DROPDOWN);
        a.recycle();
        editText = new TextInputEditText(getContext());
        // a field to pick from, not to type in: a tap or gaining focus opens the popup
        editText.setInputType(InputType.TYPE_NULL);
        editText.setKeyListener(null);
        editText.setFocusableInTouchMode(false);
        editText.setCursorVisible(false);
        editText.setOnClickListener(new SpinnerClickListener(this));
        editText.setOnFocusChangeListener(new SpinnerFocusChangeListener(null, this));
        // Added as the layout's child, the edit text becomes the TextInputLayout's own field, so
        // the hint, outline and errors of the layout apply to it.
        addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Called last, when editText exists; the adapter is still null here, so the new popup gets
        // none.
        setSpinnerMode(mode);
    }

    /** One of MODE_DIALOG, MODE_DROPDOWN, MODE_BOTTOM_SHEET. */
    public final void setSpinnerMode(int mode) {
        // Any value other than 0 or 2 falls back to the dropdown; for example, 5 gives a
        // DropdownPopup.
        popup = mode == MODE_DIALOG ? new DialogPopup() : mode == MODE_BOTTOM_SHEET ? new BottomSheetPopup() : new DropdownPopup(getContext());
        // A new popup starts with no listener, so each replacement must be given the dismiss
        // callback again.
        popup.setOnDismissListener(new SpinnerDismissCallback(this));
        // Re-wraps the current adapter so that switching mode after setAdapter keeps the items in
        // the new popup.
        if (adapter != null) {
            popup.setAdapter(new DropDownAdapter(adapter));
        }
    }

    public final void setAdapter(SpinnerAdapter adapter) {
        this.adapter = adapter;
        popup.setAdapter(adapter == null ? null : new DropDownAdapter(adapter));
        // Keeps the old index where it fits, clamped into range. With selection -1 and a new
        // adapter of 3 items, max(-1, 0) = 0 and min(0, 2) = 0, so the first item is selected.
        // With selection 5, the result is min(5, 2) = 2. A null or empty adapter gives -1, so a
        // non-empty adapter always ends with an item selected.
        setSelection(adapter == null || adapter.getCount() == 0 ? -1 : Math.min(Math.max(selection, 0), adapter.getCount() - 1));
    }

    public final SpinnerAdapter getAdapter() {
        return adapter;
    }

    public final int getSelection() {
        return selection;
    }

    public final int getSelectedItemPosition() {
        // Same value as getSelection, under the name Spinner uses.
        return selection;
    }

    public final Object getSelectedItem() {
        return adapter == null || selection < 0 ? null : adapter.getItem(selection);
    }

    /** Shows the item at position as the field's text and tells the selection listener of a change. */
    public final void setSelection(int position) {
        int previous = selection;
        // A position at or past the end clears the selection. A negative position is kept as given
        // and counts as no selection, since every other check tests for below 0.
        selection = adapter == null || position >= adapter.getCount() ? -1 : position;
        Object item = getSelectedItem();
        editText.setText(item == null ? null : item.toString());
        // Notifies only on change. Calling setSelection(2) while 2 is already selected updates the
        // text but tells the listener nothing.
        if (selection != previous && onItemSelectedListener != null) {
            if (selection < 0) {
                onItemSelectedListener.onNothingSelected(this);
            } else {
                // The field itself is passed as the view, and the id comes from the adapter.
                onItemSelectedListener.onItemSelected(this, editText, selection, adapter.getItemId(selection));
            }
        }
    }

    /** As a Spinner does, a new listener hears of the item already shown. */
    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
        // selection >= 0 implies an adapter is set, so getItemId cannot run on null here.
        if (listener != null && selection >= 0) {
            listener.onItemSelected(this, editText, selection, adapter.getItemId(selection));
        }
    }

    public final OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /** Tells the click listener of a pick; false when none is set. */
    public final boolean performItemClick(View view, int position, long id) {
        if (onItemClickListener == null) {
            return false;
        }
        onItemClickListener.onItemClick(this, view, position, id);
        return true;
    }

    /** The spinner's adapter as a list: its drop-down views in the popups. */
    private static final class DropDownAdapter extends android.widget.BaseAdapter {
        private final SpinnerAdapter adapter;

        DropDownAdapter(SpinnerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return adapter.getDropDownView(position, convertView, parent);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }
    }

    /** The list under the field. */
    public final class DropdownPopup extends ListPopupWindow implements SpinnerPopup {
        DropdownPopup(Context context) {
            super(context);
            // Modal, the popup takes focus, and a touch outside dismisses it instead of reaching
            // the views behind.
            setModal(true);
            // Anchored to the whole layout, so the list opens under the field.
            setAnchorView(MaterialSpinner.this);
            setOnItemClickListener(new SpinnerDialogItemClickListener(MaterialSpinner.this, this));
        }

        @Override
        public void setOnDismissListener(SpinnerPopup.OnDismissListener listener) {
            // The popup window needs the platform's dismiss listener type, so the spinner's
            // listener is passed through the delegate object.
            super.setOnDismissListener(new SpinnerPopupDismissDelegate(listener));
        }

        @Override
        public void show(int position) {
            // ListPopupWindow only moves its list selection while it is showing, so show() must
            // come before setSelection. This setSelection is the popup's own, not the spinner's.
            show();
            setSelection(position);
        }
    }

    /** A list in a dialog of its own: what the dialog and bottom-sheet popups share. */
    private abstract static class ListDialogPopup implements SpinnerPopup {
        public SpinnerPopup.OnDismissListener onDismissListener;
        ListAdapter listAdapter;
        /**
         * Null until the first show; each show builds a new dialog, so isShowing and dismiss act
         * on the latest one.
         */
        Dialog dialog;

        @Override
        public void setAdapter(ListAdapter adapter) {
            this.listAdapter = adapter;
        }

        @Override
        public void setOnDismissListener(SpinnerPopup.OnDismissListener listener) {
            this.onDismissListener = listener;
        }

        @Override
        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        @Override
        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /** The list in a dialog. */
    public final class DialogPopup extends ListDialogPopup {
        @Override
        public void show(int position) {
            // Without an adapter, show does nothing and no dismiss is reported.
            if (listAdapter == null) {
                return;
            }
            // The field's hint becomes the dialog title. The position given is checked, and -1
            // checks no row.
            dialog = new AlertDialog.Builder(getContext()).setTitle(getHint())
                    .setSingleChoiceItems(listAdapter, position, (d, which) -> {
                        // The order matters: setSelection updates the text and the selection
                        // listener, then the click listener hears the pick even when it repeats
                        // the current item, and only then does the dialog close.
                        setSelection(which);
                        performItemClick(null, which, listAdapter.getItemId(which));
                        d.dismiss();
                    }).create();
            dialog.setOnDismissListener(new SpinnerPopupDismissListener(this));
            dialog.show();
        }
    }

    /** The list in a bottom sheet. */
    public final class BottomSheetPopup extends ListDialogPopup {
        @Override
        public void show(int position) {
            if (listAdapter == null) {
                return;
            }
            BottomSheetDialog sheet = new BottomSheetDialog(getContext());
            ListView listView = new ListView(getContext());
            listView.setAdapter(listAdapter);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setItemChecked(position, true);
            listView.setOnItemClickListener(new SpinnerItemClickListener(MaterialSpinner.this, listView, sheet));
            sheet.setContentView(listView);
            sheet.setOnDismissListener(new SpinnerDialogDismissListener(this));
            // Stored so that isShowing and dismiss from ListDialogPopup act on this sheet.
            dialog = sheet;
            sheet.show();
        }
    }
}
