package images

import android.widget.ImageView
import androidx.annotation.DrawableRes

/** Puts a drawable resource in an image view. */
object ImageViews {
    fun setDrawable(imageView: ImageView, @DrawableRes drawableRes: Int) = imageView.setImageResource(drawableRes)
}
