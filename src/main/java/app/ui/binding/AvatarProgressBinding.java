/*
 * Holds typed references to a ConstraintLayout root, an ImageView and a ProgressBar, and bind()
 * finds the two children by resource id inside a given root view. bind() checks each id in turn
 * and stops at the first one that is missing. It then turns that id into a resource name for a
 * NullPointerException message. Otherwise it builds the binding with the root cast to
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import ralleno.esd.bag.R;

public final class AvatarProgressBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView avatarImage;

    public final ProgressBar progressBar;

    public AvatarProgressBinding(ConstraintLayout rootView, ConstraintLayout progressLayout,
            ImageView avatarImage, ProgressBar progressBar) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.progressBar = progressBar;
    }

    /**
     * The root must itself be a ConstraintLayout, or the cast below throws ClassCastException
     * before any lookup runs.
     */
    public static AvatarProgressBinding bind(View rootView) {
        ConstraintLayout progressLayout = (ConstraintLayout) rootView;
        int id;
        // The labelled block is left by break as soon as a lookup returns null, so id still holds
        // the id that failed when the message is built.
        missingId: {
            id = R.id.common_progress_avatar_iv;
            ImageView avatarImage = (ImageView) rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.common_user_progress_pb;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            return new AvatarProgressBinding(progressLayout, progressLayout, avatarImage, progressBar);
        }
        // getResourceName turns the numeric id into a package:type/entry name so the message shows
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
