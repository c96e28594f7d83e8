/*
 * Shows as many identical device icons as HomeFreezeBannerState.updateViews puts in deviceCount.
 * No device data is bound, so every row is the same fixed-size image.
 */
package freezeui

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenlafen.plume.iguana.R

/** The row of device icons on the home freeze banner: one per device the freeze pauses. */
class HomeFreezeDeviceAdapter : RecyclerView.Adapter<HomeFreezeDeviceAdapter.Holder>() {

    class Holder(val icon: ImageView) : RecyclerView.ViewHolder(icon)

    /**
     * Any change reloads the whole row. A count of zero shows no icons.
     */
    var deviceCount: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = deviceCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Each icon is a square as wide as this dimension resource and is built in code, with no
        // layout file.
        val size = parent.resources.getDimensionPixelSize(R.dimen.home_freeze_device_icon_size)
        return Holder(ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            setImageResource(R.drawable.ic_home_freeze_device)
        })
    }

    /**
     * There is nothing to bind because every icon looks the same.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) = Unit
}
