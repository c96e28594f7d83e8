package meldaro

/** What the motion settings screen shows for its presenter. */
interface MeldaRoSettingsView {
    fun showMotionDetectionState(isOn: Boolean)
    fun bindMotionDetectionSwitch(isChecked: Boolean)
    fun showHomeSettings(availableInDm: Boolean)
    fun setSensitivity(sensitivityRes: Int?, petSizeRes: Int?)
    fun setPendingState(isPending: Boolean)
    fun showSkeleton()
    fun hideSkeleton()
}
