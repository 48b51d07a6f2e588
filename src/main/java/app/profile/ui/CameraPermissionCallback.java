/*
 * Handles the outcome of a camera permission request on the profile-editing screen. Each outcome
 * leads to one of four reactions: routing the user to settings, a rationale dialog, a toast, or
 * launching the camera to capture a new avatar. The branches form an if-else chain, so the first
 * matching condition wins, and a result that matches none of them does nothing.
 */
package app.profile.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.common.ui.MessageData;
import com.fondesa.kpermissions.PermissionStatus;
import com.fondesa.kpermissions.PermissionStatusKt;
import com.fondesa.kpermissions.request.PermissionRequest;
import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.profile.ProfileEditingVm;
import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

public final class CameraPermissionCallback implements PermissionRequest.Listener {

  public final ProfileEditingFragment owner;
  /**
   * Passed to the rationale dialog's allow action.
   */
  public final PermissionRequest request;

  public CameraPermissionCallback(ProfileEditingFragment owner,
      PermissionRequest request) {
    this.owner = owner;
    this.request = request;
  }

  @Override
  public final void onPermissionsResult(List<? extends PermissionStatus> list) {

    List<? extends PermissionStatus> result = list;
    Intrinsics.checkNotNullParameter(result, "result");
    // Tested first, so a permanently denied result goes to settings instead of reaching the later
    // denial branches.
    if (PermissionStatusKt.anyPermanentlyDenied(result)) {
      ProfileEditingVm profileEditingVm = owner.viewModel;
      if (profileEditingVm == null) {
        // Throws when the view model was never assigned, so the next line never runs with null.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }
      profileEditingVm.getDestination().setValue(
          ProfileEditingFragment.Destination.SETTINGS);
    } else if (PermissionStatusKt.anyShouldShowRationale(result)) {
      owner.showMessage(new MessageData.DialogMessage(null,
          owner.t(R.string.profile_editing_permission_msg),
          Boolean.TRUE,
          owner.t(R.string.profile_editing_permission_allow_btn),
          new DismissAction(request),
          owner.t(R.string.common_alert_dialog_close),
          NoOpCallback.INSTANCE, 1));
    } else if (PermissionStatusKt.anyDenied(result)) {
      owner.showMessage(new MessageData.ToastMessage(
          owner.t(R.string.common_permission_camera_denied)));
    } else if (PermissionStatusKt.allGranted(result)) {
      Intent photoPickerIntent = new Intent("android.media.action.IMAGE_CAPTURE");
      Context context = owner.requireContext();
      ProfileEditingVm profileEditingVm = owner.viewModel;
      if (profileEditingVm == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }
      File file = profileEditingVm.getAvatarFile();
      // getUriForFile throws IllegalArgumentException when the file lies outside the paths
      // configured for this authority.
      Uri photoURI = FileProvider.getUriForFile(context,
          "ralleno.esd.bag.fileprovider", file);
      photoPickerIntent.putExtra("return-data", true);
      photoPickerIntent.addFlags(3);
      photoPickerIntent.putExtra("output", photoURI);
      // The camera writes the picture to the URI passed under "output". The result returns through
      // the fragment's onActivityResult, which must match request code 6789.
      owner.startActivityForResult(photoPickerIntent, 6789);
    }
  }

}
