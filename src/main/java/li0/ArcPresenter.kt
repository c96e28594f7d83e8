package li0

import com.zenlafen.plume.presentation.deviceSpeedTest.ArcView

/**
 * Drives one speed gauge. It keeps the speed as measured, which may pass the
 * gauge's maximum (the arc itself stops at the maximum).
 */
class ArcPresenter(private val arcView: ArcView) {

    private var currentSpeed = 0f

    fun reset() {
        currentSpeed = 0f
        arcView.setValue(0f)
        arcView.setEndValue(0f)
        arcView.reset()
    }

    /** The gauge's labels: its start, two marks between, and its maximum. */
    fun setScale(first: Float, second: Float, third: Float, last: Float) =
        arcView.setScaleValues(first, second, third, last)

    fun showScale() = arcView.showTicks()

    /** Moves the gauge to [speed] (Mbps); with [jump] it is drawn there at once, else it sweeps there. */
    fun setSpeed(speed: Float, jump: Boolean) {
        currentSpeed = speed
        arcView.setEndValue(speed)
        if (jump) {
            arcView.setValue(arcView.endValue)
            arcView.invalidate()
        } else {
            arcView.animateToEndValue()
        }
    }

    fun getCurrentSpeed(): Float = currentSpeed

    /** The measured speed is past the gauge's maximum. */
    fun isAboveScale(): Boolean = currentSpeed > arcView.maxValue
}
