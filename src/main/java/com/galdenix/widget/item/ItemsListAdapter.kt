package com.galdenix.widget.item

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A row of an [ItemsListAdapter]: it shows the item given. */
abstract class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: Any)
}

/** A list of items, each shown by the row that [viewHolderFactory] makes; an item changes when it is no longer equal. */
class ItemsListAdapter(
    private val viewHolderFactory: (ViewGroup, Int) -> ItemViewHolder
) : ListAdapter<Any, ItemViewHolder>(SameItems) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder = viewHolderFactory(parent, viewType)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(getItem(position))

    private object SameItems : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
