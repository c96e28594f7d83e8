/*
 * Shows a list of passwords, each with its zone and a radio button marking the chosen one, and
 * reports taps. Each holder binds one Wpa3PasswordUiModel into the inflated row, and a tap passes
 * that row's password to the listener set through setOnPasswordToggleListener. Submitted lists are
 * diffed with DIFF.
 */
package passwordlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import resources.R

/** A password row: its key, its zone, and whether it is the one chosen. */
data class Wpa3PasswordUiModel(val id: Int, val password: String?, val zone: String, val isSelected: Boolean)

/** The passwords to choose from; a tap on a row hands its password to the toggle listener. */
open class Wpa3PasswordListAdapter :
    ListAdapter<Wpa3PasswordUiModel, Wpa3PasswordListAdapter.PasswordViewHolder>(DIFF) {

    /**
     * A no-op until a listener is set. Click lambdas read this field at tap time, so a later set
     * also applies to rows already bound.
     */
    private var onPasswordToggle: (String) -> Unit = {}

    fun setOnPasswordToggleListener(listener: (String) -> Unit) {
        onPasswordToggle = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PasswordViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_wpa3_password, parent, false)
    )

    override fun onBindViewHolder(holder: PasswordViewHolder, position: Int) = holder.bind(getItem(position))

    inner class PasswordViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val password: TextView = view.findViewById(R.id.wpa3_password_item_password)
        private val zone: TextView = view.findViewById(R.id.wpa3_password_item_zone)
        private val selected: RadioButton = view.findViewById(R.id.wpa3_password_item_selected)

        fun bind(item: Wpa3PasswordUiModel) {
            password.text = item.password
            zone.text = item.zone
            selected.isChecked = item.isSelected
            // A row with a null password ignores taps. The listener is set again on each bind
            // because holders are reused.
            itemView.setOnClickListener { item.password?.let(onPasswordToggle) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Wpa3PasswordUiModel>() {
            // Rows match by id, so a changed password or selection updates the same row.
            override fun areItemsTheSame(oldItem: Wpa3PasswordUiModel, newItem: Wpa3PasswordUiModel) = oldItem.id == newItem.id
            // Data-class equality covers all four fields, so toggling isSelected rebinds the row.
            override fun areContentsTheSame(oldItem: Wpa3PasswordUiModel, newItem: Wpa3PasswordUiModel) = oldItem == newItem
        }
    }
}
