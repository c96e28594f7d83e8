/*
 * Draws a view into a full-size bitmap, shrinks it to a tenth and blurs it with RenderScript's
 * intrinsic blur, returning the small blurred copy. If any step after the capture bitmap is
 * created throws, the error is logged and the full-size unblurred capture is returned instead.
 */
package app.ui.components

import android.graphics.Bitmap
import android.graphics.Canvas
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import com.galdenix.common.logger.globalLogger
import reporting.TaggedMessage

fun View.captureBlurred(): Bitmap {
    // Bitmap.createBitmap rejects non-positive sizes, so a view that has not been laid out fails
    // here, with its sizes in the message.
    if (width <= 0 || height <= 0) {
        throw RuntimeException("Taking a screenshot of a view $this with height: $height and width: $width")
    }

    val viewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    try {
        val viewCanvas = Canvas(viewBitmap)
        draw(viewCanvas)

        // DOWNSCALE THE VIEW BITMAP
        val resized = Bitmap.createScaledBitmap(
            viewBitmap,
            (width * BITMAP_SCALE).toInt(),
            (height * BITMAP_SCALE).toInt(),
            true
        )

        // BLUR THE BITMAP
        val blurred = Bitmap.createBitmap(resized.width, resized.height, Bitmap.Config.ARGB_8888)

        val rs = RenderScript.create(context)
        val input = Allocation.createFromBitmap(rs, resized)
        val output = Allocation.createFromBitmap(rs, blurred)
        val blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        blur.setRadius(BLUR_RADIUS)
        blur.setInput(input)
        blur.forEach(output)

        // COPY THE OUTPUT INTO THE BLURRED BITMAP
        output.copyTo(blurred)

        viewBitmap.recycle()
        resized.recycle()
        rs.destroy()
        return blurred
    } catch (e: Exception) {
        globalLogger().e(TaggedMessage.create("blurBackground", "Could not set blur background"), e)
        return viewBitmap
    }
}

/**
 * A 1080x1920 view is blurred at 108x192. Because toInt truncates, a side under 10 pixels scales
 * to 0, which throws and falls back to the unblurred capture.
 */
private const val BITMAP_SCALE = 0.1f
private const val BLUR_RADIUS = 5f
