/*
 * Shows a list of progress bookmarks, each row being a title and a remove button. Rows are
 * inflated and bound by hand through a view binding; verse bookmarks get their chapter and verse
 * reference highlighted in color. Removal is delegated to BookmarkRemoveListener, which edits the
 * shared items list, notifies the RecyclerView and then calls onRemove so the owner can persist
 * the deletion.
 */
package profile.bookmarks.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.learning.progress.UserProgressItem;
import app.ui.daylist.ListItemAdapter;
import app.ui.binding.ConstraintTextImageButtonBinding;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.profile.repo.model.BookmarkType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BookmarkAdapter extends ListItemAdapter<UserProgressItem, BookmarkAdapter.BookmarkViewHolder> {
    /**
     * Optional callback run after a row has already been removed from the list; when null, rows
     * still disappear but nothing else is told.
     */
    public Function1<? super UserProgressItem, Unit> onRemove;

    public static final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageButton removeButton;

        public BookmarkViewHolder(ConstraintTextImageButtonBinding binding) {
            super(binding.rootLayout);
            Intrinsics.checkNotNullParameter(binding, "binding");
            TextView textView = binding.titleText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.profileUserProgressBookmarkTitleTv");
            this.titleView = textView;
            ImageButton imageButton = binding.closeButton;
            Intrinsics.checkNotNullExpressionValue(imageButton, "binding.profileUserProgressRemoveBookmarkIb");
            this.removeButton = imageButton;
        }
    }

    public final Context context;

    public BookmarkAdapter(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public BookmarkViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches row views itself.
        View view = this.inflater.inflate(R.layout.item_profile_user_progress, parent, false);
        // id of the child view reported when it is missing from the layout
        int missingId = R.id.profile_user_progress_bookmark_title_tv;
        TextView textView = (TextView) view.findViewById(R.id.profile_user_progress_bookmark_title_tv);
        if (textView != null) {
            // The reported id is switched before the second lookup, so the exception names
            // whichever child was missing: if the title exists but the button does not, the remove
            // button id is reported.
            missingId = R.id.profile_user_progress_remove_bookmark_ib;
            ImageButton imageButton = (ImageButton) view.findViewById(R.id.profile_user_progress_remove_bookmark_ib);
            if (imageButton != null) {
                // The root view is cast to ConstraintLayout, so the layout's root must be that
                // type or this line throws.
                ConstraintTextImageButtonBinding binding = new ConstraintTextImageButtonBinding((ConstraintLayout) view, textView, imageButton);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
                return new BookmarkViewHolder(binding);
            }
        }
        // Reached only when one of the two required children is absent, turning a silent null into
        // an exception that names the resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder viewHolder, int position) {
        SpannableString spannableString;
        BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(bookmarkViewHolder, "holder");
        UserProgressItem userProgressItem = (UserProgressItem) this.items.get(position);
        // Only VERSES bookmarks get highlighting; every other type shows its title unchanged.
        if (userProgressItem.getType() == BookmarkType.VERSES) {
            TextView textView = bookmarkViewHolder.titleView;
            String title = ((UserProgressItem) this.items.get(position)).getTitle();
            // Finds the first run of digits, a colon and digits; for the title "John 3:16" the
            // match spans offsets 5 to 9, so only "3:16" is colored.
            Matcher matcher = Pattern.compile("\\d+:\\d+").matcher(title);
            if (matcher.find()) {
                spannableString = new SpannableString(title);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.study_verses_chapter_and_verse)), matcher.start(), matcher.end(), 34);
            } else {
                // With no chapter:verse pattern the title is shown without any span.
                spannableString = new SpannableString(title);
            }
            textView.setText(spannableString);
        } else {
            bookmarkViewHolder.titleView.setText(((UserProgressItem) this.items.get(position)).getTitle());
        }
        // A new listener is attached on every bind, replacing the previous one on a reused button
        // and capturing the position and item of this binding.
        bookmarkViewHolder.removeButton.setOnClickListener(new BookmarkRemoveListener(this, position, userProgressItem));
    }
}
