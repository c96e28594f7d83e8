/*
 * Copies the bitmap's pixels into an int array, runs a horizontal then a vertical box pass over
 * them twice, and writes the result back into the same bitmap, which it returns.
 */
package xo0

import android.content.Context
import android.graphics.Bitmap
import eightbitlab.com.blurview.BlurAlgorithm

/**
 * The home screen's blur: a box blur run twice over the scaled-down snapshot (close to a gaussian
 * blur), in place. [context] is the screen's; the blur needs nothing of it.
 */
class ScreenBlurAlgorithm(@Suppress("UNUSED_PARAMETER") context: Context?) : BlurAlgorithm {

    override fun blur(bitmap: Bitmap, blurRadius: Float): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        // Clamped to 1..25, so 0.4 becomes 1 and 40 becomes 25.
        val radius = blurRadius.toInt().coerceIn(1, 25)
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val buffer = IntArray(w * h)
        repeat(2) {
            boxPass(pixels, buffer, w, h, radius, horizontal = true)
            // The horizontal pass fills buffer and the vertical one writes back to pixels, so each
            // round ends with the result in pixels.
            boxPass(buffer, pixels, w, h, radius, horizontal = false)
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    override fun destroy() = Unit

    private fun boxPass(src: IntArray, dst: IntArray, w: Int, h: Int, radius: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        for (line in 0 until lines) {
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                // The window is cut at the edges and n counts only the pixels inside it: with
                // radius 2 at i = 0 it spans 0..2, averaging three pixels.
                for (k in (i - radius).coerceAtLeast(0)..(i + radius).coerceAtMost(length - 1)) {
                    val p = src[if (horizontal) line * w + k else k * w + line]
                    a += p ushr 24; r += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff; n++
                }
                dst[if (horizontal) line * w + i else i * w + line] =
                    ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }
}
