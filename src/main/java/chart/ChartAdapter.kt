/*
 * Keeps the chart's settings in fields that setData, addBarStatus and setSize each replace before
 * redrawing every bar and placing the badges again, so any order of these calls leaves bars and
 * badges in step. Bars share the width evenly and scale to the height against maxValue, and
 * positions outside start..end draw as empty bars.
 */
package chart

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenlafen.plume.data.model.entity.Chart
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.ispSpeedTest.BarGraphPagerAdapter
import com.zenlafen.plume.presentation.view.SpeedsChartMinMaxLayer
import com.zenlafen.plume.presentation.view.speedschart.ChartPeriod

/**
 * The bars of a speeds chart, one per test of the period, as high as the test's speed against the
 * chart's scale; the lowest and highest bars place the chart's min and max badges. While a test
 * runs (ACTIVE) one more, empty bar stands for it at the end.
 */
class ChartAdapter : RecyclerView.Adapter<ChartAdapter.BarHolder>() {

    class BarHolder(val bar: View) : RecyclerView.ViewHolder(bar)

    private var entries: List<Chart> = emptyList()
    private var period = ChartPeriod.DAY
    private var start = 0
    /**
     * With start 0, an end of -1 shows no bar until setData gives the range.
     */
    private var end = -1
    private var isDownload = true
    private var maxValue = 1
    private var minMaxLayer: SpeedsChartMinMaxLayer? = null
    private var barStatus = BarGraphPagerAdapter.SpeedTestStatus.INACTIVE
    /**
     * Zero until setSize, so every bar is empty and zero wide before then.
     */
    private var width = 0
    private var height = 0

    fun setData(
        chartList: List<Chart>?, period: ChartPeriod, start: Int, end: Int, isDownload: Boolean,
        maxValue: Int, minMaxLayer: SpeedsChartMinMaxLayer?, barStatus: BarGraphPagerAdapter.SpeedTestStatus
    ) {
        this.entries = chartList.orEmpty()
        this.period = period
        this.start = start
        this.end = end
        this.isDownload = isDownload
        // At least 1, so barHeight never divides by zero.
        this.maxValue = maxValue.coerceAtLeast(1)
        this.minMaxLayer = minMaxLayer
        this.barStatus = barStatus
        notifyDataSetChanged()
        placeBadges()
    }

    fun addBarStatus(barStatus: BarGraphPagerAdapter.SpeedTestStatus) {
        this.barStatus = barStatus
        notifyDataSetChanged()
        placeBadges()
    }

    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
        notifyDataSetChanged()
        placeBadges()
    }

    /**
     * The extra bar for a running test shows only on the day chart.
     */
    override fun getItemCount(): Int =
        entries.size + if (barStatus == BarGraphPagerAdapter.SpeedTestStatus.ACTIVE && period == ChartPeriod.DAY) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BarHolder {
        val bar = View(parent.context)
        bar.layoutParams = RecyclerView.LayoutParams(0, 0)
        return BarHolder(bar)
    }

    /**
     * The extra bar past the entries reads as speed 0, so it draws empty.
     */
    private fun speedAt(position: Int): Float =
        entries.getOrNull(position)?.let { if (isDownload) it.download else it.upload } ?: 0f

    /**
     * For example, height 200, speed 50 and maxValue 100 give 100, and a speed above maxValue is
     * held at 200.
     */
    private fun barHeight(speed: Float): Int = (height * speed / maxValue).toInt().coerceIn(0, height)

    override fun onBindViewHolder(holder: BarHolder, position: Int) {
        // Integer division: width 1000 over 24 bars gives 41 each, leaving 16 unused.
        val barWidth = if (itemCount == 0) 0 else width / itemCount
        val shown = position in start..end
        holder.bar.layoutParams = RecyclerView.LayoutParams(barWidth, height).apply {
            // The margin leaves barHeight of the full-height bar above its bottom, and a bar
            // outside start..end gets the whole height as margin.
            topMargin = height - if (shown) barHeight(speedAt(position)) else 0
        }
        holder.bar.setBackgroundColor(
            ContextCompat.getColor(holder.bar.context, if (isDownload) R.color.chart_download else R.color.chart_upload)
        )
    }

    /** The badges sit over the bars of the lowest and highest tests of the period. */
    private fun placeBadges() {
        val layer = minMaxLayer ?: return
        // Only the tests in start..end count, so the badges match the bars drawn.
        val tests = entries.filterIndexed { index, _ -> index in start..end }.map { if (isDownload) it.download else it.upload }
        val maxHeight = barHeight(tests.maxOrNull() ?: 0f)
        val minHeight = barHeight(tests.minOrNull() ?: 0f)
        // Passes the pixels per speed unit, for example 200 / 100 = 2.
        layer.updateBadgePositions(barStatus, maxHeight, minHeight, height.toFloat() / maxValue, height)
    }
}
