/*
 * Draws a moving highlight band over the layout's children. While shimmering, dispatchDraw draws
 * the children into a reused offscreen ARGB bitmap. It then paints a gradient rectangle over that
 * bitmap with SRC_ATOP, so the band only tints pixels the children drew, and copies the bitmap to
 * the screen. A repeating ValueAnimator sweeps translateX across the view and invalidates each
 * frame. The animator, mask rectangle, paint and bitmap are built lazily and cleared together by
 * stopShimmer, so the setters restart a running shimmer to rebuild them from the new field values.
 */
package com.zenlafen.plume.presentation.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import styleables.AttributeStyleables;

import com.zenlafen.plume.iguana.R;

public class PlumeShimmerLayout extends FrameLayout {


    /**
     * When true, the shimmer starts from the constructor if visible and again on each
     * setVisibility(VISIBLE).
     */
    public boolean autoStart;
    /**
     * Set only after the animator has started; dispatchDraw reads it to pick plain or shimmer
     * drawing, and startShimmer uses it to ignore repeat starts.
     */
    public boolean shimmering;
    public int shimmerAngle;
    public int shimmerAnimationDuration;
    public int shimmerColor;
    /**
     * Fraction in (0, 1] of the gradient given to the solid colour band centred at 0.5.
     */
    public float gradientCenterColorWidth;
    public float maskWidth;
    /**
     * Current horizontal offset of the mask in pixels, written by the animator listener and read
     * by drawShimmerMask.
     */
    public int translateX;
    public Paint paint;
    public Rect maskRect;
    public ValueAnimator animator;
    public Bitmap frameBitmap;
    /**
     * Sized to the view on the first shimmer frame and reused until releaseBitmap, so a size
     * change only takes effect after a stop/start.
     */
    public Bitmap destinationBitmap;
    public Canvas bitmapCanvas;
    public ViewTreeObserver.OnPreDrawListener preDrawListener;


    public PlumeShimmerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlumeShimmerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip their own drawing by default; clearing the flag keeps this view in the
        // draw pass.
        setWillNotDraw(false);

        // Obtain attributes
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AttributeStyleables.PlumeShimmerLayout, 0, 0);
        try {
            // Defaults apply when an attribute is absent: angle 0, 1500 ms duration, autoStart
            // false, mask 0.5, centre band 0.06.
            shimmerAngle = a.getInteger(0, 0);
            shimmerAnimationDuration = a.getInteger(1, 1500);
            shimmerColor = a.getColor(3, getCompatColor(R.color.grey_supa_light));

            autoStart = a.getBoolean(2, false);

            maskWidth = a.getFloat(5, 0.5F);
            gradientCenterColorWidth = a.getFloat(4, 0.06F);
        } finally {
            // Recycled in finally so the array is returned even if a read throws.
            a.recycle();
        }

        // Setup
        setMaskWidth(maskWidth);
        // Going through the setters gives XML values the same range checks, so an angle of 45
        // throws IllegalArgumentException; refreshShimmer does nothing here because shimmering is
        // still false.
        setGradientCenterColorWidth(gradientCenterColorWidth);
        setShimmerAngle(shimmerAngle);

        // Width is still 0 during construction, so startShimmer only registers a pre-draw listener
        // at this point.
        if (autoStart && getVisibility() == VISIBLE) {
            startShimmer();
        }
    }

    /**
     * Returns null if allocation failed; the field stays null, so the next frame tries again.
     */
    private Bitmap getDestinationBitmap() {
        if (destinationBitmap == null) {
            destinationBitmap = createBitmap(getWidth(), getHeight());
        }
        return destinationBitmap;
    }

    /**
     * Stops for transparent, solid, solid, transparent. With maskWidth 0.5 and a centre width of
     * 0.06 they are {0.25, 0.47, 0.53, 0.75}.
     */
    private float[] getGradientColorDistribution() {
        float[] distributions = new float[4];
        distributions[0] = getMaskPositionStartRatio();
        distributions[3] = getMaskPositionEndRatio();
        distributions[1] = 0.5F - (gradientCenterColorWidth / 2F);
        distributions[2] = 0.5F + (gradientCenterColorWidth / 2F);
        return distributions;
    }

    private float getMaskPositionEndRatio() {
        return 1F - getMaskPositionStartRatio();
    }

    /**
     * Centres the mask in the 0..1 gradient range: maskWidth 0.5 gives 0.25 to 0.75, and maskWidth
     * 1 gives 0 to 1.
     */
    private float getMaskPositionStartRatio() {
        return (1F - maskWidth) / 2F;
    }

    /**
     * Cached until stopShimmer clears it, so the sweep range is fixed by the view and mask sizes
     * at start time.
     */
    private Animator getShimmerAnimation() {
        if (animator != null) {
            return animator;
        }

        if (maskRect == null) {
            maskRect = createMaskRect();
        }

        // Sweep from minus the larger of view width and mask width to the view width. For a 400 px
        // view and a 100 px mask, translateX runs from -400 to 400 and is -200 at progress 0.25.
        final int translateXAxisFrom;

        // Start off-screen by whichever is wider, the view or the mask
        if (getWidth() > maskRect.width()) {
            translateXAxisFrom = -getWidth();
        } else {
            translateXAxisFrom = -maskRect.width();
        }
        final int translateWidth = maskRect.width();
        final int translateXAxisTo = getWidth();

        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(shimmerAnimationDuration);
        animator.setRepeatCount(ValueAnimator.INFINITE);

        // A one-element array lets the anonymous listener write a value held outside it.
        final float[] progress = new float[1];

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                progress[0] = (float) animation.getAnimatedValue();
                translateX = (int) (translateXAxisFrom + (translateXAxisTo - translateXAxisFrom) * progress[0]);

                // Skips redraws while the mask is fully off the left edge; in the 400/100 example
                // that is progress below 0.375.
                if (translateX + translateWidth < 0) {
                    return;
                }
                PlumeShimmerLayout.this.invalidate();
            }
        });
        return animator;
    }

    public final Rect createMaskRect() {
        // Half the view width is used as the base. At angle 0, a 400x200 view with maskWidth 0.5
        // gives width 200 and the rect (50, 0, 150, 200).
        int width = getWidth() / 2;

        if (shimmerAngle == 0) {
            return new Rect((int) (width * getMaskPositionStartRatio()), 0, (int) (width * getMaskPositionEndRatio()), getHeight());
        }

        double gradientColorDistributionHalf = 0.5D;

        Point topPoint = new Point((int) (width * getMaskPositionEndRatio()), 0);
        Point bottomPoint = new Point((int) (width * getMaskPositionEndRatio()), (int) (getHeight() * gradientColorDistributionHalf));

        // Both points on the mask's right edge are rotated about (width/2, height/2) before the
        // edge line is extended to y = 0.
        topPoint = rotatePoint(topPoint, shimmerAngle, width / 2, getHeight() / 2);
        bottomPoint = rotatePoint(bottomPoint, shimmerAngle, width / 2, getHeight() / 2);

        // finding coordinates of mask rectangle
        Point intersectionPoint = getIntersectionPoint(topPoint, bottomPoint);

        // The rect is built symmetric about x = width/2 and y = height/2, using the intersection x
        // and the distance from the lower point to it.
        int maskHeight = distance(bottomPoint, intersectionPoint);
        int maskCoordY = getHeight() / 2 - maskHeight;
        int maskCoordX = width - intersectionPoint.x;

        // finding mask rectangle
        return new Rect(maskCoordX, maskCoordY, width - maskCoordX, getHeight() - maskCoordY);
    }

    public final Bitmap createBitmap(int width, int height) {
        Bitmap bitmap;
        try {
            // An allocation failure is caught and reported as null; System.gc only requests a
            // collection.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            // Not enough memory - preemptive purge
            System.gc();
            return null;
        }
        return bitmap;
    }

    /**
     * Falls back to normal drawing before layout, which also avoids asking Bitmap.createBitmap for
     * a zero-sized bitmap, which it rejects.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        if (!shimmering || getWidth() <= 0 || getHeight() <= 0) {
            super.dispatchDraw(canvas);
        } else {
            drawShimmer(canvas);
        }
    }

    /**
     * Built once per start. It needs maskRect, which startShimmer creates before shimmering turns true.
     */
    public final void initPaint() {
        // The shader captures colour, mask and stops at creation, so later changes need
        // stopShimmer to null this before they show.
        if (paint != null) {
            return;
        }

        int transparentShimmerColor = toTransparentColor(shimmerColor);

        // The gradient spans the same x range as the rect drawn in drawShimmerMask, so the stops
        // line up with the rect's edges in its local coordinates.
        LinearGradient gradient = new LinearGradient(-maskRect.left, 0, maskRect.width() + maskRect.left, 0,
                new int[]{transparentShimmerColor, shimmerColor, shimmerColor, transparentShimmerColor},
                getGradientColorDistribution(), Shader.TileMode.CLAMP);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        // SRC_ATOP paints the gradient only where the bitmap already has children's pixels and
        // keeps their alpha, so empty areas stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        paint.setShader(gradient);
    }

    public final void drawShimmer(Canvas canvas) {
        // Runs only after dispatchDraw has checked for a positive size.
        frameBitmap = getDestinationBitmap();
        if (frameBitmap == null) {
            return;
        }
        if (bitmapCanvas == null) {
            bitmapCanvas = new Canvas(frameBitmap);
        }

        // The bitmap is reused across frames, so the previous frame must be cleared first.
        bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        super.dispatchDraw(bitmapCanvas);
        drawShimmerMask(bitmapCanvas);

        canvas.drawBitmap(frameBitmap, 0, 0, null);

        // Only the local reference is dropped; destinationBitmap still holds the bitmap for the
        // next frame.
        frameBitmap = null;
    }

    public final int distance(Point a, Point b) {
        // Rounded up to a whole pixel: (0,0) to (3,4) gives 5, and (0,0) to (1,1) gives 2.
        return (int) (Math.ceil(Math.sqrt(Math.pow((a.x - b.x), 2) + Math.pow((a.y - b.y), 2))));
    }

    public final void drawShimmerMask(Canvas canvas) {
        initPaint();

        // The rotation is about the mask's current centre, and the translation is applied after
        // it, so the rect and its shader move together. save/restore keeps these transforms off
        // the reused canvas.
        canvas.save();
        canvas.rotate(shimmerAngle, translateX + maskRect.width() / 2, getHeight() / 2);

        canvas.translate(translateX, 0);
        canvas.drawRect(-maskRect.left, maskRect.top, maskRect.width() + maskRect.left, maskRect.bottom, paint);
        canvas.restore();
    }

    public final int getCompatColor(int id) {
        // Context.getColor exists from API 23; older releases use Resources.getColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getContext().getColor(id);
        } else {
            return getResources().getColor(id);
        }
    }

    public final Point getIntersectionPoint(Point a, Point b) {
        // Negates y to work in upward-y coordinates, takes the slope k and intercept n of the line
        // through a and b, then returns x = -n / k where that line meets y = 0.
        double k = ((double) -b.y - (double) -a.y) / ((double) b.x - (double) a.x);
        double n = -a.y - k * a.x;
        double gradientColorDistributionHalf = (-k * 0.0D - n) / k;
        return new Point((int) gradientColorDistributionHalf, 0);
    }

    public final int toTransparentColor(int color) {
        // Keeps the RGB channels with alpha 0, so the gradient fades to the same hue rather than
        // to transparent black.
        return Color.argb(0, Color.red(color), Color.green(color), Color.blue(color));
    }

    public final void releaseBitmap() {
        // recycle frees the pixel memory. The canvas is dropped too because it is bound to the
        // recycled bitmap, and the next frame allocates both again at the current size.
        if (destinationBitmap != null) {
            destinationBitmap.recycle();
            destinationBitmap = null;
        }
        bitmapCanvas = null;
    }

    /**
     * Refresh shimmer animation if it is running
     */
    public final void refreshShimmer() {
        // Only restarts when running; stopShimmer clears every cached object so startShimmer
        // rebuilds them from the current fields.
        if (shimmering) {
            stopShimmer();
            startShimmer();
        }
    }

    /**
     * Stops animation, unregisters listener
     */
    public final void stopShimmer() {
        // end() jumps to the final value before the listeners are removed, and the cached paint,
        // mask and bitmap are then discarded.
        if (animator != null) {
            animator.end();
            animator.removeAllUpdateListeners();
        }
        animator = null;
        shimmering = false;
        paint = null;
        maskRect = null;
        releaseBitmap();
    }

    /**
     * Matrix.setRotate turns clockwise on screen for positive degrees, because y points down;
     * results are truncated to int.
     */
    public final Point rotatePoint(Point point, float degress, float pivotX, float pivotY) {
        float[] pts = {point.x, point.y};
        Matrix matrix = new Matrix();
        matrix.setRotate(degress, pivotX, pivotY);
        matrix.mapPoints(pts);

        return new Point((int) pts[0], (int) pts[1]);
    }

    /**
     * Cancels before detaching, which drops any pending pre-draw start and frees the bitmap.
     */
    @Override
    public void onDetachedFromWindow() {
        cancelShimmer();
        super.onDetachedFromWindow();
    }

    /**
     * Starts the shimmer effect
     */
    public void startShimmer() {

        if (shimmering) {
            return;
        }

        // Early out if view width is 0
        if (getWidth() == 0) {
            // Before layout, the start is deferred to the next pre-draw pass. Any earlier pending
            // listener is removed first, so only one waits.
            if (preDrawListener != null) {
                this.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            }
            preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself so it fires once; if the width is still 0,
                    // startShimmer registers a fresh one.
                    PlumeShimmerLayout.this.getViewTreeObserver().removeOnPreDrawListener(this);
                    PlumeShimmerLayout.this.startShimmer();
                    return true;
                }
            };
            this.getViewTreeObserver().addOnPreDrawListener(preDrawListener);

            return;
        }

        // shimmering turns true only after the animator exists, so dispatchDraw never draws with a
        // missing maskRect.
        getShimmerAnimation().start();
        shimmering = true;
    }

    /**
     * Unlike stopShimmer, this also removes a pending pre-draw listener, so a deferred start
     * cannot fire after a cancel.
     */
    public void cancelShimmer() {
        if (preDrawListener != null) {
            this.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        stopShimmer();
    }

    /**
     * @param gradientCenterColorWidth Width of gradient center color as % of the mask width
     */
    public void setGradientCenterColorWidth(float gradientCenterColorWidth) {
        // 0 is rejected and 1 is accepted.
        if (gradientCenterColorWidth <= 0 || 1 < gradientCenterColorWidth) {
            throw new IllegalArgumentException(String.format("gradientCenterColorWidth value must be higher than %d and less or equal to %d", 0, 1));
        }

        this.gradientCenterColorWidth = gradientCenterColorWidth;
        refreshShimmer();
    }

    /**
     * @param maskWidth Width of the shimmer mask, higher than 0 and at most 1.
     */
    public void setMaskWidth(float maskWidth) {
        if (maskWidth <= 0 || 1 < maskWidth) {
            throw new IllegalArgumentException(String.format("maskWidth value must be higher than %d and less or equal to %d", 0, 1));
        }

        this.maskWidth = maskWidth;
        refreshShimmer();
    }

    /**
     * @param shimmerAngle Angle of the shimmer effect in degrees. The angle is
     *                     clockwise in relation to the positive X axis.
     */
    public void setShimmerAngle(int shimmerAngle) {
        // 0 to 30 degrees inclusive.
        if (shimmerAngle < 0 || 30 < shimmerAngle) {

            throw new IllegalArgumentException(String.format("shimmerAngle value must be between %d and %d", 0, 30));
        }

        this.shimmerAngle = shimmerAngle;
        refreshShimmer();
    }

    /**
     * @param shimmerAnimationDuration Shimmer animation duration in milliseconds
     */
    public void setShimmerAnimationDuration(int shimmerAnimationDuration) {
        this.shimmerAnimationDuration = shimmerAnimationDuration;
        refreshShimmer();
    }

    /**
     * @param shimmerColor shimmer color
     */
    @SuppressWarnings("WeakerAccess")
    public void setShimmerColor(int shimmerColor) {
        this.shimmerColor = shimmerColor;
        refreshShimmer();
    }

    /**
     * INVISIBLE or GONE cancels the shimmer and frees the bitmap; VISIBLE restarts it only when
     * autoStart is set.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        if (visibility == VISIBLE) {
            if (autoStart) {
                startShimmer();
            }
        } else {
            cancelShimmer();
        }
    }
}
