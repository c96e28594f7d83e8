/*
 * Shows live motion as a scrolling line plot above a device list, and switches the plot fill and
 * the nearby panels between an active look and a no-motion look. Callers push samples through
 * addSample into MotionSeries, a fixed 120-value window that a Redrawer repaints while it runs;
 * startRedrawing, pauseRedrawing and stopRedrawing drive that loop. Device data goes to
 * LiveMotionDeviceListAdapter through setDevices and addMotion, and the adapter's callback passes
 * a motion value to updateFillState. updateFillState edits the same formatter the plot draws with.
 */
package com.zenlafen.plume.presentation.meldaro.livemotion

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.androidplot.Plot
import com.androidplot.PlotListener
import com.androidplot.util.Redrawer
import com.androidplot.xy.BoundaryMode
import com.androidplot.xy.LineAndPointFormatter
import com.androidplot.xy.XYPlot
import com.androidplot.xy.XYSeries
import com.zenlafen.plume.ViewIds
import com.zenlafen.plume.data.model.entity.MeldaRo
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.extensions.hide
import com.zenlafen.plume.presentation.extensions.show
import java.util.concurrent.locks.ReentrantReadWriteLock

class LiveMotionGraph : ConstraintLayout {
    private lateinit var redrawer: Redrawer
    private lateinit var deviceListAdapter: LiveMotionDeviceListAdapter

    enum class ScaleMode {
        NORMAL,
        SCALED
    }

    companion object Defaults {

        // fixed range of +/- 1
        private const val N_GRAPH_RANGE = 1
    }

    /**
     * Series of motion samples drawn on the plot.
     */
    class MotionSeries : PlotListener, XYSeries {
        companion object SeriesDefaults {

            // the number of samples (total population) within the bounds of the graph.
            internal const val N_SAMPLES = 120
        }

        // internal list of samples to display on the graph
        val samples: MutableList<Float> = ArrayList()
        /**
         * addSample takes the write lock, while the read lock is taken in onBeforeDraw and
         * released in onAfterDraw. That way a new sample cannot shift the list while the plot
         * reads it. The two draw callbacks must stay paired, or the read lock is left held.
         */
        val samplesLock = ReentrantReadWriteLock()

        /**
         * Prefilling with zeros keeps size() at N_SAMPLES from the start, so addSample can always
         * drop index 0, and the plot begins as a flat line.
         */
        init {
            (0 until N_SAMPLES).forEach { samples.add(0f) }
        }

        /**
         * Slides the window by dropping the oldest sample at index 0 and appending the new one.
         * The size stays at 120, and the newest value always sits at x = 119, the right edge.
         */
        fun addSample(sample: Float) {
            samplesLock.writeLock().lock()
            samples.removeAt(0)
            samples.add(sample)
            samplesLock.writeLock().unlock()
        }

        override fun onAfterDraw(plot: Plot<*, *, *, *, *>?, cavas: Canvas?) {
            samplesLock.readLock().unlock()
        }

        override fun onBeforeDraw(plot: Plot<*, *, *, *, *>?, cavas: Canvas?) {
            samplesLock.readLock().lock()
        }

        override fun size(): Int = samples.size

        override fun getX(i: Int): Int = i

        override fun getY(i: Int): Float = samples[i]

        override fun getTitle(): String = ""
    }

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    /**
     * Kotlin runs this initializer after the super call and before each secondary constructor
     * body, so motionSeries already exists when initView adds it to the plot.
     */
    private var motionSeries =
        MotionSeries()

    private val scaleMode: ScaleMode = ScaleMode.SCALED

    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_live_motion_graph, this)

        // Fixed boundaries stop the y-axis from rescaling to the data, so samples beyond ±1 fall
        // outside the drawn range.
        findViewById<XYPlot>(ViewIds.plot).setRangeBoundaries(
            -N_GRAPH_RANGE,
            N_GRAPH_RANGE,
            BoundaryMode.FIXED
        )

        // colors and gradient used to fill the plot
        val freezeColor: Int = ContextCompat.getColor(context, R.color.freeze)
        val malibuColor = ContextCompat.getColor(context, R.color.malibu)
        val noMotionColor = ContextCompat.getColor(context, R.color.live_graph_no_motion)
        val activeGradient = LinearGradient(
            0f, 200f, 0f, 947.699951f,
            ContextCompat.getColor(context, R.color.seaweed),
            ContextCompat.getColor(context, R.color.malibu),
            Shader.TileMode.MIRROR
        )

        // create a formatter to use for drawing a series using
        // LineAndPointRenderer:
        val formatter = LineAndPointFormatter(
            ContextCompat.getColor(context, R.color.transparent),
            null,
            noMotionColor,
            null
        )

        // add a new series' to the xyplot:
        findViewById<XYPlot>(ViewIds.plot).addSeries(motionSeries, formatter)

        // The redrawer is created without starting, so nothing repaints until startRedrawing is
        // called; 300 is its maximum refresh rate.
        redrawer = Redrawer(findViewById<XYPlot>(ViewIds.plot), 300f, false)

        // The lambda captures this formatter, so updateFillState changes the fill of the series
        // already on the plot in place.
        deviceListAdapter = LiveMotionDeviceListAdapter { motionValue: Int ->
            updateFillState(
                motionValue,
                formatter,
                activeGradient,
                malibuColor,
                noMotionColor
            )
        }
        findViewById<RecyclerView>(ViewIds.deviceList).adapter = deviceListAdapter
        // Disable change animations on device cells.
        (findViewById<RecyclerView>(ViewIds.deviceList).itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false
    }

    fun stopRedrawing() {
        redrawer.finish()
    }

    fun pauseRedrawing() {
        redrawer.pause()
    }

    fun startRedrawing() {
        redrawer.start()
    }

    /**
     * Reads the adapter back from the RecyclerView and casts it; this is the same
     * deviceListAdapter that initView set.
     */
    fun clearDeviceList() {
        (findViewById<RecyclerView>(ViewIds.deviceList)
            .adapter as LiveMotionDeviceListAdapter).clear()
    }

    fun setDevices(deviceList: List<DeviceItem>) {
        deviceListAdapter.setDevices(deviceList)
    }

    fun addMotion(motion: MeldaRo) {
        deviceListAdapter.addMotion(motion)
    }

    fun addSample(sample: Float) {
        motionSeries.addSample(sample)
    }

    private fun updateFillState(
        motionValue: Int,
        fmt: LineAndPointFormatter,
        activeGradient: LinearGradient,
        activeColor: Int,
        inactiveColor: Int
    ) {

        // Zero means no motion. The fill drops the gradient for a flat inactive color, and the
        // device list gives way to either recent device names or the empty state.
        if (motionValue == 0) {
            fmt.getFillPaint().setShader(null)
            fmt.getFillPaint().setColor(inactiveColor)
            findViewById<ConstraintLayout>(ViewIds.deviceListEmptyState)
                .show()

            val devices = deviceListAdapter.devices
            if (devices.isNotEmpty()) {
                with(StringBuilder()) {
                    // Shows at most the first three names, separated by newlines with none at the
                    // end. Devices A, B, C, D give "A\nB\nC", and A, B give "A\nB" because index 1
                    // is the last.
                    for (index in 0..2) {
                        if (devices.size > index) {
                            append(devices[index].name)
                            if (index < devices.size - 1 && index != 2) {
                                append("\n")
                            }
                        }
                    }
                    findViewById<TextView>(ViewIds.mostRecentDevicesList)
                        .text = this.toString()
                    findViewById<ConstraintLayout>(ViewIds.mostRecentDevicesState)
                        .show()
                    findViewById<ConstraintLayout>(ViewIds.deviceListEmptyState)
                        .hide()
                }
            } else {
                findViewById<ConstraintLayout>(ViewIds.deviceListEmptyState)
                    .show()
                findViewById<ConstraintLayout>(ViewIds.mostRecentDevicesState)
                    .hide()
            }
            findViewById<RecyclerView>(ViewIds.deviceList)
                .hide()
        } else {
            // Any non-zero value switches the fill to the gradient and shows the live device list,
            // hiding both the empty panel and the recent-device panel.
            fmt.getFillPaint().setShader(activeGradient)
            fmt.getFillPaint().setColor(activeColor)
            findViewById<ConstraintLayout>(ViewIds.deviceListEmptyState)
                .hide()
            findViewById<ConstraintLayout>(ViewIds.mostRecentDevicesState)
                .hide()
            findViewById<RecyclerView>(ViewIds.deviceList)
                .show()
        }
    }
}
