package com.galdenix.widget.item

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A list of items, each shown by the row that [viewHolderFactory] makes; an item changes when it is no longer equal. */
class ItemsListAdapter(
    private val viewHolderFactory: (ViewGroup, Int) -> ItemViewHolder<*>
) : ListAdapter<Any, ItemsListAdapter.ItemViewHolder<*>>(SameItems) {

    /** A row of the list: it shows the item given. */
    abstract class ItemViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: T)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> = viewHolderFactory(parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ItemViewHolder<*>, position: Int) =
        (holder as ItemViewHolder<Any>).bind(getItem(position))

    private object SameItems : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
