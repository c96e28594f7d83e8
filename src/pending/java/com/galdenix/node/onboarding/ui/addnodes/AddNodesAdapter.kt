/*
 * Binds AddNodeItem rows, each showing the item's icon and text, and only the ContactSupport row
 * also shows a description and a tappable support link. Rows are recycled, so each bind resets
 * visibility and the remark's constraint, and taps go through the adapter's onContactSupport
 * callback.
 */
package com.galdenix.node.onboarding.ui.addnodes

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.zenlafen.plume.iguana.R
import q7.inflate
import tn.gone
import tn.invisible

class AddNodesAdapter : BaseAdapter<AddNodesAdapter.PodViewHolder, AddNodeItem>() {
    /**
     * Defaults to a no-op, so taps before the owner assigns a handler do nothing.
     */
    var onContactSupport: () -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodViewHolder {
        return PodViewHolder(parent.inflate(R.layout.item_add_nodes, false))
    }

    /**
     * Inner so its click listener can reach the adapter's onContactSupport.
     */
    inner class PodViewHolder(itemView: View) : BaseAdapter<PodViewHolder, AddNodeItem>.ViewHolder(itemView) {
        val stateIcon: ImageView = itemView.findViewById(R.id.add_nodes_pod_state)
        val remarkText: TextView = itemView.findViewById(R.id.add_nodes_pod_remark)
        val descriptionText: TextView = itemView.findViewById(R.id.add_nodes_pod_description)
        val contactSupportText: TextView = itemView.findViewById(R.id.add_nodes_pod_contact_support)

        override fun bind(item: AddNodeItem) {
            stateIcon.setImageResource(item.iconRes)
            remarkText.text = itemView.context.getString(item.textRes)

            if (item == AddNodeItem.ContactSupport) {
                // Set explicitly because a recycled holder may still have these views hidden from
                // an earlier non-support row.
                descriptionText.visibility = View.VISIBLE
                contactSupportText.visibility = View.VISIBLE
                // Detach the remark from the state icon
                (remarkText.layoutParams as ConstraintLayout.LayoutParams).apply {
                    m = ConstraintLayout.LayoutParams.UNSET
                }
                // Changing the existing layout params in place does not relayout the view on its
                // own, so this request applies the change.
                remarkText.requestLayout()
                // The lambda reads onContactSupport at tap time, so a handler assigned after
                // binding is still used.
                contactSupportText.setOnClickListener { onContactSupport.invoke() }
            } else {
                descriptionText.gone()
                contactSupportText.gone()
                // Anchor the remark to the state icon
                (remarkText.layoutParams as ConstraintLayout.LayoutParams).apply {
                    m = stateIcon.id
                }
                remarkText.requestLayout()
            }
        }
    }
}
