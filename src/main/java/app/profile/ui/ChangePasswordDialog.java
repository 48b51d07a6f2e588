/*
 * Builds the change-password dialog. onCreateDialog inflates the layout, wraps it in an
 * InputFormBinding, gets a PasswordChangeVm from the injected factory and subscribes four
 * observers to the view model's events. Each text field stores its trimmed text on the view model
 * and then launches the matching suspending setter in the view model's scope. The dialog has no
 * confirm button; it closes through the success observer or through Cancel.
 */
package app.profile.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewKt;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;

import app.di.vm.ViewModelFactoryImpl;
import app.i18n2.I18n;
import app.profile.coroutines.PasswordChangeVm;
import app.profile.coroutines.SetNewPasswordSuspendKt;
import app.profile.coroutines.SetRepeatPasswordSuspendKt;
import app.ui.binding.InputFormBinding;
import dagger.android.support.AndroidSupportInjection;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ralleno.esd.bag.R;

/**
 * The profile's change of password (opened by ShowDialogClickListener from the editing screen): the
 * new password and its repetition. Once typing rests and both agree (six characters at least), the
 * view model sends the new password; errors show on the fields, a failure as a toast, and success
 * closes the dialog (the user is then logged out).
 */
public final class ChangePasswordDialog extends DialogFragment {
    public static final Companion Companion = new Companion();
    public static final String TAG = "ChangePasswordDialog";

    /**
     * These fields are public so that AndroidSupportInjection can fill them in onAttach.
     */
    public I18n i18n;
    public ViewModelFactoryImpl vmFactory;
    public PasswordChangeVm viewModel;
    /**
     * The binding stays null until onCreateDialog runs.
     */
    private InputFormBinding binding;

    public static final class Companion {
        private Companion() {
        }
    }

    public final InputFormBinding getBinding() {
        return binding;
    }

    public final I18n getI18n() {
        return i18n;
    }

    public final void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so i18n and vmFactory are set before
        // onCreateDialog needs them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The parent is null because AlertDialog adopts the view through setView.
        View root = getLayoutInflater().inflate(R.layout.dialog_change_password, null);
        // The root must be a ConstraintLayout, otherwise this cast throws.
        binding = new InputFormBinding((ConstraintLayout) root, root.findViewById(R.id.change_password_top_v),
                root.findViewById(R.id.change_password_field), root.findViewById(R.id.change_password_repeat_field),
                (TextView) root.findViewById(R.id.change_password_error_tv));
        // The view model is scoped to this fragment, so it survives the dialog being recreated.
        viewModel = new ViewModelProvider(this, vmFactory).get(PasswordChangeVm.class);
        viewModel.errorEvent.observe(this, new PasswordLengthErrorObserver(this));
        viewModel.loadingEvent.observe(this, new PasswordMismatchErrorObserver(this));
        viewModel.resultCodeEvent.observe(this, new ToastObserver(this));
        viewModel.successEvent.observe(this, new DismissObserver(this));

        EditText password = field(binding.firstInput, R.string.change_password_new_hint);
        password.setOnFocusChangeListener(new FocusErrorListener(this));
        // The text is stored on the view model before the coroutine is launched, so it is already
        // current when the setter runs. Every change launches a new coroutine.
        onEdit(password, text -> {
            viewModel.password = text;
            // With EmptyCoroutineContext, the coroutine runs on the dispatcher of viewModelScope.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> SetNewPasswordSuspendKt.setNewPasswordField(viewModel, text, continuation));
        });
        onEdit(field(binding.secondInput, R.string.change_password_repeat_hint), text -> {
            viewModel.confirmPassword = text;
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> SetRepeatPasswordSuspendKt.setRepeatPasswordField(viewModel, text, continuation));
        });
        // A null listener on the negative button simply lets AlertDialog dismiss itself.
        return new AlertDialog.Builder(requireContext())
                .setTitle(translate(R.string.change_password_title))
                .setView(root)
                .setNegativeButton(translate(R.string.common_cancel), null)
                .create();
    }

    private String translate(int keyResId) {
        // The resource string is resolved first and then passed through I18n before it is shown.
        return i18n.translate(getString(keyResId));
    }

    private EditText field(TextInputLayout layout, int hintResId) {
        layout.setHint(translate(hintResId));
        return layout.getEditText();
    }

    /** Calls [onText] with the field's trimmed text after each change. */
    private static void onEdit(EditText field, java.util.function.Consumer<String> onText) {
        // The callback fires after every change, and trimming means, for example, that " abc1 "
        // reaches the view model as "abc1".
        TextViewKt.doAfterTextChanged(field, editable -> {
            onText.accept(String.valueOf(editable).trim());
            // The Kotlin callback expects a Unit result.
            return Unit.INSTANCE;
        });
    }
}
