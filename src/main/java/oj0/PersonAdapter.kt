/*
 * updatePeople swaps in a new list and redraws every row. Each bind then reads the name, the
 * selected mark and the click target from the person at that position.
 */
package oj0

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.util.filestack.UserImageProcessor
import com.zenlafen.plume.domain.entity.person.PersonUiModel
import com.zenlafen.plume.iguana.R

/**
 * The people row of the more-settings screen: one item per person, marked while the person's
 * home/away notifications are on; a tap hands the person to [onPersonClicked].
 */
class PersonAdapter(
    private val userImageProcessor: UserImageProcessor,
    private val onPersonClicked: (PersonUiModel) -> Unit,
) : RecyclerView.Adapter<PersonAdapter.PersonViewHolder>() {

    private var people: List<PersonUiModel> = emptyList()

    fun updatePeople(people: List<PersonUiModel>) {
        this.people = people
        // The whole list is rebound, whatever changed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = people.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PersonViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_more_settings_person, parent, false)
    )

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        val person = people[position]
        holder.name.text = person.name
        // A null flag leaves the row unselected.
        holder.itemView.isSelected = person.homeAwayNotification == true
        // Set again on every bind, so a recycled view reports the person it now shows.
        holder.itemView.setOnClickListener { onPersonClicked(person) }
    }

    class PersonViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.more_settings_person_name)
    }
}
