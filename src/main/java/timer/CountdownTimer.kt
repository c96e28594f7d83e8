package timer

import android.os.CountDownTimer

/** How often a countdown reports the time left. */
enum class TickFrequency(val intervalMillis: Long) {
    TICK_FREQUENCY_LOW(1_000L),
    TICK_FREQUENCY_HIGH(50L),
}

/**
 * Counts down on the main thread: at each tick of the chosen [TickFrequency] it hands on the
 * milliseconds left, at the end it runs the finish. Starting again stops the countdown under way.
 */
class CountdownTimer {

    private var countDownTimer: CountDownTimer? = null

    fun start(
        totalCountdownTimeInSeconds: Long,
        frequency: TickFrequency,
        onCountDownTicked: (Long) -> Unit,
        onCountdownFinished: () -> Unit,
    ) {
        cancel()
        countDownTimer = object : CountDownTimer(totalCountdownTimeInSeconds * 1_000L, frequency.intervalMillis) {
            override fun onTick(millisUntilFinished: Long) = onCountDownTicked(millisUntilFinished)

            override fun onFinish() = onCountdownFinished()
        }.start()
    }

    fun cancel() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
