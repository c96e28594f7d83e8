/*
 * Custom layout that shows a live motion graph above a list of motion sources. Samples passed to
 * addSample shift a fixed window of 120 points, which the plot draws; a Redrawer repaints the plot
 * once startRedrawer is called. A motion-state callback from the adapter switches the graph's fill
 * between a gradient and a flat colour. The same callback shows or hides the active list, the
 * most-recent summary and the empty state. Child views are looked up lazily, so they resolve only
 * after initView has inflated the layout during construction.
 */
package com.zenlafen.plume.presentation.meldaro.livemotion

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.androidplot.Plot
import com.androidplot.PlotListener
import com.androidplot.util.Redrawer
import com.androidplot.xy.BoundaryMode
import com.androidplot.xy.LineAndPointFormatter
import com.androidplot.xy.XYPlot
import com.androidplot.xy.XYSeries
import com.zenlafen.plume.data.model.entity.MeldaRo
import com.zenlafen.plume.domain.entity.motion.MotionSource
import com.zenlafen.plume.iguana.R

import fm0.LiveMotionDelegate
import fm0.MotionAdapter

import java.util.concurrent.locks.ReentrantReadWriteLock

import b0.ColorResources
import ti0.hide
import ti0.show
import ui0.MotionSourceFormatter

class LiveMotionGraphView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Each lookup runs on first access; every access comes after the inflate in initView, so none
     * of these finds a missing view.
     */
    private val deviceList by lazy { findViewById<RecyclerView>(R.id.device_list) }
    private val deviceListEmptyState by lazy { findViewById<View>(R.id.mms_empty_state) }
    private val activeMotionSourcesRoom by lazy { findViewById<TextView>(R.id.mmdl_room) }
    private val activeMotionSourcesRoomLayout by lazy { findViewById<View>(R.id.active_motion_source_parent) }
    private val mostRecentDevicesState by lazy { findViewById<View>(R.id.mrms_empty_state) }
    private val mostRecentDevicesList by lazy { findViewById<TextView>(R.id.mrmdl) }
    private val plot by lazy { findViewById<XYPlot>(R.id.graph) }

    /**
     * Created before init runs, because property initializers and init blocks run in declaration
     * order.
     */
    private val series = MotionSeries()

    private lateinit var redrawer: Redrawer
    private lateinit var adapter: MotionAdapter

    /**
     * The device list and its room header are always shown or hidden together.
     */
    private fun setActiveMotionSourcesViewsTo(visibility: Int) {
        deviceList.visibility = visibility
        activeMotionSourcesRoomLayout.visibility = visibility
    }

    fun addSample(sample: Float) = series.pushSample(sample)

    fun addMotion(motion: MeldaRo) {
        // Motions whose location is "nomotion" are dropped before they reach the adapter.
        if (motion.location == "nomotion") return
        adapter.add(motion)
    }

    fun clearDevices() {
        adapter.clear()
        adapter.refresh()
    }

    // The delegate is not used by this view.
    fun setLiveMotionDelegate(delegate: LiveMotionDelegate) {
    }

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_live_motion_graph, this)

        // Keeps the y-axis fixed at -1 to 1 instead of scaling it to the samples.
        plot.setRangeBoundaries(-1, 1, BoundaryMode.FIXED)
        val motionFillColor = ColorResources.getColor(context, R.color.malibu)
        val noMotionFillColor = ColorResources.getColor(context, R.color.live_graph_no_motion)
        // Both x values are 0, so the colour changes only along y between 200 and 947.7. Mirror
        // mode reflects the gradient outside that span.
        val shader = LinearGradient(
            0f,
            200f,
            0f,
            947.7f,
            ColorResources.getColor(context, R.color.seaweed),
            ColorResources.getColor(context, R.color.malibu),
            Shader.TileMode.MIRROR
        )
        // The line colour is transparent and there are no vertices or labels, so only the filled
        // area under the series shows.
        val formatter = LineAndPointFormatter(
            ColorResources.getColor(context, R.color.transparent),
            null, noMotionFillColor, null
        )
        plot.addSeries(series, formatter)
        // Caps redraws at 300 per second and does not start at once; the plot stays static until
        // startRedrawer is called.
        redrawer = Redrawer(plot, 300f, false)

        // A motion state of 0 means no motion, any other value means motion.
        adapter = MotionAdapter { motionState ->
            if (motionState != 0) {
                // These paint changes take effect on the next redraw; nothing else forces the plot
                // to refresh.
                formatter.fillPaint.shader = shader
                formatter.fillPaint.color = motionFillColor
                activeMotionSourcesRoom.text = MotionSourceFormatter.summarize(adapter.getActiveSources())
                deviceListEmptyState.hide()
                mostRecentDevicesState.hide()
                setActiveMotionSourcesViewsTo(View.VISIBLE)
            } else {
                formatter.fillPaint.shader = null
                formatter.fillPaint.color = noMotionFillColor
                deviceListEmptyState.show()
                setActiveMotionSourcesViewsTo(View.INVISIBLE)
                // The most-recent sources are read only after clear(), and the branch below shows
                // either their summary or the empty state, never both.
                adapter.clear()
                val mostRecentMotionSources = adapter.getMostRecentSources()
                if (mostRecentMotionSources.isNotEmpty()) {
                    mostRecentDevicesList.text = MotionSourceFormatter.summarize(mostRecentMotionSources, true)
                    mostRecentDevicesState.show()
                    deviceListEmptyState.hide()
                } else {
                    deviceListEmptyState.show()
                    mostRecentDevicesState.hide()
                }
                deviceList.hide()
            }
        }
        // The cast throws if the RecyclerView's animator is not a SimpleItemAnimator. Turning off
        // change animations stops updated rows from cross-fading.
        deviceList.adapter = adapter
        (deviceList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    fun setMotionSources(sources: List<MotionSource>) = adapter.setSources(sources)

    /**
     * Each redrawer control may only be called after initView has assigned redrawer.
     */
    fun startRedrawer() = redrawer.start()

    fun pauseRedrawer() = redrawer.pause()

    fun stopRedrawer() = redrawer.finish()

    /**
     * Keeps a sliding window of 120 samples whose x is the index, with the newest at 119. For
     * example, pushing 0.5 drops index 0, moves the previous newest to 118 and puts 0.5 at 119.
     */
    private class MotionSeries : XYSeries, PlotListener {

        private val values = mutableListOf<Float>()
        private val lock = ReentrantReadWriteLock()

        init {
            // Pre-filling keeps the size constant from the start and gives removeAt(0) an element
            // to remove on the first push.
            for (i: Int in 0 until 120) values.add(0F)
        }

        fun pushSample(sample: Float) {
            // The write lock makes the remove-and-add one step with respect to readers holding the
            // read lock.
            lock.writeLock().lock()
            values.removeAt(0)
            values.add(sample)
            lock.writeLock().unlock()
        }

        override fun size() = values.size
        override fun getTitle() = ""
        override fun getX(index: Int) = index
        override fun getY(index: Int) = values[index]
        // Releases the read lock that onBeforeDraw took, so the two calls must always come in
        // pairs.
        override fun onAfterDraw(plot: Plot<*, *, *, *, *>?, canvas: Canvas?) =
            lock.readLock().unlock()

        override fun onBeforeDraw(plot: Plot<*, *, *, *, *>?, canvas: Canvas?) =
            lock.readLock().lock()
    }
}
