package devicepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A choice of one device among [devices] under a title; the current choice is marked. A tap
 * hands the device's MAC on, and closes the sheet when [dismissOnSelection].
 */
class DeviceBottomSheet : BottomSheetDialogFragment() {

    private var devices: List<DeviceUiModel> = emptyList()
    private var title: String = ""
    private var selectedMac: String? = null
    private var dismissOnSelection = true
    private val selections = PublishSubject.create<String>()

    fun observeSelection(): Observable<String> = selections

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The devices are handed over in memory; a sheet restored without them has nothing to offer.
        if (devices.isEmpty()) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        persondetails.SheetRows.column(requireContext()).apply {
            addView(TextView(context).apply { text = title })
            devices.forEach { device ->
                val label = (device.nickname ?: device.name) + if (device.mac == selectedMac) " \u2713" else ""
                addView(persondetails.SheetRows.row(context, label) {
                    selectedMac = device.mac
                    selections.onNext(device.mac)
                    if (dismissOnSelection) dismiss()
                })
            }
        }

    companion object {
        fun newInstance(devices: List<DeviceUiModel>?, title: String, selectedMac: String?, dismissOnSelection: Boolean) =
            DeviceBottomSheet().apply {
                this.devices = devices.orEmpty()
                this.title = title
                this.selectedMac = selectedMac
                this.dismissOnSelection = dismissOnSelection
            }
    }
}
