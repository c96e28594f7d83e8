// Stand-in for the blur view library's view (no registry serves it): shows a blurred snapshot of the views behind it.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * A frame that draws, under its children, a blurred, scaled-down snapshot of the root view it was
 * set up with. With auto update on, the snapshot is taken again before each frame is drawn.
 */
class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var rootView: ViewGroup? = null
    private var algorithm: BlurAlgorithm? = null
    private var frameClear: Drawable? = null
    private var radius = DEFAULT_RADIUS
    private var autoUpdate = true
    private var snapshot: Bitmap? = null
    private var drawing = false

    private val preDraw = ViewTreeObserver.OnPreDrawListener {
        // Without auto update the first snapshot is still taken, once.
        if ((autoUpdate || snapshot == null) && !drawing) update()
        true
    }

    init {
        setWillNotDraw(false)
    }

    /** Starts blurring what [root] shows behind this view; the returned facade sets how. */
    fun setupWith(root: ViewGroup): BlurViewFacade {
        rootView?.viewTreeObserver?.removeOnPreDrawListener(preDraw)
        rootView = root
        root.viewTreeObserver.addOnPreDrawListener(preDraw)
        return facade
    }

    private val facade = object : BlurViewFacade {
        override fun setFrameClearDrawable(frameClearDrawable: Drawable?) = apply { frameClear = frameClearDrawable }

        override fun setBlurAlgorithm(algorithm: BlurAlgorithm) = apply {
            this@BlurView.algorithm?.destroy()
            this@BlurView.algorithm = algorithm
        }

        override fun setBlurRadius(radius: Float) = apply { this@BlurView.radius = radius }

        override fun setBlurAutoUpdate(enabled: Boolean) = apply { autoUpdate = enabled }
    }

    /** Takes the root's picture behind this view, scaled down, and blurs it. */
    private fun update() {
        val root = rootView ?: return
        val blur = algorithm ?: return
        if (width == 0 || height == 0) return
        val w = (width / SCALE).toInt().coerceAtLeast(1)
        val h = (height / SCALE).toInt().coerceAtLeast(1)
        val bitmap = snapshot?.takeIf { it.width == w && it.height == h } ?: Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val rootAt = IntArray(2).also { root.getLocationOnScreen(it) }
        val viewAt = IntArray(2).also { getLocationOnScreen(it) }
        canvas.scale(1 / SCALE, 1 / SCALE)
        canvas.translate((rootAt[0] - viewAt[0]).toFloat(), (rootAt[1] - viewAt[1]).toFloat())
        frameClear?.draw(canvas)
        drawing = true
        try {
            root.draw(canvas)
        } finally {
            drawing = false
        }
        snapshot = blur.blur(bitmap, radius)
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        // The root draws this view too while its snapshot is taken: nothing is drawn then.
        if (drawing) return
        super.draw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        snapshot?.let {
            canvas.save()
            canvas.scale(SCALE, SCALE)
            canvas.drawBitmap(it, 0f, 0f, null)
            canvas.restore()
        }
        super.onDraw(canvas)
    }

    override fun onDetachedFromWindow() {
        rootView?.viewTreeObserver?.removeOnPreDrawListener(preDraw)
        algorithm?.destroy()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val DEFAULT_RADIUS = 16f
        const val SCALE = 8f
    }
}
