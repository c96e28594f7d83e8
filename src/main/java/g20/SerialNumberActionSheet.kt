package g20

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlafen.plume.iguana.R

/** The action sheet about a node's serial number, as the debug screen shows it. */
class SerialNumberActionSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_serial_number, container, false)

    companion object {
        fun newInstance() = SerialNumberActionSheet()
    }
}
