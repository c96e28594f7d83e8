package app.core.base.ui.devices

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenlafen.plume.iguana.R

/**
 * The app's device icons, each drawable named `ic_device_...`, a cell each with
 * the icon and its name (without the prefix), in the order of their names.
 */
class DeviceAdapter(context: Context) : RecyclerView.Adapter<DeviceAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    /** The icons' names and drawables. */
    val icons: List<Pair<String, Int>> = R.drawable::class.java.fields
        .filter { it.name.startsWith(PREFIX) && it.type == Int::class.javaPrimitiveType }
        .map { it.name.removePrefix(PREFIX) to it.getInt(null) }
        .sortedBy { it.first }

    override fun getItemCount() = icons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(inflater.inflate(R.layout.item_device_grid, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (name, drawable) = icons[position]
        holder.icon.setImageResource(drawable)
        holder.name.text = name
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.deviceGridIcon)
        val name: TextView = view.findViewById(R.id.deviceGridName)
    }

    private companion object {
        const val PREFIX = "ic_device_"
    }
}
