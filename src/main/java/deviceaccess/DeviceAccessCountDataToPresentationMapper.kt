package deviceaccess

import android.content.res.Resources
import com.zenlafen.plume.iguana.R

/** The number of devices that may use a network, as the screen writes it ("3 devices"). */
class DeviceAccessCountDataToPresentationMapper(private val resources: Resources) {
    fun toPresentation(count: Int): String = resources.getQuantityString(R.plurals.device_access_count, count, count)
}
