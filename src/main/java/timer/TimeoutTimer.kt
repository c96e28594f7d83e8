package timer

import android.os.CountDownTimer
import com.galdenix.common.timer.TickInterval

/**
 * Counts down on the main thread: every [TickInterval] it hands on the milliseconds left, and at
 * the end it runs onFinish. Starting again stops the countdown under way.
 */
class TimeoutTimer {

    private var countDownTimer: CountDownTimer? = null

    fun start(countdownTime: Int, interval: TickInterval, onTick: (Long) -> Unit, onFinish: () -> Unit) {
        cancel()
        countDownTimer = object : CountDownTimer(countdownTime.toLong(), interval.millis) {
            override fun onTick(millisUntilFinished: Long) = onTick(millisUntilFinished)

            override fun onFinish() = onFinish()
        }.start()
    }

    fun cancel() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
