/*
 * Sends a list row click to one of two actions chosen by actionCount, using a target and an item
 * fixed at construction. Both are cast on each click, so they must match the chosen branch or the
 * click throws ClassCastException.
 */
package app.ui.clicklisteners

import adaptnodes.NodeSummaryItem
import android.view.View
import com.galdenix.authentication.ui.signin.actionsheet.adapter.LoginAccountTypeListAdapter
import com.galdenix.authentication.ui.signin.actionsheet.model.LoginAccountTypeSelectorUiModel
import com.galdenix.residential.ui.adapt.adapter.AdaptNodesSummaryNodeAdapter

// Shared item click listener; actionCount selects which action runs on target with item.
class ItemClickListener(val target: Any, val item: Any, val actionCount: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // 0 rebinds the holder with the item, and every other value passes the item's node to the
        // adapter's onNodeClicked.
        when (actionCount) {
            0 -> {
                (target as LoginAccountTypeListAdapter.Holder).bind(item as LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel)
            }
            else -> {
                val adapter = target as AdaptNodesSummaryNodeAdapter
                adapter.onNodeClicked.invoke((item as NodeSummaryItem).node)
            }
        }
    }
}
