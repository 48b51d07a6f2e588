/*
 * Click handler for the gallery option in the change-photo bottom sheet: it reports Button.GALLERY
 * to the sheet's buttonClickListener, if set, and then closes the sheet.
 */
package app.demographic.listeners;

import android.view.View;

import ralleno.esd.ssplus.components.startup.demographic.ui.ChangePhotoBottomSheetDialogFragment;

public final class GalleryClickListener implements View.OnClickListener {
    public final ChangePhotoBottomSheetDialogFragment fragment;

    public GalleryClickListener(ChangePhotoBottomSheetDialogFragment changePhotoBottomSheetDialogFragment) {
        this.fragment = changePhotoBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.functions.Function1 listener = this.fragment.buttonClickListener;
        if (listener != null) {
            listener.invoke(ChangePhotoBottomSheetDialogFragment.Button.GALLERY);
        }
        // The sheet closes even when no listener is set.
        this.fragment.dismiss();
    }
}
