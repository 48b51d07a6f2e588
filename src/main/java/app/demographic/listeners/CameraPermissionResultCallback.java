package app.demographic.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.common.ui.MessageData;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.startup.demographic.DemographicViewModel;
import ralleno.esd.ssplus.components.startup.demographic.ui.DemographicFragment;
import ralleno.esd.ssplus.components.startup.navigation.Destination;

import java.io.File;
import java.util.List;

public final class CameraPermissionResultCallback implements j.e.a.c.b.a_2 {
    public final DemographicFragment fragment;
    public final j.e.a.c.b request;

    public CameraPermissionResultCallback(DemographicFragment demographicFragment, j.e.a.c.b bVar) {
        this.fragment = demographicFragment;
        this.request = bVar;
    }

    @Override // j.e.a.c.b.a_2
    public final void a(List list) {
        DemographicFragment fragment = this.fragment;
        // The checks run in this order and the first that passes wins. If none passes, nothing is
        // shown or launched.
        if (j.d.d0.a_2.d(list)) {
            DemographicViewModel viewModel = fragment.viewModel;
            viewModel.mutableNavigationEvent.m(Destination.SETTINGS);
        } else {
            MessageData message;
            if (j.d.d0.a_2.e(list)) {
                // OK runs RequestCancelAction on the same request. The close button gets
                // EmptyAction, which does nothing.
                message = new MessageData.Dialog(null, fragment.getMessageText(R.string.registration_permission_camera), Boolean.FALSE,
                        fragment.getString(R.string.common_ok), new RequestCancelAction(this.request),
                        fragment.getMessageText(R.string.registration_permission_close), EmptyAction.INSTANCE, 1);
            } else {
                if (!j.d.d0.a_2.c(list)) {
                    if (j.d.d0.a_2.b(list)) {
                        // Launch the camera, writing the picture into the view model's photo file
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        Context context = fragment.requireContext();
                        DemographicViewModel viewModel = fragment.viewModel;
                        File file = viewModel.photoFile;
                        // The camera writes the full image to viewModel.photoFile through this
                        // URI, which is passed as the output extra.
                        Uri uri = FileProvider.a(context, "ralleno.esd.bag.fileprovider").b(file);
                        intent.putExtra("return-data", true);
                        // Grant read and write access to the output URI
                        intent.addFlags(3);
                        intent.putExtra("output", uri);
                        // The result comes back to the fragment's onActivityResult with request
                        // code 6789, so that code must match there.
                        fragment.startActivityForResult(intent, 6789);
                        return;
                    }
                    return;
                }
                message = new MessageData.Text(fragment.getMessageText(R.string.common_permission_camera_denied));
            }
            fragment.showMessage(message);
        }
    }
}
