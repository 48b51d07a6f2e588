/*
 * Bottom-sheet dialog whose single button reports interactive mode as enabled. Dagger injects the
 * I18n in onAttach. onCreateView fetches the activity-scoped InteractiveModeViewModel and inflates
 * the layout. onViewCreated reads the binding to set translated texts and wire up the button. A
 * press tells the shared view model and then closes the sheet.
 */
package sschool.interactivemode;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.ButtonTextsBinding;
import app.i18n2.I18n;

import ralleno.esd.bag.R;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.android.support.AndroidSupportInjection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class InteractiveModeDialog extends BottomSheetDialogFragment {
    /**
     * The canonical class name plus a suffix, exposed through Companion.getTAG.
     */
    private static final String TAG = InteractiveModeDialog.class.getCanonicalName() + "_TAG";

    /**
     * The binding delegate is read with this property reference, so entry 0 must stay paired with
     * getBinding.
     */
    public static final KProperty[] $$delegatedProperties = {new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InteractiveModeDialog.class), "binding", "getBinding()Lralleno/esd/ssplus/databinding/DialogSschoolInteractiveModeBinding;")};
    public static final Companion Companion = new Companion(null);
    public I18n i18n;
    private InteractiveModeViewModel ssInteractiveModeDialogVm;

    /**
     * Builds the binding with InteractiveModeDialogBinder from the fragment's view, so getBinding
     * works only once the view exists, from onViewCreated onward.
     */
    private final ViewBindingProperty bindingDelegate = FragmentViewBindings.viewBindingFragment(this, new InteractiveModeDialogBinder());

    private final ButtonTextsBinding getBinding() {
        return (ButtonTextsBinding) bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final I18n getI18n() {
        I18n i18n = this.i18n;
        if (i18n == null) {
            // Injection runs in onAttach, so reaching this line means i18n was read before the
            // fragment was attached.
            Intrinsics.throwUninitializedPropertyAccessException("i18n");
            throw null;
        }
        return i18n;
    }

    public final void setI18n(I18n i18n) {
        Intrinsics.checkNotNullParameter(i18n, "<set-?>");
        this.i18n = i18n;
    }

    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Injection happens after super.onAttach and before any view callback that calls getI18n.
        AndroidSupportInjection.inject(this);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view model is scoped to the activity, so every fragment of that activity gets this
        // same instance and sees the enable call.
        ViewModel vm = new ViewModelProvider(requireActivity()).get(InteractiveModeViewModel.class);
        Intrinsics.checkNotNullExpressionValue(vm, "ViewModelProvider(requireActivity()).get(VM::class.java)");
        this.ssInteractiveModeDialogVm = (InteractiveModeViewModel) vm;
        return inflater.inflate(R.layout.dialog_sschool_interactive_mode, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Button button = getBinding().actionButton;
        button.setOnClickListener(view1 -> {
            Intrinsics.checkNotNullParameter(InteractiveModeDialog.this, "this$0");
            InteractiveModeViewModel interactiveModeViewModel = ssInteractiveModeDialogVm;
            if (interactiveModeViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ssInteractiveModeDialogVm");
                throw null;
            }
            interactiveModeViewModel.onInteractiveModeEnabled();
            // The enable is reported before dismissing, so the view model already holds the new
            // state when the sheet closes.
            dismiss();
        });
        // Each text is a string resource passed through I18n.translate before it is shown.
        button.setText(getI18n().translate(getString(R.string.ss_popup_button)));

        TextView titleTextView = getBinding().subtitleText;
        titleTextView.setText(getI18n().translate(getString(R.string.ss_popup_title)));

        TextView messageTextView = getBinding().titleText;
        messageTextView.setText(getI18n().translate(getString(R.string.ss_popup_text)));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }


        public final String getTAG() {
            return TAG;
        }
    }
}
