/*
 * Handles each copied text value for a BibleFragment. It shows a short toast with the translated
 * copy message, then places the text on the system clipboard as plain text under a translated
 * label taken from bible_copied_text_label.
 */
package app.bible.ui;

import android.content.Context;
import android.widget.Toast;

import app.i18n2.I18n;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.bible.ui.BibleFragment;

import androidx.lifecycle.Observer;

public final class CopyTextObserver implements Observer {
    public final BibleFragment fragment;

    public CopyTextObserver(BibleFragment bibleFragment) {
        this.fragment = bibleFragment;
    }

    @Override
    public final void onChanged(Object e2) {
        BibleFragment bibleFragment = this.fragment;
        String text = (String) e2;
        // requireContext throws IllegalStateException when the fragment is not attached, so in
        // that case no toast is shown and nothing is written to the clipboard.
        Context context = bibleFragment.requireContext();
        I18n i18n = bibleFragment.getI18n();
        String message = bibleFragment.getString(R.string.common_text_copy);
        Toast.makeText(context, i18n.t(message), Toast.LENGTH_SHORT).show();
        I18n labelI18n = bibleFragment.getI18n();
        String label = bibleFragment.getString(R.string.bible_copied_text_label);
        // Copies the text to the clipboard under the translated label
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(labelI18n.t(label), text));
    }
}
