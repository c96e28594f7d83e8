/*
 * Shows a list of (drawable resource id, name) pairs as RecyclerView rows. onCreateViewHolder
 * inflates the item layout and IconViewHolder keeps its image and text views. onBindViewHolder
 * then fills them from the pair at each position.
 */
package debugui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenlafen.plume.iguana.R

/** The grid of device icons: each drawable with its resource name under it. */
class DeviceIconsAdapter(private val icons: List<Pair<Int, String>>) : RecyclerView.Adapter<DeviceIconsAdapter.IconViewHolder>() {

    class IconViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.device_icon_image)
        val name: TextView = view.findViewById(R.id.device_icon_name)
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        IconViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_debug_device_icon, parent, false))

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        // The pair's first value is set as an image resource, so it must be a drawable id.
        val (drawable, name) = icons[position]
        holder.icon.setImageResource(drawable)
        holder.name.text = name
    }

    override fun getItemCount() = icons.size
}
