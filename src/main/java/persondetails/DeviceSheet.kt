package persondetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.iguana.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The choice of the devices assigned to a person: the location's devices, those of the person
 * ticked; Save hands on the ticked devices' MACs and closes the sheet.
 */
class DeviceSheet : BottomSheetDialogFragment() {

    private var devices: List<DeviceUiModel> = emptyList()
    private val ticked = linkedSetOf<String>()
    private val selections = PublishSubject.create<List<String>>()

    fun observeSelection(): Observable<List<String>> = selections

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The devices are handed over in memory; a sheet restored without them has nothing to offer.
        if (devices.isEmpty()) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SheetRows.column(requireContext()).apply {
            devices.forEach { device ->
                addView(CheckBox(context).apply {
                    text = device.nickname ?: device.name
                    isChecked = device.mac in ticked
                    setOnCheckedChangeListener { _, checked -> if (checked) ticked.add(device.mac) else ticked.remove(device.mac) }
                })
            }
            addView(SheetRows.row(context, getString(R.string.save)) {
                selections.onNext(ticked.toList())
                dismiss()
            })
        }

    companion object {
        fun newInstance(devices: List<DeviceUiModel>, assignedMacs: Collection<String>) = DeviceSheet().apply {
            this.devices = devices
            ticked.addAll(assignedMacs.filter { mac -> devices.any { it.mac == mac } })
        }
    }
}
