package nodes

import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.zenlafen.plume.domain.entity.node.Node
import com.zenlafen.plume.iguana.R
import config.AppConfig
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The pods of the pods list: each row shows a pod's name; a tap on the row is sent to
 * [nodeClicks], a tap on its menu button opens the row menu (node_item) whose items go to the
 * [NodeMenuListener]. Deleting is offered only where the user may delete pods, troubleshooting
 * only for a pod with an alert.
 */
class NodeAdapter(
    private val appConfig: AppConfig,
    private val nodeMenuListener: NodeMenuListener
) : RecyclerView.Adapter<NodeAdapter.NodeViewHolder>() {

    private val nodes = mutableListOf<Node>()
    private val clicks = PublishSubject.create<NodeClick>()

    interface NodeMenuListener {
        fun onMenuItemSelected(item: MenuItem, node: Node, position: Int): Boolean
    }

    /** A tap on a pod's row. */
    data class NodeClick(val node: Node, val position: Int)

    /** The hardware info of [node] is asked for (posted on the app's bus). */
    data class HardwareInfoEvent(val node: Node)

    fun submit(items: List<Node>) {
        nodes.clear()
        nodes.addAll(items)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Node = nodes[position]

    fun removeItem(position: Int) {
        if (position !in nodes.indices) return
        nodes.removeAt(position)
        notifyItemRemoved(position)
    }

    fun nodeClicks(): Observable<NodeClick> = clicks

    override fun getItemCount() = nodes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NodeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pod_settings_node, parent, false))

    override fun onBindViewHolder(holder: NodeViewHolder, position: Int) = holder.bind(nodes[position])

    inner class NodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val name: TextView = itemView.findViewById(R.id.pod_settings_node_name)
        private val menuButton: View = itemView.findViewById(R.id.pod_settings_node_menu)

        fun bind(node: Node) {
            name.text = node.name
            itemView.setOnClickListener { clicks.onNext(NodeClick(node, bindingAdapterPosition)) }
            menuButton.setOnClickListener { view ->
                val position = bindingAdapterPosition
                PopupMenu(view.context, view, Gravity.END).apply {
                    menuInflater.inflate(R.menu.node_item, menu)
                    menu.findItem(R.id.delete_pod)?.isVisible = appConfig.location.canDeletePods
                    // The weak pod guide starts from the pod's alert.
                    menu.findItem(R.id.troubleshoot)?.isVisible = node.alerts.isNotEmpty()
                    setOnMenuItemClickListener { nodeMenuListener.onMenuItemSelected(it, node, position) }
                }.show()
            }
        }
    }
}
