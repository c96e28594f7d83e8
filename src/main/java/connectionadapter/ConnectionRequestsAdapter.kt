/*
 * Shows ConnectionRequestDeviceUiModel rows, each with a name and approve and block buttons whose
 * clicks go to listeners set from outside. DiffUtil matches rows by id and redraws one when any
 * field changes. Until a listener is set, its clicks do nothing.
 */
package connectionadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenlafen.plume.iguana.R
import connectionmapper.ConnectionRequestDeviceUiModel

/** The devices asking to join: each row names one and offers to approve or block it. */
class ConnectionRequestsAdapter :
    ListAdapter<ConnectionRequestDeviceUiModel, ConnectionRequestsAdapter.ViewHolder>(SameDevice) {

    /**
     * The property is read when a button is clicked, not when the row is bound, so a listener set
     * after binding still gets clicks.
     */
    private var onApprove: (ConnectionRequestDeviceUiModel) -> Unit = {}
    private var onBlock: (ConnectionRequestDeviceUiModel) -> Unit = {}

    fun setOnApproveDeviceListener(listener: (ConnectionRequestDeviceUiModel) -> Unit) {
        onApprove = listener
    }

    fun setOnBlockDeviceListener(listener: (ConnectionRequestDeviceUiModel) -> Unit) {
        onBlock = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_connection_request_device, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The device is captured at each bind, so a recycled holder's buttons act on its new row's
        // model.
        val device = getItem(position)
        holder.name.text = device.name
        holder.approve.setOnClickListener { onApprove(device) }
        holder.block.setOnClickListener { onBlock(device) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.connection_request_device_name)
        val approve: View = view.findViewById(R.id.connection_request_device_approve)
        val block: View = view.findViewById(R.id.connection_request_device_block)
    }

    private object SameDevice : DiffUtil.ItemCallback<ConnectionRequestDeviceUiModel>() {
        /**
         * The same id (the MAC address) counts as the same row, so a rename shows as a change to
         * that row rather than a removal and an insertion.
         */
        override fun areItemsTheSame(old: ConnectionRequestDeviceUiModel, new: ConnectionRequestDeviceUiModel) = old.id == new.id
        /**
         * Data class equality compares id and name, so a changed name rebinds the row.
         */
        override fun areContentsTheSame(old: ConnectionRequestDeviceUiModel, new: ConnectionRequestDeviceUiModel) = old == new
    }
}
