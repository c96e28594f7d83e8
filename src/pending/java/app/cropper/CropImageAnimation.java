/*
 * Android view animation that moves a crop overlay and an image from a start state to an end state
 * over 300 ms. Callers place the start and end crop rectangles, point arrays and nine matrix
 * values into the public fields. Nothing here writes those fields, so they stay zero until filled.
 * On each frame, applyTransformation derives the current rectangle, points and matrix from both
 * states and the interpolated time, then pushes them onto the overlay and the image view. The
 * class listens to itself so that the view drops the animation once it ends.
 */
package app.cropper;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import androidx.recyclerview.widget.g_2;

import com.theartofdev.edmodo.cropper.CropOverlayView;

public final class CropImageAnimation extends Animation implements Animation.AnimationListener {
    public final CropOverlayView cropOverlayView;
    public final RectF endRect = new RectF();
    public final float[] endMatrix = new float[9];
    public final float[] endPoints = new float[8];
    public final ImageView imageView;
    public final RectF startRect = new RectF();
    public final float[] startMatrix = new float[9];
    public final float[] startPoints = new float[8];
    /**
     * Scratch buffers reused on every frame so applyTransformation allocates nothing; they only
     * ever hold the latest frame.
     */
    public final float[] tempMatrix = new float[9];
    public final float[] tempPoints = new float[8];
    public final RectF tempRect = new RectF();

    public CropImageAnimation(ImageView imageView, CropOverlayView cropOverlayView) {
        this.imageView = imageView;
        this.cropOverlayView = cropOverlayView;
        setDuration(300L);
        // Keeps the final frame's transformation applied after the run ends instead of reverting
        // it.
        setFillAfter(true);
        setInterpolator(new AccelerateDecelerateInterpolator());
        setAnimationListener(this);
    }

    @Override // android.view.animation.Animation
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        RectF animRect = this.tempRect;
        RectF start = this.startRect;
        float startLeft = start.left;
        RectF end = this.endRect;
        // Each edge comes from the helper call with end, start, the interpolated time and start
        // again; the points and matrix entries below use the same call shape.
        animRect.left = g_2.a(end.left, startLeft, interpolatedTime, startLeft);
        float startTop = start.top;
        animRect.top = g_2.a(end.top, startTop, interpolatedTime, startTop);
        float startRight = start.right;
        animRect.right = g_2.a(end.right, startRight, interpolatedTime, startRight);
        float startBottom = start.bottom;
        animRect.bottom = g_2.a(end.bottom, startBottom, interpolatedTime, startBottom);
        this.cropOverlayView.setCropWindowRect(animRect);
        for (int i = 0; i < this.tempPoints.length; i++) {
            float[] startValues = this.startPoints;
            float startValue = startValues[i];
            float[] animValues = this.tempPoints;
            float[] endValues = this.endPoints;
            animValues[i] = g_2.a(endValues[i], startValues[i], interpolatedTime, startValue);
        }
        // The overlay receives the eight-float point array together with the image view's current
        // width and height.
        this.cropOverlayView.setBounds(this.tempPoints, this.imageView.getWidth(), this.imageView.getHeight());
        for (int i = 0; i < this.tempMatrix.length; i++) {
            float[] startValues = this.startMatrix;
            float startValue = startValues[i];
            float[] animValues = this.tempMatrix;
            float[] endValues = this.endMatrix;
            animValues[i] = g_2.a(endValues[i], startValues[i], interpolatedTime, startValue);
        }
        // The values are written into the view's own matrix and then passed back through
        // setImageMatrix; both views are then invalidated so the frame is redrawn.
        Matrix imageMatrix = this.imageView.getImageMatrix();
        imageMatrix.setValues(this.tempMatrix);
        this.imageView.setImageMatrix(imageMatrix);
        this.imageView.invalidate();
        this.cropOverlayView.invalidate();
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Detaches this animation from the image view; the rectangle, points and matrix pushed
        // last remain on the views.
        this.imageView.clearAnimation();
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
