/*
 * Reacts to each event on the view model's notification stream by showing a long toast in the
 * fragment's context. The toast carries the common network error message, translated through the
 * fragment's i18n helper. The event is typed Void, so it carries no payload.
 */
package app.periodicals.ui;

import android.widget.Toast;

import ralleno.esd.bag.R;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MagazineErrorObserver implements Observer {
    public final MagazineFragment fragment;

    public MagazineErrorObserver(MagazineFragment magazineFragment) {
        this.fragment = magazineFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MagazineFragment magazineFragment = this.fragment;
        Void event = (Void) obj;
        KProperty<Object>[] kPropertyArr = MagazineFragment.properties;
        Intrinsics.checkNotNullParameter(magazineFragment, "this$0");
        // Duration 1 is Toast.LENGTH_LONG. The string resource is passed through
        // getI18n().translate before it is shown.
        Toast.makeText(magazineFragment.getContext(), magazineFragment.getI18n().translate(magazineFragment.getString(R.string.common_network_error_msg)), 1).show();
    }
}
