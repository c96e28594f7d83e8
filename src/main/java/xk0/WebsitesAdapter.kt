/*
 * Keeps the current list and redraws every row whenever submit replaces it. Each row's button
 * hands its own site string to onRemove, and the presenter does the removal.
 */
package xk0

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenlafen.plume.iguana.R

/** The rows of a websites list, each with a button that removes its site ([onRemove]). */
class WebsitesAdapter(private val onRemove: (String) -> Unit) : RecyclerView.Adapter<WebsitesAdapter.ViewHolder>() {

    private var websites: List<String> = emptyList()

    fun submit(websites: List<String>) {
        this.websites = websites
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = websites.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_manage_website, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val website = websites[position]
        holder.name.text = website
        // The listener is set again on each bind, because a recycled holder would otherwise remove
        // the site it showed before.
        holder.remove.setOnClickListener { onRemove(website) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.websiteName)
        val remove: View = view.findViewById(R.id.removeWebsite)
    }
}
