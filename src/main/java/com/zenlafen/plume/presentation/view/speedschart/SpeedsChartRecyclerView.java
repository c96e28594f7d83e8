/*
 * Shows chart bars in a horizontal list that cannot be scrolled, passing all data and size changes
 * to one ChartAdapter. setChartData and appendData hand the data to the adapter. onMeasure takes
 * the full size offered by the parent, and onSizeChanged gives the adapter the width and a reduced
 * height for laying out bars.
 */
package com.zenlafen.plume.presentation.view.speedschart;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlafen.plume.data.model.entity.Chart;
import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.presentation.ispSpeedTest.BarGraphPagerAdapter;
import com.zenlafen.plume.presentation.view.SpeedsChartMinMaxLayer;

import java.util.List;

import chart.ChartAdapter;

public class SpeedsChartRecyclerView extends RecyclerView {
    /**
     * Created with the view and installed in setUp, so setChartData, appendData and onSizeChanged
     * all reach the same adapter.
     */
    public final ChartAdapter chartAdapter = new ChartAdapter();

    public SpeedsChartRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public final void setUp() {
        setHasFixedSize(true);
        setNestedScrollingEnabled(false);
        // Returning false from canScrollHorizontally stops every horizontal scroll, so all bars
        // must fit the width the adapter is given.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        setLayoutManager(layoutManager);
        setAdapter(chartAdapter);
    }

    public void appendData(BarGraphPagerAdapter.SpeedTestStatus barStatus) {
        chartAdapter.addBarStatus(barStatus);
        // Notifies a range starting at position 0 with one item fewer than the new count; with
        // five items after the add, that covers positions 0 to 3.
        chartAdapter.notifyItemRangeInserted(0, chartAdapter.getItemCount() - 1);
    }

    public void setChartData(List<Chart> chartList, ChartPeriod period, int measuredWidth, int measuredHeight,
                             boolean ascending, int maxValue, SpeedsChartMinMaxLayer speedsChartMinMaxLayer,
                             BarGraphPagerAdapter.SpeedTestStatus barStatus) {
        chartAdapter.setData(chartList, period, measuredWidth, measuredHeight,
                ascending, maxValue, speedsChartMinMaxLayer, barStatus);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the spec sizes whatever the measure mode is, so the view fills the space the parent
        // offers, even under wrap_content.
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
        setMeasuredDimension(parentWidth, parentHeight);
    }

    @Override
    public void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        Resources resources = getResources();
        int fourGrid = resources.getDimensionPixelSize(R.dimen.four_grid);
        int contentPadding = resources.getDimensionPixelSize(R.dimen.content_padding_double);

        // The adapter receives the full width but a shorter height; for example, if both
        // dimensions are 32px, a height of 400 gives 336.
        int newH = yNew - fourGrid - contentPadding;
        chartAdapter.setSize(xNew, newH);
    }
}
