/*
 * Builds the view binding for the change-password screen from a fragment's already-inflated view.
 * It looks up each required child by ID in a fixed order and wraps them, with the root, in a
 * LoginFormBinding. ChangePasswordFragment hands an instance to its binding delegate, which calls
 * invoke with the fragment. The first lookup that returns null stops the chain and raises an
 * exception that names the missing view.
 */
package ralleno.esd.ssplus.components.startup.changePassword.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.LoginFormBinding;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.core.ui.widget.CustomButton;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument Kotlin function object; Lambda records the arity passed in the constructor.
 */
public final class BindingFactory extends Lambda implements Function1 {

    @Override
    public Object invoke(Object p0) {
        Fragment fragment = (Fragment) p0;

        // id is set to each ID just before its lookup, so when a lookup fails it still holds that
        // ID and the exception below names the first missing view. For example, if the description
        // text view is absent, id is startup_change_psw_description_tv and no later lookup runs.
        int id;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // requireView throws IllegalStateException when the fragment has no view yet or no longer
        // has one. So invoke only works between view creation and destruction.
        View view = fragment.requireView();
        id = R.id.startup_change_psw_authorize_tv;
        TextView startupChangePswAuthorizeTv = view.findViewById(R.id.startup_change_psw_authorize_tv);
        if (startupChangePswAuthorizeTv != null) {
            id = R.id.startup_change_psw_btn_up_iv;
            AppCompatImageView startupChangePswBtnUpIv = view.findViewById(R.id.startup_change_psw_btn_up_iv);
            if (startupChangePswBtnUpIv != null) {
                id = R.id.startup_change_psw_change_psw_btn;
                CustomButton startupChangePswChangePswBtn = view.findViewById(R.id.startup_change_psw_change_psw_btn);
                if (startupChangePswChangePswBtn != null) {
                    id = R.id.startup_change_psw_description_tv;
                    TextView startupChangePswDescriptionTv = view.findViewById(R.id.startup_change_psw_description_tv);
                    if (startupChangePswDescriptionTv != null) {
                        id = R.id.startup_change_psw_from_email_field;
                        TextInputLayout startupChangePswFromEmailField = view.findViewById(R.id.startup_change_psw_from_email_field);
                        if (startupChangePswFromEmailField != null) {
                            id = R.id.startup_change_psw_logo_iv;
                            ImageView startupChangePswLogoIv = view.findViewById(R.id.startup_change_psw_logo_iv);
                            if (startupChangePswLogoIv != null) {
                                id = R.id.startup_change_psw_new_psw_field;
                                TextInputLayout startupChangePswNewPswField = view.findViewById(R.id.startup_change_psw_new_psw_field);
                                if (startupChangePswNewPswField != null) {
                                    id = R.id.startup_change_psw_new_psw_repeat_field;
                                    TextInputLayout startupChangePswNewPswRepeatField = view.findViewById(R.id.startup_change_psw_new_psw_repeat_field);
                                    if (startupChangePswNewPswRepeatField != null) {
                                        id = R.id.startup_change_psw_registration_tv;
                                        TextView startupChangePswRegistrationTv = view.findViewById(R.id.startup_change_psw_registration_tv);
                                        if (startupChangePswRegistrationTv != null) {
                                            id = R.id.startup_change_psw_title_tv;
                                            TextView startupChangePswTitleTv = view.findViewById(R.id.startup_change_psw_title_tv);
                                            if (startupChangePswTitleTv != null) {
                                                // The root is cast to ConstraintLayout, so a layout
                                                // with any other root type fails here with a
                                                // ClassCastException even when every child was
                                                // found.
                                                return new LoginFormBinding(
                                                        (ConstraintLayout) view, startupChangePswAuthorizeTv, startupChangePswBtnUpIv, startupChangePswChangePswBtn,
                                                        startupChangePswDescriptionTv, startupChangePswFromEmailField, startupChangePswLogoIv, startupChangePswNewPswField,
                                                        startupChangePswNewPswRepeatField, startupChangePswRegistrationTv, startupChangePswTitleTv);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public BindingFactory() {
        // Arity 1 matches invoke's single fragment argument.
        super(1);
    }
}
