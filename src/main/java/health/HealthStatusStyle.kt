package health

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.zenlafen.plume.domain.entity.node.Health
import mapping.DeviceHealthStatus

/** How a pod's health shows on its button: the same text and colours as a device's health. */
object HealthStatusStyle {

    @StringRes
    fun textOf(status: Health.Status): Int = DeviceHealthStatus.labelRes(status)

    @ColorRes
    fun colorOf(status: Health.Status): Int = DeviceHealthStatus.textColorRes(status)

    @ColorRes
    fun strokeOf(status: Health.Status): Int = DeviceHealthStatus.strokeColorRes(status)
}
