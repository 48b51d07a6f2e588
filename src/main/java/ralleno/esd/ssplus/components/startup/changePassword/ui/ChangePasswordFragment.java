/*
 * Runs the change-password screen: it creates the view model through vmFactory, copies each
 * input's text into the view model on every edit, and binds the view model's LiveData back to the
 * views. Submitting clears old field errors and runs validate, and only then launches
 * ChangePasswordCoroutine in the view model's scope with the trimmed emailed password. Field
 * messages become errors on the matching input, other messages are shown as they are, and each
 * navigationEvents destination becomes a navigation action. Every read of viewModel throws while
 * it is still null, so createViewModel must run before any text watcher fires and before
 * submitChangePassword or onBindLiveData.
 */
package ralleno.esd.ssplus.components.startup.changePassword.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputLayout;

import app.common.ui.BaseMvvmFragment;
import app.common.ui.MessageData;
import app.ui.binding.LoginFormBinding;
import app.di.vm.ViewModelFactoryImpl;
import app.startup.password.ChangePasswordCoroutine;
import d.a.a.a.i.changepassword.ui.ChangePasswordAuthorizationClickListener;
import d.a.a.a.i.changepassword.ui.ChangePasswordBackClickListener;
import d.a.a.a.i.changepassword.ui.ChangePasswordEditorActionListener;
import d.a.a.a.i.changepassword.ui.ChangePasswordRegistrationClickListener;
import d.a.a.a.i.changepassword.ui.ChangePasswordSubmitClickListener;

import common.ui.extensions.UiExtensionsKt;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.startup.changePassword.ChangePasswordViewModel;
import ralleno.esd.ssplus.core.base.BaseViewModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

public final class ChangePasswordFragment extends BaseMvvmFragment {
    /**
     * Describes the binding property for the delegate's getValue call; getBinding always passes
     * element 0.
     */
    public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChangePasswordFragment.class), "binding", "getBinding()Ldeepvision/esd/ssplus/databinding/LoginFormBinding;"))};

    /**
     * Must be assigned before createViewModel runs, which otherwise throws the
     * uninitialized-property exception for vmFactory.
     */
    public ViewModelFactoryImpl vmFactory;
    public ChangePasswordViewModel viewModel;
    /**
     * The delegate builds the LoginFormBinding with BindingFactory from the fragment's view, so
     * any binding access that triggers that build needs a live view.
     */
    public final ViewBindingProperty binding = FragmentViewBindings.viewBindingFragment(this, new BindingFactory());

    @Override
    public void createViewModel() {
        ViewModelProvider.Factory factory = vmFactory;

        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
            throw null;
        }
        // A ViewModelProvider keyed to this fragment returns the instance already in its
        // ViewModelStore if there is one. Only when there is none does it ask the factory to build
        // a new ChangePasswordViewModel.
        ViewModel viewModel = new ViewModelProvider(this, factory).get(ChangePasswordViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, provider).get(VM::class.java)");
        this.viewModel = (ChangePasswordViewModel) viewModel;
    }

    /**
     * Field names the view model puts into FieldMessage; FieldErrorObserver compares them
     * case-sensitively to pick the input. The repeat field has no entry and is reached through the
     * observer's fallback branch.
     */
    public enum Field {
        PASSWORD_FROM_EMAIL("passwordFromEmailField"),
        NEW_PASSWORD("newPasswordField");
        private final String fieldName;
        Field(String fieldName) {
            this.fieldName = fieldName;
        }
        public final String getFieldName() {
            return this.fieldName;
        }
    }


    /**
     * Each constant carries a navigation action ID that DestinationObserver passes to the
     * NavController.
     */
    public enum Destination {
        REGISTRATION(R.id.action_changePasswordFragment_to_registrationFragment),
        AUTHORIZATION(R.id.action_changePasswordFragment_to_authFragment);
        private final int actionId;
        Destination(int actionId) {
            this.actionId = actionId;
        }

        public final int getActionId() {
            return this.actionId;
        }
    }

    public ChangePasswordFragment() {
        // The base class receives the layout resource to inflate for this screen.
        super(R.layout.fragment_startup_change_psw);
    }

    public final LoginFormBinding getBinding() {
        return (LoginFormBinding) (this.binding.getValue(this, delegatedProperties[0]));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each listener gets this fragment, so onViewCreated itself never reads viewModel; only
        // the callbacks below read it, when they fire.
        this.getBinding().avatarImage.setOnClickListener(new ChangePasswordBackClickListener(this));

        // getEditText returns null when the TextInputLayout holds no EditText, and in that case
        // this input is simply not wired.
        EditText editText = this.getBinding().firstInput.getEditText();
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override
                public void afterTextChanged(Editable s) {
                    // viewModel is read when the text changes, not when the watcher is added, so a
                    // watcher firing before createViewModel throws instead of writing.
                    ChangePasswordViewModel viewModel = ChangePasswordFragment.this.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    String s2 = String.valueOf(s);
                    Intrinsics.checkNotNullParameter(s2, "passwordFromEmail");

                    // Every edit stores the whole untrimmed text, and trimming happens later in
                    // the view model's checks. setValue is allowed here because TextWatcher
                    // callbacks run on the main thread.
                    viewModel.passwordFromEmail.setValue(s2);
                }
            });
        }

        EditText editText2 = this.getBinding().secondInput.getEditText();
        if (editText2 != null) {
            editText2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override
                public void afterTextChanged(Editable s) {
                    ChangePasswordViewModel viewModel = ChangePasswordFragment.this.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    String s2 = String.valueOf(s);
                    Intrinsics.checkNotNullParameter(s2, "newPassword");

                    viewModel.newPassword.setValue(s2);
                }
            });
        }

        EditText editText3 = this.getBinding().thirdInput.getEditText();
        if (editText3 != null) {
            editText3.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override
                public void afterTextChanged(Editable s) {
                    ChangePasswordViewModel viewModel = ChangePasswordFragment.this.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    String s2 = String.valueOf(s);
                    Intrinsics.checkNotNullParameter(s2, "passwordRepeat");

                    viewModel.passwordRepeat.setValue(s2);
                }
            });
        }

        this.getBinding().actionButton.setOnClickListener(new ChangePasswordSubmitClickListener(this));
        this.getBinding().titleText.setOnClickListener(new ChangePasswordAuthorizationClickListener(this));
        this.getBinding().footerText.setOnClickListener(new ChangePasswordRegistrationClickListener(this));
        EditText editText4 = this.getBinding().thirdInput.getEditText();
        // Only the last input gets an editor action listener.
        if (editText4 != null) {
            editText4.setOnEditorActionListener(new ChangePasswordEditorActionListener(this));
        }
    }

    @Override
    public void initI18nStringResources() {
        // The title and description are found by ID on the root view, while the other views come
        // from the binding. Each is handed to t with its string resource.
        View root = this.requireView();
        this.t((TextView) root.findViewById(R.id.startup_change_psw_title_tv), R.string.change_password_title);
        this.t((TextView) root.findViewById(R.id.startup_change_psw_description_tv), R.string.change_password_description);
        this.t(this.getBinding().firstInput, R.string.change_password_from_email_hint);
        this.t(this.getBinding().secondInput, R.string.change_password_new_hint);
        this.t(this.getBinding().thirdInput, R.string.change_password_repeat_hint);
        this.t(this.getBinding().actionButton, R.string.change_password_btn);
        this.t(this.getBinding().titleText, R.string.forgot_password_authorization);
        this.t(this.getBinding().footerText, R.string.auth_registration);
    }

    public final void submitChangePassword() {
        String emailText;
        // All three errors are cleared before validation so an error from an earlier attempt
        // cannot stay on a field that now passes. validate then sets at most one new error, for
        // example a length error on the second input when the new password trims to "12345".
        TextInputLayout changeLayout = this.getBinding().firstInput;
        Intrinsics.checkNotNullExpressionValue(changeLayout, "binding.startupChangePswFromEmailField");
        UiExtensionsKt.setError(changeLayout, null);
        changeLayout = this.getBinding().secondInput;
        Intrinsics.checkNotNullExpressionValue(changeLayout, "binding.startupChangePswNewPswField");
        UiExtensionsKt.setError(changeLayout, null);
        changeLayout = this.getBinding().thirdInput;
        Intrinsics.checkNotNullExpressionValue(changeLayout, "binding.startupChangePswNewPswRepeatField");
        UiExtensionsKt.setError(changeLayout, null);
        this.hideKeyboard();
        ChangePasswordViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The rules' errors show on their fields; nothing is sent while one holds.
        if (!viewModel.validate()) {
            return;
        }
        // validate does not look at the emailed password, so an empty or missing value reaches the
        // coroutine as an empty string.
        String str = viewModel.passwordFromEmail.getValue();
        if (str == null || (emailText = StringsKt.trim(str).toString()) == null) {
            emailText = "";
        }

        String newPasswordText = viewModel.newPassword.getValue();
        if (newPasswordText != null) {
            StringsKt.trim(newPasswordText).toString();
        }
        // CoroutineStart.DEFAULT schedules the coroutine at once on the scope's dispatcher.
        // viewModelScope is cancelled when the view model is cleared, so the request can outlive
        // this fragment's view but not the view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangePasswordCoroutine(viewModel, emailText, null));
    }

    @Override
    public void onBindLiveData() {
        // Four observers are bound in order: loading, messages, navigation and submit state. Each
        // read of viewModel repeats the null check.
        BaseViewModel loadingOwner = this.viewModel;
        if (loadingOwner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // StateObserver kind 0 forwards each loading value to setLoading.
        UiExtensionsKt.observe(this, loadingOwner.getLoading(), new StateObserver(0, this));
        BaseViewModel messagesOwner = this.viewModel;
        if (messagesOwner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // Field errors show on the matching input, other messages are shown to the user
        final class FieldErrorObserver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                MessageData message = (MessageData) o;
                Intrinsics.checkNotNullParameter(message, "it");
                if (message instanceof MessageData.FieldMessage) {
                    MessageData.FieldMessage fieldMessage = (MessageData.FieldMessage) message;
                    TextInputLayout field;
                    // Field names are compared case-sensitively, and any name other than the two
                    // Field values, such as the view model's newPasswordRepeatField, lands on the
                    // third input.
                    if (StringsKt.equals(fieldMessage.fieldName, Field.PASSWORD_FROM_EMAIL.getFieldName(), false)) {
                        field = ChangePasswordFragment.this.getBinding().firstInput;
                    } else if (StringsKt.equals(fieldMessage.fieldName, Field.NEW_PASSWORD.getFieldName(), false)) {
                        field = ChangePasswordFragment.this.getBinding().secondInput;
                    } else {
                        field = ChangePasswordFragment.this.getBinding().thirdInput;
                    }
                    Intrinsics.checkNotNullExpressionValue(field,
                            "when {\n                    it.fieldName.equals(Field.PASSWORD_FROM_EMAIL.fieldName) -> binding.startupChangePswFromEmailField\n                    it.fieldName.equals(Field.NEW_PASSWORD.fieldName) -> binding.startupChangePswNewPswField\n                    else -> binding.startupChangePswNewPswRepeatField\n                }");
                    // the message is the i18n key of the rule's error
                    UiExtensionsKt.setError(field, ChangePasswordFragment.this.getI18n().t(fieldMessage.message));
                } else {
                    // Any MessageData that is not a field message goes to the fragment's own
                    // showMessage.
                    ChangePasswordFragment.this.showMessage(message);
                }
                return Unit.INSTANCE;
            }

            FieldErrorObserver() {
                super(1);
            }
        }
        UiExtensionsKt.observe(this, messagesOwner.getMessages(), new FieldErrorObserver());
        ChangePasswordViewModel navigationOwner = this.viewModel;
        if (navigationOwner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        final class DestinationObserver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Destination destination = (Destination) o;
                Intrinsics.checkNotNullParameter(destination, "it");
                // Hides the keyboard first, then navigates by the destination's action ID with no
                // arguments, options or extras.
                ChangePasswordFragment.this.hideKeyboard();
                NavHostFragment.findNavController(ChangePasswordFragment.this).navigate(destination.getActionId(), null, null, null);
                return Unit.INSTANCE;
            }

            DestinationObserver() {
                super(1);
            }
        }
        UiExtensionsKt.observe(this, navigationOwner.navigationEvents, new DestinationObserver());
        ChangePasswordViewModel submitOwner = this.viewModel;
        if (submitOwner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // StateObserver kind 1 passes each isSubmitEnabled value to setActive on the submit
        // button. The button starts inactive because that value begins as false.
        UiExtensionsKt.observe(this, submitOwner.isSubmitEnabled, new StateObserver(1, this));
    }
}
