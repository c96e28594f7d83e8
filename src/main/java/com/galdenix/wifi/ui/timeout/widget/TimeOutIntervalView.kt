/*
 * A horizontal row inflated from view_timeout_interval whose buttons step the interval by 15
 * minutes. Every change, whether from a button or from code, goes through setTimeIntervalMinutes,
 * which clamps the value and redraws the text, so the text always matches timeIntervalMinutes.
 */
package com.galdenix.wifi.ui.timeout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.zenlafen.plume.iguana.R

/**
 * The length of a timeout in minutes, in steps of [STEP_MINUTES] between [STEP_MINUTES] and
 * [MAX_MINUTES], with a button to shorten and one to lengthen it.
 */
class TimeOutIntervalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var timeIntervalMinutes: Int = STEP_MINUTES
        private set

    private val valueView: TextView

    init {
        orientation = HORIZONTAL
        inflate(context, R.layout.view_timeout_interval, this)
        valueView = findViewById(R.id.timeout_interval_value)
        findViewById<TextView>(R.id.timeout_interval_decrease).setOnClickListener {
            setTimeIntervalMinutes(timeIntervalMinutes - STEP_MINUTES)
        }
        findViewById<TextView>(R.id.timeout_interval_increase).setOnClickListener {
            setTimeIntervalMinutes(timeIntervalMinutes + STEP_MINUTES)
        }
        // Runs once to show the starting 15 minutes, so valueView must be assigned before this
        // call.
        setTimeIntervalMinutes(timeIntervalMinutes)
    }

    fun setTimeIntervalMinutes(minutes: Int) {
        // Out-of-range values are clamped rather than rejected: 0 becomes 15, 1500 becomes 1440,
        // and decrease at 15 stays at 15. A value between steps, such as 20, is kept.
        timeIntervalMinutes = minutes.coerceIn(STEP_MINUTES, MAX_MINUTES)
        valueView.text = context.getString(R.string.timeout_settings_interval_minutes, timeIntervalMinutes)
    }

    companion object {
        const val STEP_MINUTES = 15
        const val MAX_MINUTES = 24 * 60
    }
}
