/*
 * Shows a long toast with the translated common network error message each time the shared view
 * model emits on notifyEventData while the newspaper view is alive. The Void event carries no
 * data, so every emission shows the same text.
 */
package app.periodicals.ui;

import android.widget.Toast;

import ralleno.esd.bag.R;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class NewspaperErrorObserver implements Observer {
    public final NewspaperFragment fragment;

    public NewspaperErrorObserver(NewspaperFragment newspaperFragment) {
        this.fragment = newspaperFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewspaperFragment newspaperFragment = this.fragment;
        Void event = (Void) obj;
        KProperty<Object>[] kPropertyArr = NewspaperFragment.properties;
        Intrinsics.checkNotNullParameter(newspaperFragment, "this$0");
        // Duration 1 is Toast.LENGTH_LONG. The text comes from a string resource and is run
        // through the fragment's i18n translator.
        Toast.makeText(newspaperFragment.getContext(), newspaperFragment.getI18n().translate(newspaperFragment.getString(R.string.common_network_error_msg)), 1).show();
    }
}
