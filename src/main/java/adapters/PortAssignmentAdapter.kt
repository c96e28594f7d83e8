package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenlafen.plume.data.model.entity.PortForward
import com.zenlafen.plume.iguana.R
import events.EventDispatcher

/**
 * A device's port forwards, a row each (its name; external port, internal port and protocol). A tap
 * on a row hands the forward to [listener] for editing; its delete button posts a
 * [DeletePortForwardEvent] for the reservation screen.
 */
class PortAssignmentAdapter(
    private val context: Context,
    private val listener: OnPortForwardClickListener
) : RecyclerView.Adapter<PortAssignmentAdapter.ViewHolder>() {

    interface OnPortForwardClickListener {
        fun onPortForwardClicked(portForward: PortForward)
    }

    /** The user asked to delete [portForward]. */
    class DeletePortForwardEvent(val portForward: PortForward)

    private var items: List<PortForward> = emptyList()

    fun setItems(portForwards: List<PortForward>?) {
        items = portForwards.orEmpty()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_port_assignment, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val portForward = items[position]
        holder.name.text = portForward.name
        holder.ports.text = context.getString(
            R.string.port_assignment_ports, portForward.externalPort, portForward.internalPort, portForward.protocol?.toString().orEmpty()
        )
        holder.itemView.setOnClickListener { listener.onPortForwardClicked(portForward) }
        holder.delete.setOnClickListener { EventDispatcher.dispatch(DeletePortForwardEvent(portForward)) }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.TextView_portAssignmentName)
        val ports: TextView = itemView.findViewById(R.id.TextView_portAssignmentPorts)
        val delete: View = itemView.findViewById(R.id.ImageView_deletePortAssignment)
    }
}
