/*
 * A bottom sheet with two rows, gallery and camera: tapping either one closes the sheet and tells
 * the registered listener which was chosen. Two listener shapes are accepted, with the second
 * adapted onto the first, and only the last one set is kept.
 */
package persondetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlafen.plume.iguana.R

/** Where a new profile picture comes from: the gallery or the camera. The sheet closes on a choice. */
class ProfileImageBottomSheet : BottomSheetDialogFragment() {

    interface Listener {
        fun onGalleryClicked()
        fun onCameraClicked()
    }

    /**
     * A plain field, not saved with the fragment: a sheet that the system recreates has no
     * listener, and its taps only close it.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /** The choice under the names the new-person screen uses. */
    interface ProfileImageBottomSheetListener {
        fun onCameraChosen()
        fun onGalleryChosen()
    }

    fun setListener(listener: ProfileImageBottomSheetListener) = setListener(object : Listener {
        override fun onGalleryClicked() = listener.onGalleryChosen()
        override fun onCameraClicked() = listener.onCameraChosen()
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SheetRows.column(requireContext()).apply {
            addView(SheetRows.row(context, getString(R.string.profile_image_gallery)) {
                // dismiss() runs before the listener is told, in both rows.
                dismiss()
                listener?.onGalleryClicked()
            })
            addView(SheetRows.row(context, getString(R.string.profile_image_camera)) {
                dismiss()
                listener?.onCameraClicked()
            })
        }

    companion object {
        fun newInstance() = ProfileImageBottomSheet()
    }
}
