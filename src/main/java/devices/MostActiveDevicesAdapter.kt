/*
 * Shows a list it is given once. The direction is fixed by downloadMode, which picks both the
 * device's figure and the total. The click listener is read at tap time, so it may be set after
 * the rows are bound.
 */
package devices

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenlafen.plume.data.model.entity.Bandwidth
import com.zenlafen.plume.data.model.entity.DeviceConsumption
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.device.DeviceDetailsFragment
import format.LazyValue

/**
 * The ISP dashboard's most active devices of a period: each device's name, the data it used in
 * the shown direction and its share of all devices' data; a tap hands the device's MAC on.
 */
class MostActiveDevicesAdapter(
    private val context: Context,
    private val devices: List<DeviceConsumption>?,
    private val totalConsumption: Bandwidth,
    private val downloadMode: Boolean,
) : RecyclerView.Adapter<MostActiveDevicesAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.TextView_deviceName)
        val usage: TextView = view.findViewById(R.id.TextView_deviceUsage)
        val percent: TextView = view.findViewById(R.id.TextView_devicePercent)
    }

    private var listener: ((DeviceDetailsFragment.DeviceListOnClickResult) -> Unit)? = null

    fun setOnDeviceClickListener(listener: ((DeviceDetailsFragment.DeviceListOnClickResult) -> Unit)?) {
        this.listener = listener
    }

    /**
     * A null list gives zero rows, so onBindViewHolder, which asserts non-null, is never reached
     * for it.
     */
    override fun getItemCount(): Int = devices?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_most_active_device, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val device = devices!![position]
        val used = if (downloadMode) device.download else device.upload
        val total = if (downloadMode) totalConsumption.download else totalConsumption.upload
        // The MAC stands in for a device with no name.
        holder.name.text = device.name ?: device.mac
        holder.usage.text = LazyValue.formatDataSize(used)
        // Example: 25 used of 200 gives 12.5, rounded to 13; a zero total gives 0 rather than
        // dividing by zero.
        holder.percent.text = context.getString(R.string.x_percent, if (total > 0f) Math.round(used * 100 / total) else 0)
        holder.itemView.setOnClickListener {
            listener?.invoke(DeviceDetailsFragment.DeviceListOnClickResult(mac = device.mac))
        }
    }
}
