package com.zenlafen.plume.presentation.ispSpeedTest;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zenlafen.plume.data.model.entity.Chart;
import com.zenlafen.plume.data.model.entity.DashboardResponse;
import com.zenlafen.plume.data.model.entity.PeriodChart;
import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.notification.pubnub.model.DashboardObject;
import com.zenlafen.plume.presentation.view.SpeedsChartMinMaxLayer;
import com.zenlafen.plume.presentation.view.speedschart.SpeedsChartBackground;
import com.zenlafen.plume.presentation.view.speedschart.SpeedsChartRecyclerView;
import com.zenlafen.plume.presentation.view.speedschart.ChartPeriod;

import chart.ChartDataHelper;

/**
 * A view representing a speeds chart. Shows internet speeds
 * in a given time period.
 */
public class SpeedsChart extends FrameLayout {

    public SpeedsChartBackground background;
    public SpeedsChartRecyclerView recyclerView;
    public SpeedsChartMinMaxLayer minMaxLayer;

    /**
     * Constructor code: initializes internal views
     */
    public SpeedsChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Inflate child widgets and wire them to the view
     */
    public final void initViews() {
        // Attaching to this view makes the inflated children direct children of this FrameLayout,
        // so the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.speeds_chart, this, true);

        background = findViewById(R.id.SpeedsChartBackground);
        recyclerView = findViewById(R.id.SpeedsChartRecyclerView);
        minMaxLayer = findViewById(R.id.View_minMax);
    }

    /**
     * Passes the completion status of the bar on to the bars list.
     */
    public void setBarStatus(BarGraphPagerAdapter.SpeedTestStatus status) {
        recyclerView.appendData(status);
    }

    /**
     * Renders all the interactive elements on the view
     */
    public void setChartData(DashboardResponse dashboardResponse, final ChartPeriod chartPeriod,
                             final boolean isDownload, final BarGraphPagerAdapter.SpeedTestStatus barStatus, Chart todayNonZeroChart) {

        // The same scale maximum drives both the background grid and the bar heights, so the bars
        // line up with the grid.
        final int localMax = background.computeScaleMax(chartPeriod, dashboardResponse, isDownload);

        BarGraphPagerAdapter.SpeedTestStatus status;
        // Only the DAY chart shows live bar status. Every other period is drawn INACTIVE, and this
        // same status goes to both the bars and the min-max layer.
        status = (chartPeriod == ChartPeriod.DAY) ? barStatus : BarGraphPagerAdapter.SpeedTestStatus.INACTIVE;

        // Render the background of the chart
        background.setData(dashboardResponse, chartPeriod, isDownload);

        int chartStart = ChartDataHelper.getStartIndex(dashboardResponse, chartPeriod, isDownload);
        int chartEnd = ChartDataHelper.getEndIndex(dashboardResponse, chartPeriod, isDownload);

        // Render the foreground (bars) of the chart
        PeriodChart chartData = ChartDataHelper.getPeriodChart(chartPeriod, dashboardResponse);
        // The pool can hold one recycled holder of view type 0 per data point, e.g. 24 for 24
        // points.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0 /* viewType */, chartData.chart.size());

        recyclerView.setChartData(
                chartData.chart,
                chartPeriod,
                chartStart,
                chartEnd,
                isDownload,
                localMax,
                minMaxLayer,
                status);


        // Render min-max layer
        float chooseMin = ChartDataHelper.getMinValue(dashboardResponse, chartPeriod, isDownload);
        float chooseMax = ChartDataHelper.getMaxValue(dashboardResponse, chartPeriod, isDownload);
        float todayNonZero = getBarValue(chartPeriod, barStatus, isDownload, todayNonZeroChart);
        minMaxLayer.setMinMaxValues(chooseMin, chooseMax, status, todayNonZero);
    }

    /**
     * Returns the rendered value of the rightmost bar
     */
    public final float getBarValue(ChartPeriod period, BarGraphPagerAdapter.SpeedTestStatus barStatus, boolean isDownload, Chart chart) {
        float barValue;
        // The chart is read only for DAY with a COMPLETED bar, thanks to short-circuiting. It must
        // be non-null in that case and may be null otherwise.
        if (period == ChartPeriod.DAY && barStatus == BarGraphPagerAdapter.SpeedTestStatus.COMPLETED && chart.status == DashboardObject.Status.SUCCESS) {
            barValue = isDownload ? chart.download : chart.upload;
        } else {
            // A zero tells the min-max layer that there is no finished value for today.
            barValue = 0;
        }
        return barValue;
    }

    /**
     * Fit the widest horizontal space possible while keeping the aspect ratio
     * at 2:1, unless the height is constrained
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int targetWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The default height is half the width, e.g. 1080 wide gives 540.
        final int targetHeight = (int) (targetWidth / 2f);

        int measureHeight = targetHeight;

        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // An EXACTLY height overrides the 2:1 ratio, and AT_MOST caps it, e.g. 540 capped at 400
        // gives 400. UNSPECIFIED keeps the ratio.
        if (heightMode == MeasureSpec.EXACTLY) {
            measureHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            measureHeight = Math.min(measureHeight, heightSize);
        }

        // Children may take at most the computed size
        final int widthSpec = MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.AT_MOST);
        final int heightSpec = MeasureSpec.makeMeasureSpec(measureHeight, MeasureSpec.AT_MOST);

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Let the child decide what size it should be based on the measure
            // spec and the view's good size
            if (child.getVisibility() != View.GONE) {
                measureChild(child, widthSpec, heightSpec);
            }
        }

        // The width always takes the full spec size, whatever the height mode.
        this.setMeasuredDimension(targetWidth, measureHeight);
    }
}
