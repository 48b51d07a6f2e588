/*
 * Builds an AlertDialog from fields a caller sets before showing: an optional title, the message,
 * a required positive button and an optional negative one, with cancellation controlled by
 * isCancellable. The click listeners read the callback fields from this fragment when a button is
 * pressed.
 */
package app.common.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import ralleno.esd.bag.R;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MessageDialogFragment extends BaseDialogFragment {

    public Function0<Unit> positiveListener;
    public Function0<Unit> negativeListener;
    public String title;
    public String message;
    public String positiveButtonText;
    public String negativeButtonText;
    public Boolean isCancellable;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.requireContext(), R.style.AlertDialogCustom);
        // Only an explicit false blocks cancelling; null or true leaves the dialog cancellable.
        alertDialogBuilder.setCancelable(!Objects.equals(this.isCancellable, false));
        if (!TextUtils.isEmpty(this.title)) {
            String title = this.title;
            alertDialogBuilder.setTitle(title);
        }

        String str = this.message;
        alertDialogBuilder.setMessage(str);

        // A missing positive button text ends in the uninitialized i18n error
        if (TextUtils.isEmpty(this.positiveButtonText)) {
            Intrinsics.throwUninitializedPropertyAccessException("i18n");
        }

        // PositiveClickListener reads positiveListener at click time, so a null callback still
        // shows the button, which then only dismisses.
        alertDialogBuilder.setPositiveButton(this.positiveButtonText, new PositiveClickListener(this));
        if (this.negativeListener != null && !TextUtils.isEmpty(this.negativeButtonText)) {
            String negativeButtonText = this.negativeButtonText;
            alertDialogBuilder.setNegativeButton(negativeButtonText, new NegativeClickListener(this));
        }

        Dialog dialog = alertDialogBuilder.create();

        dialog.setCanceledOnTouchOutside(!Objects.equals(this.isCancellable, false));
        dialog.setCancelable(!Objects.equals(this.isCancellable, false));
        // The fragment flag is set too, since DialogFragment applies its own cancelable setting to
        // the dialog it shows.
        this.setCancelable(!Objects.equals(this.isCancellable, false));
        return dialog;

    }

}
