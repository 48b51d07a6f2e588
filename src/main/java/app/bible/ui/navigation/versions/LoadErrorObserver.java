/*
 * Observer that shows a toast with a translated general loading error message each time its event
 * stream emits.
 */
package app.bible.ui.navigation.versions;

import android.content.Context;
import android.widget.Toast;

import app.i18n2.I18n;

import ralleno.esd.bag.R;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LoadErrorObserver implements Observer {
    public final BibleNavVersionsFragment fragment;

    public LoadErrorObserver(BibleNavVersionsFragment bibleNavVersionsFragment) {
        this.fragment = bibleNavVersionsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BibleNavVersionsFragment bibleNavVersionsFragment = this.fragment;
        Void event = (Void) obj;
        BibleNavVersionsFragment.Companion companion = BibleNavVersionsFragment.Companion;
        Intrinsics.checkNotNullParameter(bibleNavVersionsFragment, "this$0");
        // requireContext throws if the fragment is not attached, so emissions must arrive only
        // while the fragment is attached.
        Context requireContext = bibleNavVersionsFragment.requireContext();
        I18n i18n = bibleNavVersionsFragment.getI18n();
        String string = bibleNavVersionsFragment.getString(R.string.bible_loading_general_error);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.bible_loading_general_error)");
        // The resource string serves as the I18n key, and the toast shows the translated text
        // rather than the raw resource.
        Toast.makeText(requireContext, i18n.t(string), 1).show();
    }
}
