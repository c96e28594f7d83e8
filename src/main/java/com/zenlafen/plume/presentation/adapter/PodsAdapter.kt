/*
 * Lists the pods of the pod settings, one row per Node showing its name and an overflow menu. A
 * row tap goes out through a PublishSubject that the screen reaches via nodeClicks. Menu choices
 * are instead posted to AppBus, so only a listener registered on the bus hears them. Whether
 * delete is offered is read from the session each time a menu opens.
 */
package com.zenlafen.plume.presentation.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import bus.AppBus
import com.zenlafen.plume.domain.entity.node.Node
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.node.NodeEvents
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import partner.PartnerPrefs
import session.AccountSession

/**
 * The pods of the pod settings. A tap on a row goes to [nodeClicks]; its menu asks for the pod's
 * hardware info ([HardwareInfoClick]) or its deletion ([NodeEvents.DeleteNode]) on the app's bus;
 * deleting is offered where the user may delete pods.
 */
class PodsAdapter(
    private val context: Context?,
    private val appPrefs: AccountSession,
    private val partnerPrefs: PartnerPrefs,
) : RecyclerView.Adapter<PodsAdapter.PodViewHolder>() {

    private val nodes = mutableListOf<Node>()
    /**
     * A PublishSubject delivers only to current subscribers, so taps made before the screen
     * subscribes are lost.
     */
    private val clicks = PublishSubject.create<NodeClick>()

    data class NodeClick(val node: Node)

    /** The hardware info of [node] is asked for. */
    data class HardwareInfoClick(val node: Node)

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list do
     * not alter the rows.
     */
    fun setNodes(items: List<Node>) {
        nodes.clear()
        nodes.addAll(items)
    }

    fun nodeClicks(): Observable<NodeClick> = clicks

    override fun getItemCount() = nodes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PodViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pod_settings_node, parent, false))

    override fun onBindViewHolder(holder: PodViewHolder, position: Int) = holder.bind(nodes[position])

    inner class PodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val name: TextView = itemView.findViewById(R.id.pod_settings_node_name)
        private val menuButton: View = itemView.findViewById(R.id.pod_settings_node_menu)

        fun bind(node: Node) {
            name.text = node.name
            // Holders are recycled, so both listeners are set again on each bind to capture the
            // node now shown.
            itemView.setOnClickListener { clicks.onNext(NodeClick(node)) }
            menuButton.setOnClickListener { view ->
                PopupMenu(view.context, view, Gravity.END).apply {
                    menuInflater.inflate(R.menu.node_item, menu)
                    // The shared node_item menu has more actions than this screen uses; three are
                    // hidden, leaving hardware info and, where allowed, delete.
                    listOf(R.id.troubleshoot, R.id.rename_pod, R.id.locate_and_name_pod).forEach { menu.findItem(it)?.isVisible = false }
                    menu.findItem(R.id.delete_pod)?.isVisible = appPrefs.isDeleteAllPodsAllowed
                    setOnMenuItemClickListener {
                        when (it.itemId) {
                            R.id.view_hardware_info -> AppBus.post(HardwareInfoClick(node))
                            R.id.delete_pod -> AppBus.post(NodeEvents.DeleteNode(node))
                            else -> return@setOnMenuItemClickListener false
                        }
                        true
                    }
                }.show()
            }
        }
    }
}
