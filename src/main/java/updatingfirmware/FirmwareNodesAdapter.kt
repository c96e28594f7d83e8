/*
 * Lists a firmware update's nodes, one row per node with its id and a state label. Each setData
 * call swaps the whole list and redraws every row.
 */
package updatingfirmware

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenlafen.plume.domain.entity.homefacade.FirmwareInfo
import com.zenlafen.plume.domain.entity.homefacade.NodeFirmwareInfoApiModel
import com.zenlafen.plume.iguana.R

/** The firmware update's rows: each node and how far its update is. */
class FirmwareNodesAdapter(private val context: Context) : RecyclerView.Adapter<FirmwareNodesAdapter.NodeViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setData first runs.
     */
    private var nodes: List<NodeFirmwareInfoApiModel> = emptyList()

    fun setData(fwInfo: FirmwareInfo) {
        // A null node list counts as no nodes, so the list is cleared.
        nodes = fwInfo.nodes.orEmpty()
        notifyDataSetChanged()
    }

    /**
     * Inflates with the context given to the adapter, not with the parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NodeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_firmware_node, parent, false))

    override fun getItemCount() = nodes.size

    /**
     * The position always lies within nodes, because getItemCount reports the size of the same
     * list.
     */
    override fun onBindViewHolder(holder: NodeViewHolder, position: Int) = holder.bind(nodes[position])

    class NodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Views are looked up once per holder and reused each time the row is bound.
        private val name: TextView = itemView.findViewById(R.id.firmwareNodeName)
        private val state: TextView = itemView.findViewById(R.id.firmwareNodeState)

        fun bind(node: NodeFirmwareInfoApiModel) {
            // A null id shows as empty text.
            name.text = node.id.orEmpty()
            // Every state other than UPDATED, UPDATING and FAILED shows the idle text.
            state.setText(
                when (node.state) {
                    NodeFirmwareInfoApiModel.State.UPDATED -> R.string.firmware_node_updated
                    NodeFirmwareInfoApiModel.State.UPDATING -> R.string.updating
                    NodeFirmwareInfoApiModel.State.FAILED -> R.string.firmware_node_failed
                    else -> R.string.firmware_node_idle
                }
            )
        }
    }
}
