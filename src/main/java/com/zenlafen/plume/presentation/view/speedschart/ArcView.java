/*
 * Draws one open arc whose start and sweep are set from outside, with zero at the top of the
 * circle. setAngles stores the angles and requests a redraw, onSizeChanged rebuilds the bounding
 * rectangle from the size, padding and stroke width, and onDraw strokes the arc inside it.
 */
package com.zenlafen.plume.presentation.view.speedschart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import paint.ChartPaints;

public class ArcView extends View {

    /////<editor-fold desc="Fields">
    public Paint arcPaint;
    /**
     * Starts as an empty rectangle, so anything drawn before the first size change has zero size;
     * each later size change replaces it.
     */
    public RectF arcBounds;
    public float startAngle = 0;
    public float sweepAngle = 0;
    /////</editor-fold>

    /////<editor-fold desc="Constructors">
    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcBounds = new RectF();
        initPaint();
    }
    /////</editor-fold>

    //////<editor-fold desc="Helper Methods">
    public final void initPaint(){
        // The stroke width of this paint is read in onSizeChanged, so the paint must exist before
        // the first layout pass, which the constructor ensures.
        arcPaint = ChartPaints.createArcPaint(getContext());
    }
    //////</editor-fold>

    //////<editor-fold desc="Public Methods">
    public void setAngles(float start, float sweep){
        this.startAngle = start;
        this.sweepAngle = sweep;
        invalidate();
    }
    //////</editor-fold>

    /////<editor-fold desc="View Lifecycle">
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Angles are measured from the top of the circle
        float offset = 270;
        // Canvas angles run clockwise from three o'clock, so adding 270 puts zero at twelve
        // o'clock: start 0 with sweep 90 runs from the top to the right side. Passing false leaves
        // the arc open, with no lines to the centre.
        canvas.drawArc(arcBounds, offset + startAngle, sweepAngle, false, arcPaint);
    }

    @Override
    public void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);
        float xpad = (float) (getPaddingLeft() + getPaddingRight());
        float ypad = (float) (getPaddingTop() + getPaddingBottom());
        float strokeWidth = arcPaint.getStrokeWidth();
        float w = xNew - xpad - strokeWidth;
        float h = yNew - ypad - strokeWidth;
        float size = Math.min(w, h);
        // For a 200x150 view with no padding and a 10px stroke: w=190, h=140, size=140, giving
        // bounds (10,10,140,140).
        arcBounds = new RectF(strokeWidth , strokeWidth, size, size);
    }


    /////</editor-fold>
};
