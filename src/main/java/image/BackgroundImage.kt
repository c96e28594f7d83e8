package image

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View

/** Shows [bitmap] as the view's background. */
fun View.setBackgroundImage(bitmap: Bitmap) {
    background = BitmapDrawable(resources, bitmap)
}
