package ralleno.esd.ssplus.components.startup.demographic.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.demographic.listeners.CameraClickListener
import app.demographic.listeners.DeletePhotoClickListener
import app.demographic.listeners.GalleryClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ralleno.esd.bag.R
import ralleno.esd.ssplus.core.MainActivity

/**
 * The photo's options, from below: pick one from the gallery, take one with the camera and, when
 * a photo is set (argument "with_delete"), delete it. The tapped option goes to
 * [buttonClickListener]; the sheet then closes.
 */
class ChangePhotoBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /** In this order: PhotoOptionHandler reads the ordinals. */
    enum class Button { GALLERY, CAMERA, DELETE }

    @JvmField
    var buttonClickListener: ((Button) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_change_photo_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val i18n = (requireActivity() as MainActivity).i18n
        fun option(id: Int, label: Int, listener: View.OnClickListener) = view.findViewById<TextView>(id).apply {
            text = i18n.t(getString(label))
            setOnClickListener(listener)
        }
        option(R.id.change_photo_gallery_tv, R.string.change_photo_gallery, GalleryClickListener(this))
        option(R.id.change_photo_camera_tv, R.string.change_photo_camera, CameraClickListener(this))
        option(R.id.change_photo_delete_tv, R.string.change_photo_delete, DeletePhotoClickListener(this))
            .visibility = if (arguments?.getBoolean("with_delete") == true) View.VISIBLE else View.GONE
    }
}
