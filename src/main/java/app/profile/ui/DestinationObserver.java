/*
 * Turns each value of the profile editor's destination LiveData into a UI action: a birth date
 * picker, the change-photo bottom sheet, a gallery pick, a camera permission request, a
 * permission-denied dialog, or a navigation action. Click listeners such as
 * DatePickerClickListener only write a Destination into the view model, and this observer does the
 * work on the fragment. The enum goes through the generated switch table to case numbers 1 to 5,
 * and every other value is handled by navigating to the destination's own action id.
 */
package app.profile.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.demographic.listeners.DatePickerFragment;
import com.fondesa.kpermissions.extension.PermissionsBuilderKt;
import com.fondesa.kpermissions.request.PermissionRequest;
import app.common.ui.MessageData;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.profile.ProfileEditingVm;
import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;
import ralleno.esd.ssplus.components.startup.demographic.ui.ChangePhotoBottomSheetDialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DestinationObserver implements Observer {
    public final ProfileEditingFragment fragment;

    public DestinationObserver(ProfileEditingFragment profileEditingFragment) {
        this.fragment = profileEditingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ProfileEditingFragment profileEditingFragment = this.fragment;
        ProfileEditingFragment.Destination destination = (ProfileEditingFragment.Destination) obj;
        // A null destination maps to -1 instead of indexing the table, which matches none of the
        // numbered cases.
        int ordinal = destination == null ? -1 : ProfileEditingFragment.WhenMappings.$SwitchMap$ralleno$esd$ssplus$components$profile$ui$ProfileEditingFragment$Destination[destination.ordinal()];
        Date date = null;
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            // Any destination outside cases 1 to 5 is treated as a plain
                            // navigation target identified by its own action id.
                            NavController navController = NavHostFragment.findNavController(profileEditingFragment);
                            navController.navigate(destination.getActionId(), null, null, null);
                            return;
                        }
                        // Case 5 explains that the camera permission was denied and offers to open
                        // settings through OpenSettingsAction, while cancel does nothing through
                        // NoOpAction.
                        profileEditingFragment.showMessage(new MessageData.DialogMessage(null, profileEditingFragment.t(R.string.common_permission_camera_denied_detailed), Boolean.FALSE, profileEditingFragment.t(R.string.common_permissions_camera_settings), new OpenSettingsAction(profileEditingFragment), profileEditingFragment.t(R.string.common_cancel), NoOpAction.INSTANCE, 1));
                    } else {
                        // Case 4 asks for the camera permission only when the device reports any
                        // camera; without one, nothing happens at all.
                        PackageManager packageManager = profileEditingFragment.requireActivity().getPackageManager();
                        if (packageManager != null && packageManager.hasSystemFeature("android.hardware.camera.any")) {
                            PermissionRequest permissionRequest = PermissionsBuilderKt.permissionsBuilder(profileEditingFragment, "android.permission.CAMERA").build();
                            // The listener is attached before send, so it is in place when the
                            // result arrives.
                            permissionRequest.addListener(new CameraPermissionCallback(profileEditingFragment, permissionRequest));
                            permissionRequest.send();
                        }
                    }
                } else {
                    // Case 3 opens the system image picker over external images; the picked image
                    // comes back to the fragment's activity result callback under request code
                    // 9876.
                    profileEditingFragment.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 9876);
                }
            } else {
                // Case 2 gives the bottom sheet a delete option only when an avatar file is
                // currently set, passed through the with_delete argument.
                ProfileEditingVm profileEditingVm = profileEditingFragment.viewModel;
                boolean withDelete = profileEditingVm.getAvatarFileData().getValue() != null;
                ChangePhotoBottomSheetDialogFragment changePhotoBottomSheetDialogFragment = new ChangePhotoBottomSheetDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("with_delete", withDelete);
                changePhotoBottomSheetDialogFragment.setArguments(bundle);
                // PhotoButtonHandler receives the sheet's button clicks and is set before show, so
                // the first click is already handled.
                changePhotoBottomSheetDialogFragment.buttonClickListener = new PhotoButtonHandler(profileEditingFragment);
                changePhotoBottomSheetDialogFragment.show(profileEditingFragment.getChildFragmentManager(), (String) null);
            }
        } else {
            // Case 1 needs the host activity's fragment manager; if the fragment has no activity
            // or the manager is missing, the picker is skipped without notice.
            FragmentActivity activity = profileEditingFragment.getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    // The keyboard is hidden first so it does not stay over the dialog.
                    profileEditingFragment.hideKeyboard();
                    ProfileEditingVm profileEditingVm2 = profileEditingFragment.viewModel;
                    String dateText = profileEditingVm2.getBirthDate().getValue();
                    if (dateText != null) {
                        try {
                            // The stored birth date uses day.month.year, so "05.03.1990" parses to
                            // 5 March 1990; text that does not parse makes onChanged throw the
                            // ParseException unchecked.
                            date = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).parse(dateText);
                        } catch (ParseException e) {
                            throw sneakyThrow(e);
                        }
                    }
                    DatePickerFragment datePickerFragment = new DatePickerFragment();
                    // With no stored date, the picker is created without a date argument.
                    if (date != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("date", date);
                        datePickerFragment.setArguments(bundle);
                    }
                    // The date the user selects is delivered to ProfileDateSelectionHandler, which
                    // works on this fragment.
                    datePickerFragment.setDateListener(new ProfileDateSelectionHandler(profileEditingFragment));
                    datePickerFragment.showSafely(fragmentManager);
                }
            }
        }
    }

    // Propagates a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception is thrown
        // unchanged; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
