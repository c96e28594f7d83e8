/*
 * Turns a picture URL into a drawable at once and fills it in later. loadImage sizes a UrlDrawable
 * from the dp size and the screen density, returns it straight away, and has the worker pool fetch
 * and decode the picture. The decoded bitmap is handed back on the main thread, where setting it
 * redraws the drawable. Callers share one loader through instance().
 */
package images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import java.net.URL
import java.util.concurrent.Executors

/**
 * Loads pictures from their URL off the main thread. The drawable it hands back has the asked
 * size at once and draws the picture (cropped to a circle when asked) once it has arrived.
 */
class ImageLoader private constructor() {

    /**
     * With two worker threads, further downloads wait in the pool's queue until one finishes.
     */
    private val executor = Executors.newFixedThreadPool(2)
    private val main = Handler(Looper.getMainLooper())

    fun loadImage(size: ImageSize, url: String, circle: Boolean, context: Context): Drawable {
        // Dp are turned into pixels and truncated: MEDIUM (64 dp) at density 2.75 gives 176 px.
        val px = (size.dp * context.resources.displayMetrics.density).toInt()
        val drawable = UrlDrawable(px, circle)
        // A blank URL starts no download, and the drawable stays empty at its size.
        if (url.isNotBlank()) {
            executor.execute {
                // A failed connection or a stream that cannot be decoded gives null, and then
                // nothing is posted.
                val bitmap = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
                // The bitmap is set on the main thread, so the drawable's invalidation runs there
                // too.
                if (bitmap != null) main.post { drawable.bitmap = bitmap }
            }
        }
        return drawable
    }

    private class UrlDrawable(private val sizePx: Int, private val circle: Boolean) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        var bitmap: Bitmap? = null
            set(value) {
                field = value
                invalidateSelf()
            }

        override fun draw(canvas: Canvas) {
            // Nothing is drawn until the bitmap has arrived.
            val bitmap = bitmap ?: return
            val target = RectF(bounds)
            // The whole bitmap is scaled into the bounds. In the circle case it is clipped to the
            // oval inside them, which is a true circle only for square bounds.
            if (circle) {
                canvas.save()
                val path = android.graphics.Path().apply { addOval(target, android.graphics.Path.Direction.CW) }
                canvas.clipPath(path)
                canvas.drawBitmap(bitmap, null, target, paint)
                canvas.restore()
            } else {
                canvas.drawBitmap(bitmap, null as Rect?, target, paint)
            }
        }

        /**
         * Reporting the asked size lets a view lay out before the picture loads.
         */
        override fun getIntrinsicWidth() = sizePx
        override fun getIntrinsicHeight() = sizePx
        override fun setAlpha(alpha: Int) { paint.alpha = alpha }
        override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }

    companion object {
        private val INSTANCE by lazy { ImageLoader() }

        fun instance(): ImageLoader = INSTANCE
    }
}
