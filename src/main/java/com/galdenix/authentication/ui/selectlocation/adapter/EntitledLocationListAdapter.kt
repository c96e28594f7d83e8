/*
 * RecyclerView ListAdapter over EntitledLocationUiModel. Each submitted list is diffed against the
 * current one by id and then by equality, and each row is a single TextView.
 */
package com.galdenix.authentication.ui.selectlocation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenlafen.plume.iguana.R
import locationmodel.EntitledLocationUiModel

/** The locations to choose from, by name; a tap hands the row's location to [onLocationSelected]. */
class EntitledLocationListAdapter :
    ListAdapter<EntitledLocationUiModel, EntitledLocationListAdapter.ViewHolder>(Diff) {

    /**
     * Starts as a no-op. Click listeners read this property when the click happens, so replacing
     * it affects every row, including rows already bound.
     */
    var onLocationSelected: (EntitledLocationUiModel) -> Unit = {}

    /**
     * The item layout's root must be a TextView, or the cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_entitled_location, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val location = getItem(position)
        holder.name.text = location.name
        // The listener is set again on every bind, so a recycled row reports the location it now
        // shows.
        holder.name.setOnClickListener { onLocationSelected(location) }
    }

    class ViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    private object Diff : DiffUtil.ItemCallback<EntitledLocationUiModel>() {
        /**
         * Identity is the id, so a renamed location updates its row in place. Contents compare
         * with equals.
         */
        override fun areItemsTheSame(oldItem: EntitledLocationUiModel, newItem: EntitledLocationUiModel) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: EntitledLocationUiModel, newItem: EntitledLocationUiModel) = oldItem == newItem
    }
}
