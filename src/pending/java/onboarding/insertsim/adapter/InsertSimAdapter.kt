/*
 * Shows InsertSimItem entries in a RecyclerView. Each view holder wraps a new
 * InsertSimItemCardView built from the parent's context, and binding passes the item at the given
 * position in the base adapter's items straight to that card. viewType is not used, so every row
 * gets the same view.
 */
package onboarding.insertsim.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.node.onboarding.ui.insertsim.widget.InsertSimItemCardView
import insertsim.InsertSimItem

class InsertSimAdapter : BaseAdapter<InsertSimAdapter.InsertSimViewHolder, InsertSimItem>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsertSimViewHolder =
        InsertSimViewHolder(InsertSimItemCardView(parent.context))

    override fun onBindViewHolder(holder: InsertSimViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class InsertSimViewHolder(private val itemCardView: InsertSimItemCardView) :
        BaseViewHolder(itemCardView) {
        override fun bind(item: InsertSimItem) {
            itemCardView.bind(item)
        }
    }
}
