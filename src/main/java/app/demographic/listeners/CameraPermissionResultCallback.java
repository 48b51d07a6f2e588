/*
 * Handles the outcome of the camera permission request made from DemographicFragment. The checks
 * run in a fixed order. A permanently denied permission emits SETTINGS on the view model's
 * navigationEvent. A permission that needs a rationale shows a dialog whose OK action sends the
 * stored request again. A plain denial shows a toast. When all are granted, a camera capture
 * intent is started that writes into the view model's avatarFile.
 */
package app.demographic.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.common.ui.MessageData;

import com.fondesa.kpermissions.PermissionStatus;
import com.fondesa.kpermissions.PermissionStatusKt;
import com.fondesa.kpermissions.request.PermissionRequest;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.startup.demographic.DemographicViewModel;
import ralleno.esd.ssplus.components.startup.demographic.ui.DemographicFragment;
import ralleno.esd.ssplus.components.startup.navigation.Destination;

import java.io.File;
import java.util.List;

public final class CameraPermissionResultCallback implements PermissionRequest.Listener {
    public final DemographicFragment fragment;
    /**
     * Kept so the rationale dialog's OK action can send this same request again.
     */
    public final PermissionRequest request;

    public CameraPermissionResultCallback(DemographicFragment demographicFragment, PermissionRequest bVar) {
        this.fragment = demographicFragment;
        this.request = bVar;
    }

    @Override
    public final void onPermissionsResult(List<? extends PermissionStatus> list) {
        DemographicFragment fragment = this.fragment;
        // Checked first, because a permanently denied permission cannot be asked for again; this
        // branch only emits SETTINGS and shows no message.
        if (PermissionStatusKt.anyPermanentlyDenied(list)) {
            DemographicViewModel viewModel = fragment.viewModel;
            viewModel.navigationEvent.setValue(Destination.SETTINGS);
        } else {
            MessageData message;
            if (PermissionStatusKt.anyShouldShowRationale(list)) {
                // OK runs RequestCancelAction, which sends the stored request again, and Close
                // runs EmptyAction, which does nothing.
                message = new MessageData.DialogMessage(null, fragment.getMessageText(R.string.registration_permission_camera), Boolean.FALSE,
                        fragment.getMessageText(R.string.common_ok), new RequestCancelAction(this.request),
                        fragment.getMessageText(R.string.registration_permission_close), EmptyAction.INSTANCE, 1);
            } else {
                // Reached only when nothing is permanently denied and no rationale is needed; a
                // plain denial skips this block and falls through to the toast.
                if (!PermissionStatusKt.anyDenied(list)) {
                    // If some status is neither denied nor granted, the method returns without
                    // starting the camera or showing a message.
                    if (PermissionStatusKt.allGranted(list)) {
                        // Launch the camera, writing the picture into the view model's photo file
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        Context context = fragment.requireContext();
                        DemographicViewModel viewModel = fragment.viewModel;
                        File file = viewModel.avatarFile;
                        // The camera writes the full image to viewModel.avatarFile through this
                        // URI, which is passed as the output extra.
                        Uri uri = FileProvider.getUriForFile(context, "ralleno.esd.bag.fileprovider", file);
                        intent.putExtra("return-data", true);
                        // Grant read and write access to the output URI
                        intent.addFlags(3);
                        intent.putExtra("output", uri);
                        // Request code 6789 marks this capture when the result comes back to the
                        // fragment's onActivityResult.
                        fragment.startActivityForResult(intent, 6789);
                        // Returning here skips showMessage, which only the rationale and denial
                        // branches reach.
                        return;
                    }
                    return;
                }
                message = new MessageData.ToastMessage(fragment.getMessageText(R.string.common_permission_camera_denied));
            }
            // message is set on both paths that reach this call: the rationale dialog and the
            // denial toast.
            fragment.showMessage(message);
        }
    }
}
