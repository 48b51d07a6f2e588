/*
 * Shows an error from the readings screen as a long toast. The observed integer is a string
 * resource id; the fragment resolves it, I18n.t translates it, and it is displayed. The readings
 * list itself is left as it is.
 */
package app.readings.ui2;

import android.content.Context;
import android.widget.Toast;

import ralleno.esd.ssplus.components.readings.ui.ReadingsFragment;

import androidx.lifecycle.Observer;

import app.i18n2.I18n;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ReadingsErrorObserver implements Observer<Integer> {
public final ReadingsFragment fragment;

public ReadingsErrorObserver(ReadingsFragment fragment) {
    this.fragment = fragment;
}

@Override
public final void onChanged(Integer it) {
    // Lambda object: Observer::onChanged
    ReadingsFragment this$0 = this.fragment;
    KProperty<Object>[] kPropertyArr = ReadingsFragment.bindingDelegates;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Context context = this$0.getContext();
    // i18n must be set on the fragment before the first error, or an
    // UninitializedPropertyAccessException is thrown.
    I18n i18n = this$0.i18n;
    if (i18n == null) {
        Intrinsics.throwUninitializedPropertyAccessException("i18n");
        throw null;
    }
    Intrinsics.checkNotNullExpressionValue(it, "it");
    String string = this$0.getString(it.intValue());
    Intrinsics.checkNotNullExpressionValue(string, "getString(it)");
    // The literal 1 is Toast.LENGTH_LONG.
    Toast.makeText(context, i18n.t(string), 1).show();
}
}
