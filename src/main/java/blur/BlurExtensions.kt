package blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/** A snapshot of what this view draws now (at least one pixel square). */
fun View.captureBitmap(): Bitmap {
    val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}

/** A blurred copy of this bitmap, [radius] pixels wide (the app's box blur). */
fun Bitmap.blur(radius: Float, context: Context): Bitmap =
    xo0.ScreenBlurAlgorithm(context).blur(copy(Bitmap.Config.ARGB_8888, true), radius)
