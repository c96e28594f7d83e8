/*
 * Draws a speed-test gauge: a 270-degree arc whose filled part follows currentValue across four
 * scale stops, with tick marks, scale labels and, in the download style, an outer glow. On layout,
 * updateGeometry derives the center, radius and tick spacing from computeInsets. rebuildBitmaps
 * then allocates two view-sized bitmaps and paints the static overlay (ticks, labels, glow) once.
 * Each onDraw clears the progress bitmap, repaints it only after animateToEndValue has set
 * animated, and stacks the overlay on top. Calling setEndValue and then animateToEndValue moves
 * currentValue through a ValueAnimator that invalidates the view on every frame.
 */
package com.zenlafen.plume.presentation.deviceSpeedTest;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.zenlafen.plume.iguana.R;

import resources.ColorResources;
import utils.DensityUtils;

public class ArcView extends View {
    public boolean animated;
    public ValueAnimator animator;
    public Paint clearPaint;
    public int endColor;
    public float endValue;
    public int glowWidth;
    public Paint glowPaint;
    public Paint textPaint;
    public Paint progressPaint;
    public Paint tickPaint;
    public int centerX;
    public int centerY;
    public float radius;
    public int textPadding;
    public Bitmap arcBitmap;
    public Bitmap overlayBitmap;
    /**
     * Four ascending stops: index 0 is the minimum and index 3 the maximum. drawArcProgress
     * searches for the segment that holds the value, so unsorted stops leave the sweep at zero.
     */
    public float[] scaleValues = {0.0f, 50.0f, 100.0f, 150.0f};
    public float tickScale = 2.0f;
    /**
     * Arc start and end in radians. 135 to 405 degrees is a 270-degree span, the same span
     * drawGlow sweeps.
     */
    public double startAngle = 2.356194490192345d;
    public double endAngle = 7.0685834705770345d;
    /**
     * Overwritten by updateGeometry, so this default applies only before the first layout.
     */
    public double tickStep = 100.0d;
    public double tickLengthRatio = 0.8d;
    public float currentValue = 150.0f;
    public int startColor = ColorResources.getColor(getContext(), R.color.speedtest_start);
    public int animationDuration = 2000;
    /**
     * Angle of each scale stop, index-aligned with scaleValues. The segments are unequal: with the
     * default stops, the first 50 units take 135 degrees and the next two take 90 and 45.
     */
    public double[] arcAngles = {2.356194490192345d, 4.71238898038469d, 6.283185307179586d, 7.0685834705770345d};
    /**
     * Anchor angles of the four labels, index-aligned with scaleValues.
     */
    public double[] labelAngles = {2.466150233067988d, 4.71238898038469d, 6.220353454107791d, 6.927211801165494d};
    public boolean showTicks = false;
    public boolean downloadArc;

    public static class Insets {
        public int horizontal;
        public int vertical;

        public Insets(int horizontal, int vertical) {
            this.horizontal = horizontal;
            this.vertical = vertical;
        }
    }

    public ArcView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.endColor = ColorResources.getColor(getContext(), R.color.speedtest_end);
        initPaints();
    }

    // Space left for the arc once the scale labels are taken off; also shifts centerX by the padding.
    public final Insets computeInsets(int width, int height) {
        Rect rect = new Rect();
        String firstLabel = formatValue(this.scaleValues[0]);
        this.textPaint.getTextBounds(firstLabel, 0, firstLabel.length(), rect);
        // Horizontal room is the width minus both end labels and two paddings. For example, width
        // 400, label widths 10 and 30 and padding 36 give 400-10-36-30-36 = 288.
        int widthWithoutFirst = (width - rect.width()) - this.textPadding;
        String lastLabel = formatValue(this.scaleValues[3]);
        this.textPaint.getTextBounds(lastLabel, 0, lastLabel.length(), rect);
        int widthWithoutLabels = widthWithoutFirst - rect.width();
        int padding = this.textPadding;
        // Side effect: every call moves centerX one padding to the left, which is why
        // updateGeometry zeroes it before calling.
        this.centerX -= padding;
        String secondLabel = formatValue(this.scaleValues[1]);
        this.textPaint.getTextBounds(secondLabel, 0, secondLabel.length(), rect);
        // ascent is negative, so adding it takes one text height, plus the padding, off the
        // height.
        return new Insets(widthWithoutLabels - padding, ((int) (height + this.textPaint.ascent())) - this.textPadding);
    }

    public final void drawCurrentArc(Canvas canvas) {
        float value = this.currentValue;
        float[] values = this.scaleValues;
        // Clamps into [first stop, last stop], so overshoot draws a full arc and undershoot an
        // empty one.
        float clamped = value > values[3] ? values[3] : value;
        if (clamped < values[0]) {
            clamped = values[0];
        }
        drawArcProgress(canvas, clamped);
    }

    public final void drawArcProgress(Canvas canvas, float value) {
        canvas.save();
        // The 45-degree rotation plus the -270 start angle (the same as 90) puts the wedge start
        // at 135 degrees, matching startAngle.
        canvas.rotate(45.0f, this.centerX, this.centerY);
        int x = this.centerX;
        float arcRadius = this.radius;
        int y = this.centerY;
        RectF rectF = new RectF(x - arcRadius, y - arcRadius, x + arcRadius, y + arcRadius);
        int sweepAngle = 0;
        for (int index = 0; index < this.scaleValues.length - 1; index++) {
            float[] values = this.scaleValues;
            if (value >= values[index]) {
                int next = index + 1;
                if (value <= values[next]) {
                    // Example with the default stops: value 75 falls in segment 1 (50..100), so
                    // fraction is 0.5. The span is 2π-3π/2 = π/2, giving 3π/2 + π/4 - 3π/4 = π
                    // radians, so sweepAngle is 180.
                    float fraction = (value - values[index]) / (values[next] - values[index]);
                    float angleSpan = (float) Math.abs(this.arcAngles[next] - this.arcAngles[index]);
                    double baseAngle = this.arcAngles[index];
                    double offset = angleSpan * fraction;
                    // radians measured from the arc start (135 degrees), converted to degrees
                    sweepAngle = (int) ((baseAngle + offset - 2.356194490192345d) / 3.141592653589793d * 180.0d);
                    break;
                }
            }
        }
        // useCenter true draws a filled pie wedge; the circle below hollows it.
        canvas.drawArc(rectF, -270.0f, sweepAngle, true, this.progressPaint);
        canvas.restore();
        float circleX = this.centerX;
        float circleY = this.centerY;
        double arcRadiusValue = this.radius;
        double ratio = this.tickLengthRatio;
        // The clear paint erases the middle out to radius times tickLengthRatio. With the default
        // 0.8, this leaves a ring 0.2 radius thick, the same band the ticks cover.
        canvas.drawCircle(circleX, circleY, (float) (arcRadiusValue * ratio), this.clearPaint);
    }

    public final void drawFirstLabel(Canvas canvas) {
        Rect rect = new Rect();
        String label = formatValue(this.scaleValues[0]);
        this.textPaint.getTextBounds(label, 0, label.length(), rect);
        double originX = this.centerX;
        double cos = Math.cos(this.labelAngles[0]);
        double radiusX = this.radius;
        float x = (float) (originX + (radiusX * cos));
        double originY = this.centerY;
        double sin = Math.sin(this.labelAngles[0]);
        double radiusY = this.radius;
        float y = (float) (originY + (sin * radiusY));
        // Each label is anchored at its labelAngles point on the circle and nudged outward by the
        // text size and padding. Because ascent is negative, the two styles push the text in
        // opposite vertical directions.
        float textX = this.downloadArc
                ? (x - (rect.width() / 2)) - this.textPadding
                : (float) this.textPadding + (float) (x + (rect.width() * 1.5d));
        if (this.downloadArc) {
            // Subtracting the negative ascent moves the baseline down by one text height; the
            // upload style adds it to move up.
            y -= this.textPaint.ascent();
        } else {
            y += this.textPaint.ascent();
        }
        canvas.drawText(label, textX, y, this.textPaint);
    }

    public final void drawSecondLabel(Canvas canvas) {
        Rect rect = new Rect();
        String label = formatValue(this.scaleValues[1]);
        this.textPaint.getTextBounds(label, 0, label.length(), rect);
        double originX = this.centerX;
        double cos = Math.cos(this.labelAngles[1]);
        double radiusX = this.radius;
        float x = (float) (originX + (radiusX * cos));
        double originY = this.centerY;
        double sin = Math.sin(this.labelAngles[1]);
        double radiusY = this.radius;
        float y = (float) (originY + (sin * radiusY));
        if (this.downloadArc) {
            y -= this.textPaint.descent();
            // Integer division happens first: a padding of 36 gives 36/3*2 = 24.
            y -= this.textPadding / 3 * 2;
        } else {
            double descentY = y + this.textPaint.descent();
            double padding = this.textPadding;
            y = (float) (descentY + (padding * 2.5d));
        }
        canvas.drawText(label, x, y, this.textPaint);
    }

    public final void drawThirdLabel(Canvas canvas) {
        Rect rect = new Rect();
        String label = formatValue(this.scaleValues[2]);
        this.textPaint.getTextBounds(label, 0, label.length(), rect);
        double originX = this.centerX;
        double cos = Math.cos(this.labelAngles[2]);
        double radiusX = this.radius;
        float x = (float) (originX + (radiusX * cos));
        double originY = this.centerY;
        double sin = Math.sin(this.labelAngles[2]);
        double radiusY = this.radius;
        // Half the negative ascent lowers the baseline by half a text height, centering the label
        // vertically on its anchor.
        canvas.drawText(label, x + (rect.width() / 2) + this.textPadding, ((float) (originY + (sin * radiusY))) - (this.textPaint.ascent() / 2.0f), this.textPaint);
    }

    public final void drawLastLabel(Canvas canvas) {
        Rect rect = new Rect();
        String label = formatValue(this.scaleValues[3]);
        this.textPaint.getTextBounds(label, 0, label.length(), rect);
        double originX = this.centerX;
        double cos = Math.cos(this.labelAngles[3]);
        double radiusX = this.radius;
        float x = (float) (originX + (radiusX * cos));
        double originY = this.centerY;
        double sin = Math.sin(this.labelAngles[3]);
        double radiusY = this.radius;
        float y = (float) (originY + (sin * radiusY));
        if (this.downloadArc) {
            float ascentY = y - this.textPaint.ascent();
            x += (rect.width() / 2) + this.textPadding;
            y = ascentY;
        } else {
            y += this.textPaint.ascent();
            x -= rect.width() + this.textPadding;
        }
        canvas.drawText(label, x, y, this.textPaint);
    }

    public final void drawLabels(Canvas canvas) {
        drawFirstLabel(canvas);
        drawSecondLabel(canvas);
        // Only the download arc shows the third label.
        if (this.downloadArc) {
            drawThirdLabel(canvas);
        }
        drawLastLabel(canvas);
    }

    public final void drawGlow(Canvas canvas) {
        canvas.save();
        // The 135-degree rotation makes the 0..270 sweep start where the arc starts.
        canvas.rotate(135.0f, this.centerX, this.centerY);
        int x = this.centerX;
        float arcRadius = this.radius;
        int glow = this.glowWidth;
        int y = this.centerY;
        // The wedge reaches three glow widths past the radius. The circle below clears out to two
        // glow widths, leaving a band one glowWidth wide just outside the arc for the sweep
        // gradient to shade.
        canvas.drawArc(new RectF((x - arcRadius) - (glow * 3), (y - arcRadius) - (glow * 3), x + arcRadius + (glow * 3), y + arcRadius + (glow * 3)), 0.0f, 270.0f, true, this.glowPaint);
        canvas.restore();
        canvas.drawCircle(this.centerX, this.centerY, this.radius + (this.glowWidth * 2), this.clearPaint);
    }

    public final void drawTicks(Canvas canvas) {
        double angle = this.startAngle;
        // A zero step would never advance the loop. A zero radius makes the step infinite, so only
        // the start tick is drawn.
        if (this.tickStep == 0.0d) {
            return;
        }
        // Ticks stop at the last step that is not past endAngle, so the end tick appears only when
        // the span is an exact multiple of the step.
        for (; angle <= this.endAngle; angle += this.tickStep) {
            drawTick(canvas, angle);
        }
    }

    /**
     * Each tick runs radially from radius*tickLengthRatio out to radius.
     */
    public final void drawTick(Canvas canvas, double angle) {
        double originX = this.centerX;
        double cos = Math.cos(angle);
        double radiusX = this.radius;
        double outerX = originX + (cos * radiusX);
        double originY = this.centerY;
        double sin = Math.sin(angle);
        double radiusY = this.radius;
        double outerY = originY + (sin * radiusY);
        double innerOriginX = this.centerX;
        double innerCos = Math.cos(angle);
        double innerRadiusX = this.radius;
        double innerOffsetX = innerCos * innerRadiusX * this.tickLengthRatio;
        double innerOriginY = this.centerY;
        double innerSin = Math.sin(angle);
        double innerRadiusY = this.radius;
        double innerOffsetY = innerSin * innerRadiusY * this.tickLengthRatio;
        canvas.drawLine((float) (innerOriginX + innerOffsetX), (float) (innerOriginY + innerOffsetY), (float) outerX, (float) outerY, this.tickPaint);
    }

    public float getCurrentValue() {
        return this.currentValue;
    }

    public float getEndValue() {
        return this.endValue;
    }

    public float getMaxValue() {
        return this.scaleValues[3];
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = this.arcBitmap;
        // This check covers the case where rebuildBitmaps recycled the old bitmap but returned
        // early on a zero-sized view.
        if (bitmap != null && !bitmap.isRecycled()) {
            Canvas arcCanvas = new Canvas(this.arcBitmap);
            // Cleared every frame because the progress is redrawn from scratch; otherwise earlier
            // sweeps would stay visible.
            arcCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            if (this.animated) {
                drawCurrentArc(arcCanvas);
            }
            canvas.drawBitmap(this.arcBitmap, 0.0f, 0.0f, (Paint) null);
            // The overlay goes last, so ticks and labels sit above the progress ring.
            canvas.drawBitmap(this.overlayBitmap, 0.0f, 0.0f, (Paint) null);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Geometry must come first, because rebuildBitmaps paints the overlay with the center and
        // radius computed here.
        updateGeometry();
        rebuildBitmaps();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        Insets insets = computeInsets(widthSize, heightSize);
        int side = Math.min(insets.horizontal, insets.vertical);
        // Each side is reduced by how far its inset exceeds the smaller inset, making the arc
        // region square. For example, 400x300 with insets 288 and 250 gives side 250 and a
        // measured size of 362x300.
        setMeasuredDimension(widthSize + side + (-insets.horizontal), heightSize + side + (-insets.vertical));
    }

    public void reset() {
        // Hides the glow and labels only; drawTicks runs regardless of this flag.
        this.showTicks = false;
        updateGeometry();
        rebuildBitmaps();
        invalidate();
    }

    public final void initPaints() {
        Paint paint = new Paint();
        this.progressPaint = paint;
        paint.setColor(-65536);
        this.progressPaint.setDither(true);
        this.progressPaint.setAntiAlias(true);
        // centerX and centerY are still zero at this point, so this shader is temporary until
        // updateGeometry replaces it.
        updateArcShader(this.startColor, this.endColor);
        Paint paint2 = new Paint();
        this.tickPaint = paint2;
        paint2.setStrokeWidth(dpToPx(1.7f, getContext()));
        this.tickPaint.setColor(436207616);
        this.tickPaint.setAntiAlias(true);
        Paint paint3 = new Paint();
        this.clearPaint = paint3;
        paint3.setColor(0);
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint.setAntiAlias(true);
        Paint paint4 = new Paint();
        this.textPaint = paint4;
        paint4.setColor(-16777216);
        this.textPaint.setTextSize(dpToPx(14.0f, getContext()));
        this.textPaint.setAntiAlias(true);
        this.textPaint.setSubpixelText(true);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        // Converted through the screen density: 12dp at 480 dpi is 36px.
        this.textPadding = (int) dpToPx(12.0f, getContext());
        this.glowWidth = (int) dpToPx(2.0f, getContext());
        Paint paint5 = new Paint();
        this.glowPaint = paint5;
        paint5.setShader(new SweepGradient(this.centerX, this.centerY, new int[]{0, 100663296, 536870912, 0, 0}, new float[]{0.0f, 0.16666667f, 0.33333334f, 0.5f, 1.0f}));
        this.glowPaint.setDither(true);
        this.glowPaint.setAntiAlias(true);
        dpToPx(10.0f, getContext());
    }

    public final void updateGeometry() {
        // Zeroed because computeInsets subtracts the padding from centerX.
        this.centerX = 0;
        this.centerY = 0;
        Insets insets = computeInsets(getWidth(), getHeight());
        int arcWidth = insets.horizontal;
        int arcHeight = insets.vertical;
        // With integer division this is about half the width, less the one padding computeInsets
        // removed.
        this.centerX += ((getWidth() - arcWidth) / 2) + (arcWidth / 2);
        // The center sits half the arc height above the bottom edge.
        this.centerY += (getHeight() - arcHeight) + (arcHeight / 2);
        if (!this.downloadArc) {
            this.centerY += DensityUtils.dpToPx(2.0f);
        }
        // Integer division happens before the float conversion, so an odd size drops half a pixel.
        this.radius = Math.min(arcWidth, arcHeight) / 2;
        double angleRange = this.endAngle - this.startAngle;
        double arcRadius = this.radius;
        double anglePerPixel = angleRange / arcRadius;
        double scale = this.tickScale;
        // The step is the angle span divided by radius over tickScale, which makes the tick count
        // about radius/tickScale. A radius of 150 gives a step of 0.0628 rad and about 75 ticks.
        this.tickStep = anglePerPixel * scale;
        // Both sweep shaders are rebuilt because a SweepGradient's center is fixed when it is
        // created.
        updateArcShader(this.startColor, this.endColor);
        this.glowPaint.setShader(new SweepGradient(this.centerX, this.centerY, new int[]{0, 100663296, 536870912, 0, 0}, new float[]{0.0f, 0.16666667f, 0.33333334f, 0.5f, 1.0f}));
    }

    public void setClearColor(int color) {
        this.clearPaint.setColor(color);
    }

    public void setDownloadArc(boolean downloadArc) {
        this.downloadArc = downloadArc;
        // Only false changes the text size; passing true keeps the current size.
        if (!downloadArc) {
            this.textPaint.setTextSize(dpToPx(10.0f, getContext()));
        }
    }

    public void setEndValue(float value) {
        ValueAnimator valueAnimator = this.animator;
        // Calls made while an animation runs are dropped, so the target cannot change mid-sweep.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            return;
        }
        float[] values = this.scaleValues;
        // Capped only from above. A value below the first stop passes through here and is clamped
        // later by drawCurrentArc.
        this.endValue = value > values[3] ? values[3] : value;
    }

    public void setTextColor(int color) {
        this.textPaint.setColor(color);
    }

    public void setTextSize(int size) {
        this.textPaint.setTextSize(size);
    }

    public void setTypeface(Typeface typeface) {
        this.textPaint.setTypeface(typeface);
    }

    public void setValue(float value) {
        this.currentValue = value;
    }

    public void showTicks() {
        // Turns on the glow and labels, then rebuilds the overlay so they appear.
        this.showTicks = true;
        updateGeometry();
        rebuildBitmaps();
        invalidate();
    }

    public void animateToEndValue() {
        // animated is set before the equality check, so the arc is drawn even when no animation is
        // needed.
        this.animated = true;
        if (this.currentValue == this.endValue) {
            return;
        }
        ValueAnimator previous = this.animator;
        if (previous != null) {
            // Cancelled so that two animators never both write currentValue.
            previous.cancel();
        }
        this.animator = new ValueAnimator();
        // Starts from the currently displayed value, so a new target continues from wherever the
        // last sweep stopped.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(this.currentValue, this.endValue);
        this.animator = valueAnimator;
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        this.animator.setDuration(this.animationDuration);
        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator updatedAnimator) {
                // Each frame copies the animated float into currentValue and invalidates, which
                // repaints the progress bitmap.
                ArcView.this.currentValue = (Float) ArcView.this.animator.getAnimatedValue();
                ArcView.this.invalidate();
            }
        });
        this.animator.start();
    }

    public void setAnimationDuration(int duration) {
        this.animationDuration = duration;
        // Changing the duration starts an animation toward endValue right away.
        animateToEndValue();
    }

    public void updateArcShader(int fromColor, int toColor) {
        // A two-color sweep centered on the arc, so the color changes with angle around the ring.
        this.progressPaint.setShader(new SweepGradient(this.centerX, this.centerY, fromColor, toColor));
    }

    public void setScaleValues(float first, float second, float third, float last) {
        float[] values = this.scaleValues;
        values[0] = first;
        values[1] = second;
        values[2] = third;
        values[3] = last;
        // There is no invalidate here; the new stops show on the next draw.
        updateGeometry();
        rebuildBitmaps();
    }

    public final void rebuildBitmaps() {
        Bitmap bitmap = this.arcBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        int width = getWidth();
        // A view that is not laid out yet allocates nothing, and onDraw then skips drawing.
        if (width < 1) {
            return;
        }
        int height = getHeight();
        if (height < 1) {
            return;
        }
        // ARGB_8888 keeps an alpha channel, so cleared and erased pixels stay transparent when
        // composited.
        this.arcBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        this.overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        redrawBuffers();
    }

    public final void redrawBuffers() {
        Canvas canvas = new Canvas(this.overlayBitmap);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        // The glow and labels depend on showTicks; the ticks are always drawn.
        if (this.showTicks) {
            if (this.downloadArc) {
                drawGlow(canvas);
            }
            drawLabels(canvas);
        }
        drawTicks(canvas);
    }

    public static String formatValue(float value) {
        // Whole values drop the fraction: 50.0f gives "50", while 12.5f gives "12.5".
        return value % 1.0f != 0.0f ? String.valueOf(value) : String.valueOf((int) value);
    }

    public static float dpToPx(float dp, Context context) {
        // 160 dpi is the baseline where one dp equals one pixel.
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160.0f);
    }
}
