package image

import android.widget.ImageView
import androidx.annotation.DrawableRes

/** Images of image views. */
object ImageViewUtils {

    /** Shows the drawable [resId]; 0 clears the image. */
    fun setImage(view: ImageView, @DrawableRes resId: Int) {
        if (resId == 0) view.setImageDrawable(null) else view.setImageResource(resId)
    }
}
