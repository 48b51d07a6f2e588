/*
 * Shows notes as cards in a RecyclerView, built on ListItemAdapter, which provides the items list
 * and the inflater. createItemViewHolder inflates the note card and checks that its three views
 * exist. onBindViewHolder writes each note's creation time and text and puts an ItemClickListener
 * for that position on the card's action button. The tapped button and its position reach the
 * screen through onItemClickListener.
 */
package app.sschool.notes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.daylist.ListItemAdapter;
import app.ui.binding.CardActionBinding;
import app.annotation.Note;
import app.i18n.DateFormatting;

import ralleno.esd.bag.R;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NotesAdapter extends ListItemAdapter {
    /**
     * Its dateTimeFormat turns each note's creation time into the text of the date view.
     */
    public final DateFormatting dateHelper;
    /**
     * Called with the tapped button and the row position; while null, button taps do nothing.
     */
    public Function2<? super View, ? super Integer, Unit> onItemClickListener;

    /**
     * Static, so a holder keeps no reference to the adapter; its three views are fixed when it is
     * created.
     */
    public static final class NoteViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView noteView;
        public ImageButton moreButton;

        public NoteViewHolder(CardActionBinding binding) {
            super(binding.card);
            Intrinsics.checkNotNullParameter(binding, "binding");
            // The binding's titleText holds the date and its subtitleText holds the note text.
            TextView textView = binding.titleText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.titleText");
            this.dateView = textView;
            TextView textView2 = binding.subtitleText;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.subtitleText");
            this.noteView = textView2;
            ImageButton imageButton = binding.actionButton;
            Intrinsics.checkNotNullExpressionValue(imageButton, "binding.actionButton");
            this.moreButton = imageButton;
        }
    }

    public NotesAdapter(Context context, DateFormatting dateFormatting) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dateFormatting, "dateHelper");
        this.dateHelper = dateFormatting;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Uses the inflater from ListItemAdapter; attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = inflater.inflate(R.layout.item_sschool_add_note, parent, false);
        // Tracks which required view is missing if the layout is incomplete
        int missingId = R.id.ss_add_note_date_tv;
        TextView dateView = (TextView) view.findViewById(R.id.ss_add_note_date_tv);
        if (dateView != null) {
            // missingId always names the next view to look up; if the more button is absent, the
            // exception below names the more button's id.
            missingId = R.id.ss_add_note_more_ib;
            ImageButton moreButton = (ImageButton) view.findViewById(R.id.ss_add_note_more_ib);
            if (moreButton != null) {
                missingId = R.id.ss_add_note_text_tv;
                TextView noteView = (TextView) view.findViewById(R.id.ss_add_note_text_tv);
                if (noteView != null) {
                    // The layout root must be a CardView, or this cast throws ClassCastException.
                    CardActionBinding binding = new CardActionBinding((CardView) view, dateView, moreButton, noteView);
                    Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
                    return new NoteViewHolder(binding);
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NoteViewHolder noteViewHolder = (NoteViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(noteViewHolder, "holder");
        Note note = (Note) this.items.get(i);
        TextView textView = noteViewHolder.dateView;
        DateFormatting dateFormatting = this.dateHelper;
        long createdAt = note.getCreatedAt();
        // createdAt is passed to new Date(long), so it is read as milliseconds since the epoch.
        String format = dateFormatting.dateTimeFormat.format(new Date(createdAt));
        Intrinsics.checkNotNullExpressionValue(format, "dateTimeFormat.format(Date(timeMillis))");
        textView.setText(format);
        noteViewHolder.noteView.setText(note.getNoteText());
        // Each bind sets a new listener, replacing the old one, so a recycled button reports the
        // position of the note it now shows.
        noteViewHolder.moreButton.setOnClickListener(new ItemClickListener(this, i));
    }
}
