package li0

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import com.zenlafen.plume.iguana.R
import java.util.Locale

/**
 * One speed's result under a gauge (the `speed_results` or
 * `isp_speed_results` layout): the speed in Mbps, a line telling its step of the test, and a
 * mark when the speed is past the gauge's maximum. A speed being measured pulses.
 */
class SpeedResultView(private val view: View) {

    private val speedText: TextView = view.findViewById(R.id.speed_result_value)
    private val statusText: TextView = view.findViewById(R.id.speed_result_status)
    private val aboveScale: View = view.findViewById(R.id.speed_result_above_scale)
    private var pulse: ValueAnimator? = null

    fun setTesting(testing: Boolean) {
        view.alpha = if (testing) 1f else 0.9f
    }

    fun setSpeed(speed: Double) {
        speedText.text = String.format(Locale.getDefault(), "%.1f", speed)
    }

    fun getSpeedText(): CharSequence = speedText.text

    fun reset() {
        speedText.text = "0.0"
        hideAboveScale()
    }

    fun startAnimation() {
        pulse = ObjectAnimator.ofFloat(speedText, View.ALPHA, 1f, 0.4f).apply {
            duration = 600
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    fun stopAnimation() {
        pulse?.cancel()
        pulse = null
        speedText.alpha = 1f
    }

    fun showIdle() = status(R.string.speed_test_status_idle)

    fun showQueued() = status(R.string.speed_test_status_queued)

    fun showWaiting() = status(R.string.speed_test_status_waiting)

    fun showPending() = status(R.string.speed_test_status_pending)

    fun showActive() = status(R.string.speed_test_status_active)

    /** The speed stands as measured: no step line. */
    fun showResult() {
        statusText.visibility = View.GONE
    }

    fun showAboveScale() {
        aboveScale.visibility = View.VISIBLE
    }

    fun hideAboveScale() {
        aboveScale.visibility = View.GONE
    }

    private fun status(textRes: Int) {
        statusText.setText(textRes)
        statusText.visibility = View.VISIBLE
    }
}
