package motionpresentation

/**
 * Receives the clicks of the motion device count view: the information button shows the info
 * dialog, the title, subtitle and edit button open the motion device list.
 */
interface MotionViewCountCallback {
    fun showInfoDialog()
    fun setupResultListener()

    fun onMotionInformationClicked() = showInfoDialog()

    fun onDorviRenClicked() = setupResultListener()
}
