/*
 * Lists people as rows with a name and a checkbox. A tap reports the person's id and opposite
 * choice back through the callback. A row changes only when a new list is submitted and the diff
 * callback finds the person changed.
 */
package c20

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenlafen.plume.iguana.R
import e20.FreezePersonUiModel

/** The person cells; a tap on a cell hands its id and new choice to [onPersonSelected]. */
class PersonAdapter(
    private val onPersonSelected: (String, Boolean) -> Unit
) : ListAdapter<FreezePersonUiModel, PersonAdapter.PersonViewHolder>(DIFF) {

    /**
     * Inflates without attaching, since the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PersonViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_location_freeze_person, parent, false)
    )

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) = holder.bind(getItem(position))

    inner class PersonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.location_freeze_person_name)
        private val selected: CheckBox = view.findViewById(R.id.location_freeze_person_checkbox)

        // Called again each time a row is reused, so the name, checkbox and click listener always
        // belong to the current person.
        fun bind(person: FreezePersonUiModel) {
            name.text = person.name
            selected.isChecked = person.isSelected
            // The adapter does not flip the checkbox itself. For example, tapping a selected
            // person reports (id, false), and the box clears only once a list with isSelected
            // false arrives.
            itemView.setOnClickListener { onPersonSelected(person.id, !person.isSelected) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<FreezePersonUiModel>() {
            // Rows are matched by id, so a person keeps their row across updates.
            override fun areItemsTheSame(oldItem: FreezePersonUiModel, newItem: FreezePersonUiModel) = oldItem.id == newItem.id
            // A matched person whose fields differ under equals, such as a flipped isSelected, is
            // rebound in place.
            override fun areContentsTheSame(oldItem: FreezePersonUiModel, newItem: FreezePersonUiModel) = oldItem == newItem
        }
    }
}
