/*
 * Click handler for the camera option in the change-photo bottom sheet: it reports Button.CAMERA
 * to the sheet's buttonClickListener, if one is set, and then closes the sheet.
 */
package app.demographic.listeners;

import android.view.View;

import ralleno.esd.ssplus.components.startup.demographic.ui.ChangePhotoBottomSheetDialogFragment;

public final class CameraClickListener implements View.OnClickListener {
    public final ChangePhotoBottomSheetDialogFragment fragment;

    public CameraClickListener(ChangePhotoBottomSheetDialogFragment changePhotoBottomSheetDialogFragment) {
        this.fragment = changePhotoBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.functions.Function1 listener = this.fragment.buttonClickListener;
        if (listener != null) {
            listener.invoke(ChangePhotoBottomSheetDialogFragment.Button.CAMERA);
        }
        // The sheet is dismissed even when no listener is set.
        this.fragment.dismiss();
    }
}
