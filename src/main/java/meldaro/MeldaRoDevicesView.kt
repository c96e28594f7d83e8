package meldaro

import com.zenlafen.plume.data.model.entity.meldaro.MotionDevice

/** What the motion devices screen shows for its presenter. */
interface MeldaRoDevicesView {
    fun showDevices(devices: List<MotionDevice>)
    fun showSkeleton()
    fun hideSkeleton()
}
