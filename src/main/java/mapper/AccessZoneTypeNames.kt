package mapper

import androidx.annotation.StringRes
import com.zenlafen.plume.domain.entity.device.AccessZone
import com.zenlafen.plume.iguana.R

/** The name that the screens show for each access zone type. */
object AccessZoneTypeNames {

    @StringRes
    fun getNameRes(type: AccessZone.Type): Int = when (type) {
        AccessZone.Type.HOME -> R.string.home
        AccessZone.Type.GUEST -> R.string.guest
        AccessZone.Type.INTERNET_ONLY -> R.string.internet_only
    }
}
