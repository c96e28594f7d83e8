/*
 * Handles row clicks for three kinds of list, chosen by actionCount. Values other than 0 and 1 all
 * go to the gateway adapter branch. target and item are cast on every click and must match the
 * branch.
 */
package app.ui.clicklisteners

import adaptnodes.GatewaySummaryItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.authentication.ui.signin.actionsheet.adapter.LoginAccountTypeListAdapter
import com.galdenix.authentication.ui.signin.actionsheet.model.LoginAccountTypeSelectorUiModel
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.residential.ui.adapt.adapter.AdaptNodesSummaryGatewayAdapter

// Shared item click listener; actionCount selects which action runs on target with item.
class ItemPositionClickListener(val target: Any, val item: Any, val actionCount: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionCount) {
            0 -> {
                (target as LoginAccountTypeListAdapter.Holder).bind((item as LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel))
            }
            1 -> {
                val holder = target as BaseAdapter<Any>.ItemViewHolder
                val adapter = item as BaseAdapter<Any>
                // The position is read at click time, not captured at bind time, so it reflects
                // moves made since binding. NO_POSITION, which RecyclerView reports when the
                // holder has no adapter position, turns the click into a no-op. For example,
                // position 2 passes adapter.data[2] to onItemClick and then rebinds the holder
                // with that item.
                holder.bindingAdapterPosition
                    .takeIf { it != RecyclerView.NO_POSITION }
                    ?.let {
                        val data = adapter.data[it]
                        adapter.onItemClick.invoke(data)
                        holder.bind(data)
                    }
            }
            else -> {
                val adapter = target as AdaptNodesSummaryGatewayAdapter
                adapter.onNodeClicked.invoke((item as GatewaySummaryItem).node)
            }
        }
    }
}
