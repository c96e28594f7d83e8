package motion

/** The motion sensitivity screen, as its presenter drives it. */
interface MotionSensitivityView {
    fun bindSettings(sensitivityResId: Int, petmodeResId: Int)
    fun updateLargestPetState(sensitivityResId: Int)
    fun showSkeleton()
    fun hideSkeleton()
}
