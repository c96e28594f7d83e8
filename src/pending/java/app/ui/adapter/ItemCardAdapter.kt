/*
 * Shows ItemCardModel items in a list, creating one ItemCardView per view holder. Each item is
 * bound to its card together with the adapter's current event listener. Until a real listener is
 * assigned, events go to a listener that ignores them.
 */
package app.ui.adapter

import android.view.ViewGroup
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.residential.ui.settings.widgets.ItemCardView
import event.UiEvent
import item.ItemCardModel
import listener.UiEventListener

class ItemCardAdapter : BaseAdapter<ItemCardAdapter.ItemViewHolder, ItemCardModel>() {
    inner class ItemViewHolder(val itemCardView: ItemCardView) :
        BaseAdapter<ItemViewHolder, ItemCardModel>.BaseViewHolder(itemCardView) {
        override fun bind(item: ItemCardModel) {
            itemCardView.bind(item, eventListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(ItemCardView(parent.context))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Binds directly on the card instead of through holder.bind, reading the item by position;
        // both paths pass the same listener.
        holder.itemCardView.bind(items[position], eventListener)
    }

    class NoOpEventListener : UiEventListener {
        override fun onEvent(event: UiEvent) {
            // no-op
        }
    }

    /**
     * Read on every bind, so a newly assigned listener reaches cards as they are next bound.
     */
    var eventListener: UiEventListener = NoOpEventListener()
}
