/*
 * A RecyclerView adapter that draws one row per DashboardItem: the device's name, and its
 * percentage formatted through a string resource. setItems replaces the whole list and redraws
 * every row. The click lambda reads onDeviceSelected when the click happens, so the listener may
 * be set before or after the items.
 */
package ij0

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenlafen.plume.iguana.R
import resources.ResourceProvider

/** The ISP dashboard's devices: name and share of the traffic; a tap names the device's MAC. */
class DashboardAdapter(private val resourceProvider: ResourceProvider) :
    RecyclerView.Adapter<DashboardAdapter.Holder>() {

    /**
     * Empty until setItems is called, so the list starts with no rows.
     */
    private var items: List<DashboardItem> = emptyList()
    /**
     * The default ignores clicks.
     */
    private var onDeviceSelected: (String) -> Unit = {}

    fun setItems(items: List<DashboardItem>) {
        this.items = items
        // Every row is redrawn, because old and new lists are not compared.
        notifyDataSetChanged()
    }

    fun setOnDeviceSelected(listener: (String) -> Unit) {
        onDeviceSelected = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_isp_dashboard_device, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.share.text = resourceProvider.getFormattedString(R.string.isp_dashboard_share, item.percentage)
        // The row reports the bound item's MAC, not its position.
        holder.itemView.setOnClickListener { onDeviceSelected(item.mac) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.ispDeviceName)
        val share: TextView = view.findViewById(R.id.ispDeviceShare)
    }
}
