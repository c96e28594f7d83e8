/*
 * Draws the static layer of a speeds chart: a horizontal axis near the bottom and a row of labels
 * with small ticks under it, laid out differently for DAY, WEEK and any other period.
 * onSizeChanged sets the chart width and bottom that every draw step measures from, and setData
 * replaces the label texts, fits them with the current label paint and requests a redraw.
 * computeScaleMax separately turns the data for a period into an upper bound for the value scale.
 * drawLabels changes currentLabelPaint, so the paint that setData uses to fit the labels depends
 * on which period was last drawn.
 */
package com.zenlafen.plume.presentation.view.speedschart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.zenlafen.plume.data.model.entity.DashboardResponse;
import com.zenlafen.plume.iguana.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

import chart.ChartDataHelper;
import paint.ChartPaints;

public class SpeedsChartBackground extends View {
    /////<editor-fold desc="Fields">
    public ChartPeriod period = ChartPeriod.DAY;
    public boolean showAverage = true;
    /**
     * Stands in for the maximum in computeScaleMax when the data for the period has a maximum of
     * zero.
     */
    public int defaultValue = 163;
    /**
     * Holds eight entries after loadWeekdays, and whatever ChartDataHelper.buildLabels returns
     * after setData.
     */
    public String weekdayLabels[];
    public Paint tickPaint;
    public Paint axisPaint;
    /**
     * Shared between drawing and fitting: the WEEK and other-period branches of drawLabels
     * overwrite it, and setData passes its current value to fitLabels.
     */
    public TextPaint currentLabelPaint;
    public TextPaint firstLabelPaint;
    public TextPaint lastLabelPaint;
    public TextPaint weekLabelPaint;
    public TextPaint weekLastLabelPaint;
    public TextPaint startLabelPaint;
    public TextPaint endLabelPaint;
    public float chartWidth;
    public float chartBottom;
    public float gridStep;
    public float labelHalfHeight;
    public float axisOffset;
    public float dpUnit;
    /////</editor-fold>

    /////<editor-fold desc="Constructors">
    public SpeedsChartBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadResources();
    }
    /////</editor-fold>

    /////<editor-fold desc="Helper Methods">
    public final void loadResources() {
        Context ctx = getContext();
        loadWeekdays(ctx);
        Resources resources = ctx.getResources();
        axisPaint = ChartPaints.createAxisPaint(ctx);
        currentLabelPaint = ChartPaints.createLabelPaint(ctx);
        firstLabelPaint = ChartPaints.createDayStartLabelPaint(ctx);
        lastLabelPaint = ChartPaints.createDayEndLabelPaint(ctx);
        weekLabelPaint = ChartPaints.createWeekLabelPaint(ctx);
        weekLastLabelPaint = ChartPaints.createWeekLastLabelPaint(ctx);
        startLabelPaint = ChartPaints.createMonthLabelPaint(ctx);
        endLabelPaint = ChartPaints.createMonthLastLabelPaint(ctx);
        tickPaint = ChartPaints.createTickPaint(ctx);
        gridStep = resources.getDimension(R.dimen.four_grid);
        // The pixel size is halved with integer division before it is stored, so an odd size such
        // as 25 gives 12.
        labelHalfHeight = resources.getDimensionPixelSize(R.dimen.chart_unit_label_height) / 2;
        axisOffset = resources.getDimensionPixelSize(R.dimen.content_padding_triple);
        dpUnit = resources.getDimension(R.dimen.one_dp);

    }

    public final void loadWeekdays(Context context) {
        // getShortWeekdays is indexed by the Calendar day constants, so the array is picked by
        // those constants rather than by position, giving a Monday-first week.
        String[] weekdays = DateFormatSymbols.getInstance(Locale.getDefault()).getShortWeekdays();
        weekdayLabels = new String[]{weekdays[Calendar.MONDAY],
                weekdays[Calendar.TUESDAY], weekdays[Calendar.WEDNESDAY],
                weekdays[Calendar.THURSDAY],
                weekdays[Calendar.FRIDAY], weekdays[Calendar.SATURDAY],
                weekdays[Calendar.SUNDAY],
                context.getString(R.string.today_abbreviated)};
    }

    public final void drawLabels(Canvas canvas) {
        float labelX = 0;
        // The axis sits at chartBottom - axisOffset, so labels start labelHalfHeight below the
        // axis line.
        float labelY = chartBottom - (axisOffset - labelHalfHeight);
        // Ticks begin one dp below the axis and run five dp further down.
        float tickStart = chartBottom - axisOffset + (dpUnit );
        float tickEnd = tickStart + (5f * dpUnit);
        if (period == ChartPeriod.DAY) {
            canvas.save();
            // StaticLayout always draws at the canvas origin, so each label is drawn inside
            // save/translate/restore; without the restore, the translations would add up from one
            // label to the next.
            StaticLayout startSl = new StaticLayout(weekdayLabels[0], firstLabelPaint, canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            canvas.translate(labelX, labelY);
            startSl.draw(canvas);
            canvas.restore();

            canvas.save();
            // Only the first two labels are drawn for DAY; the second is shifted left by its own
            // text width so that it ends at the right edge of the chart.
            float ancho = lastLabelPaint.measureText(weekdayLabels[1]);
            StaticLayout endSl = new StaticLayout(weekdayLabels[1], lastLabelPaint, canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            canvas.translate(chartWidth - ancho, labelY);
            endSl.draw(canvas);
            canvas.restore();
        } else if (period == ChartPeriod.WEEK) {
            labelX = gridStep + gridStep;
            // With chartWidth 800 and gridStep 16 the first label starts at 32, and eight labels
            // give a step of (800 - 32) / 8 = 96.
            float step = (chartWidth - labelX) / weekdayLabels.length;
            currentLabelPaint = weekLabelPaint;
            for (int i = 0; i < weekdayLabels.length; i++) {
                String label = weekdayLabels[i];
                if (i == weekdayLabels.length - 1)
                    currentLabelPaint = weekLastLabelPaint;
                canvas.save();
                StaticLayout sl = new StaticLayout(label, currentLabelPaint, canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                canvas.translate(labelX, labelY);
                sl.draw(canvas);
                canvas.restore();
                float labelWidth = currentLabelPaint.measureText(label);
                // Each tick is centred under the text width of its label rather than placed at the
                // label's left edge.
                float tickX = labelX + (labelWidth / 2);
                canvas.drawLine(tickX, tickStart, tickX, tickEnd, tickPaint);
                labelX += step;
            }
        } else {
            currentLabelPaint = startLabelPaint;
            // The first label starts half its text width in from -2 * gridStep, plus 3px.
            labelX = (currentLabelPaint.measureText(weekdayLabels[0]) / 2) - (gridStep * 2) + 3;
            // Dividing by one less than the label count makes the last label start exactly at
            // chartWidth.
            float step = (chartWidth - labelX) / (weekdayLabels.length - 1);
            for (int i = 0; i < weekdayLabels.length; i++) {
                String label = weekdayLabels[i];
                if (i == weekdayLabels.length - 1)
                    currentLabelPaint = endLabelPaint;
                canvas.save();
                StaticLayout sl = new StaticLayout(label, currentLabelPaint, canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                canvas.translate(labelX, labelY);
                sl.draw(canvas);
                canvas.restore();

                // Unlike the WEEK branch, ticks here sit at each label's left x.
                canvas.drawLine(labelX, tickStart, labelX, tickEnd, tickPaint);

                labelX += step;
            }
        }
    }

    public final void drawAxis(Canvas canvas) {
        // Draws across the full chart width at axisOffset above chartBottom, which is the line the
        // label and tick positions are measured from.
        canvas.drawLine(0, chartBottom - axisOffset, chartWidth, chartBottom - axisOffset, axisPaint);
    }

    public final void drawBackground(Canvas canvas) {
    }

    /////</editor-fold>

    /////<editor-fold desc="Public Methods">
    public int computeScaleMax(ChartPeriod period, DashboardResponse data, boolean showAverage) {
        this.showAverage = showAverage;
        double max = 0;
        // DAY reads data.day, WEEK reads data.week, and every other period reads data.month.
        if (period == ChartPeriod.DAY) {
            max = ChartDataHelper.getMaxValue(data.day, showAverage);
        } else if (period == ChartPeriod.WEEK) {
            max = ChartDataHelper.getMaxValue(data.week, showAverage);
        } else {
            max = ChartDataHelper.getMaxValue(data.month, showAverage);
        }

        if (max == 0)
            max = defaultValue;

        //Add 30%
        if (max < 10000)
            max += (max * 0.3);
        return (int)max;
    }

    public void setData(DashboardResponse data, ChartPeriod period, boolean showAverage) {
        this.period = period;
        this.showAverage = showAverage;
        weekdayLabels = ChartDataHelper.buildLabels(period, data, getContext());
        // Fits the new labels using whichever paint drawLabels last left in currentLabelPaint, or
        // the plain label paint before the first WEEK or other-period draw.
        ChartDataHelper.fitLabels(weekdayLabels, currentLabelPaint);

        invalidate();
    }
    /////</editor-fold>

    /////<editor-fold desc="View Lifecycle">
    @Override
    public void onDraw(Canvas canvas) {
        // The axis is drawn before the labels and ticks, so those are painted over it.
        this.drawBackground(canvas);
        this.drawAxis(canvas);
        this.drawLabels(canvas);
    }

    @Override
    public void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);

        float xpad = (float) (getPaddingLeft() + getPaddingRight());
        float ypad = (float) (getPaddingTop() + getPaddingBottom());

        float strokeWidth = axisPaint.getStrokeWidth();

        this.chartWidth = (float) (xNew) - xpad;
        // A 400x300 view with no padding and a 2px axis stroke gives chartWidth 400 and
        // chartBottom 301. Drawing still starts at x=0, so left padding only shortens the chart.
        this.chartBottom = (float) (yNew) - ypad + (strokeWidth / 2);
    }
    /////</editor-fold>
}
