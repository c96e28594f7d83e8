package chart

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.format.DateFormat
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.zenlafen.plume.data.model.entity.ActiveDeviceInfo
import com.zenlafen.plume.data.model.entity.Chart
import com.zenlafen.plume.data.model.entity.DashboardResponse
import com.zenlafen.plume.data.model.entity.DeviceConsumption
import com.zenlafen.plume.data.model.entity.PeriodChart
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.ispSpeedTest.BarGraphPagerAdapter
import com.zenlafen.plume.presentation.view.speedschart.ChartPeriod
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * What the ISP speed dashboard computes from the cloud's dashboard: each period's lowest and highest
 * test, the span of tests shown, the axis labels, and the texts around the chart.
 */
object ChartDataHelper {

    /** The largest width a label may take, in multiples of the label text size. */
    private const val LABEL_WIDTH_IN_TEXT_SIZES = 4f

    private fun speed(chart: Chart, isDownload: Boolean): Float = if (isDownload) chart.download else chart.upload

    private fun periods(response: DashboardResponse) = listOf(response.day, response.week, response.month)

    /**
     * Gives every period a chart list and device info, and finds its lowest and highest test of each
     * direction (among tests with a speed) and whether it has any test at all.
     */
    @JvmStatic
    fun prepareChartData(response: DashboardResponse?) {
        response ?: return
        periods(response).forEach { period ->
            if (period.chart == null) period.chart = ArrayList()
            if (period.devices == null) period.devices = ActiveDeviceInfo()
            val tests = period.chart.withIndex().filter { it.value.download > 0f || it.value.upload > 0f }
            period.hasData = period.hasData || tests.isNotEmpty()
            period.minIndexDownload = tests.minByOrNull { it.value.download }?.index ?: 0
            period.maxIndexDownload = tests.maxByOrNull { it.value.download }?.index ?: 0
            period.minIndexUpload = tests.minByOrNull { it.value.upload }?.index ?: 0
            period.maxIndexUpload = tests.maxByOrNull { it.value.upload }?.index ?: 0
        }
    }

    @JvmStatic
    fun getPeriodChart(period: ChartPeriod, response: DashboardResponse?): PeriodChart = when (period) {
        ChartPeriod.DAY -> response!!.day
        ChartPeriod.WEEK -> response!!.week
        ChartPeriod.MONTH -> response!!.month
    }

    @JvmStatic
    fun periodChartFor(period: ChartPeriod, response: DashboardResponse?): PeriodChart = getPeriodChart(period, response)

    /** The pager's pages in order: 24 hours, 7 days, 30 days. */
    @JvmStatic
    fun modeForPosition(position: Int): ChartPeriod = when (position) {
        0 -> ChartPeriod.DAY
        1 -> ChartPeriod.WEEK
        else -> ChartPeriod.MONTH
    }

    @JvmStatic
    fun periodLabel(period: ChartPeriod, context: Context): String = context.getString(
        when (period) {
            ChartPeriod.DAY -> R.string.period_twenty_four_hours
            ChartPeriod.WEEK -> R.string.period_seven_days
            ChartPeriod.MONTH -> R.string.period_thirty_days
        }
    )

    /** The highest speed of a period's tests in one direction; 0 without tests. */
    @JvmStatic
    fun getMaxValue(chart: PeriodChart?, isDownload: Boolean): Double =
        chart?.chart.orEmpty().maxOfOrNull { speed(it, isDownload).toDouble() } ?: 0.0

    @JvmStatic
    fun getMaxValue(response: DashboardResponse?, period: ChartPeriod, isDownload: Boolean): Float {
        val chart = getPeriodChart(period, response)
        val index = if (isDownload) chart.maxIndexDownload else chart.maxIndexUpload
        return chart.chart.orEmpty().getOrNull(index)?.let { speed(it, isDownload) } ?: 0f
    }

    @JvmStatic
    fun getMinValue(response: DashboardResponse?, period: ChartPeriod, isDownload: Boolean): Float {
        val chart = getPeriodChart(period, response)
        val index = if (isDownload) chart.minIndexDownload else chart.minIndexUpload
        return chart.chart.orEmpty().getOrNull(index)?.let { speed(it, isDownload) } ?: 0f
    }

    /** The first entry of the period that has a speed in this direction (0 when none has). */
    @JvmStatic
    fun getStartIndex(response: DashboardResponse?, period: ChartPeriod, isDownload: Boolean): Int =
        getPeriodChart(period, response).chart.orEmpty().indexOfFirst { speed(it, isDownload) > 0f }.coerceAtLeast(0)

    /** The last entry of the period that has a speed in this direction (the last entry when none has). */
    @JvmStatic
    fun getEndIndex(response: DashboardResponse?, period: ChartPeriod, isDownload: Boolean): Int {
        val entries = getPeriodChart(period, response).chart.orEmpty()
        val last = entries.indexOfLast { speed(it, isDownload) > 0f }
        return if (last < 0) entries.size - 1 else last
    }

    /**
     * The labels under the axis: the day's first hour and "now"; the week's days, today last; for
     * the month, the date of every seventh entry.
     */
    @JvmStatic
    fun buildLabels(period: ChartPeriod, response: DashboardResponse?, context: Context): Array<String> {
        val entries = getPeriodChart(period, response).chart.orEmpty()
        val timeFormat = DateFormat.getTimeFormat(context)
        return when (period) {
            ChartPeriod.DAY -> arrayOf(
                entries.firstOrNull()?.timestamp?.let { timeFormat.format(Date(it)) } ?: "",
                context.getString(R.string.now)
            )
            ChartPeriod.WEEK -> {
                val weekdays = DateFormatSymbols.getInstance(Locale.getDefault()).shortWeekdays
                val calendar = Calendar.getInstance()
                val labels = entries.dropLast(1).map { entry ->
                    calendar.timeInMillis = entry.timestamp ?: 0L
                    weekdays[calendar.get(Calendar.DAY_OF_WEEK)]
                }
                (labels + context.getString(R.string.today_abbreviated)).toTypedArray()
            }
            ChartPeriod.MONTH -> {
                val dateFormat = DateFormat.getDateFormat(context)
                entries.filterIndexed { index, _ -> index % 7 == 0 }
                    .map { entry -> entry.timestamp?.let { dateFormat.format(Date(it)) } ?: "" }
                    .toTypedArray()
            }
        }
    }

    /** Shrinks the label paint until the widest label fits the space each label has. */
    @JvmStatic
    fun fitLabels(labels: Array<String>?, paint: TextPaint) {
        val widest = labels.orEmpty().maxOfOrNull { paint.measureText(it) } ?: return
        val room = paint.textSize * LABEL_WIDTH_IN_TEXT_SIZES
        if (widest > room) paint.textSize = paint.textSize * room / widest
    }

    /** The most active devices first: by the data they used, download and upload together. */
    @JvmStatic
    fun prepareDeviceList(devices: MutableList<DeviceConsumption>?) {
        devices?.sortByDescending { it.download + it.upload }
    }

    /** The latest test's speed, or null before the first test. */
    @JvmStatic
    fun mostRecentTestText(period: BarGraphPagerAdapter.ChartPeriod, speed: Float?, context: Context): CharSequence? {
        speed ?: return null
        val mbps = context.getString(R.string.x_mbps, speed)
        return highlightText(context.getString(R.string.most_recent_test, mbps), mbps, context)
    }

    /** [text] with [title] in bold. */
    @JvmStatic
    fun highlightTitle(text: String, title: String, context: Context?): CharSequence =
        SpannableString(text).apply {
            val start = text.indexOf(title)
            if (start >= 0) setSpan(StyleSpan(Typeface.BOLD), start, start + title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    /** [text] with [highlight] in bold and the app's accent colour. */
    @JvmStatic
    fun highlightText(text: String, highlight: String, context: Context): CharSequence =
        SpannableString(highlightTitle(text, highlight, context)).apply {
            val start = text.indexOf(highlight)
            if (start >= 0) {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_primary)),
                    start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
}
