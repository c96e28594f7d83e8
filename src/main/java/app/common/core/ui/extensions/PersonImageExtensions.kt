package app.common.core.ui.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import app.common.core.data.remote.api.filestack.FileStackHelper
import images.ImageLoader
import images.ImageSize

// The view helpers the person image view imports.

/** Shows the view. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Takes the view out of sight and out of the layout. */
fun View.hide() {
    visibility = View.GONE
}

/** Inflates [layout] into this group, attached when [attachToRoot]. */
fun ViewGroup.inflateLayout(@LayoutRes layout: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layout, this, attachToRoot)

/** Shows the person's picture [imageId], from where [fileStackHelper] keeps it, cropped to a circle. */
fun ImageView.loadImage(fileStackHelper: FileStackHelper, imageId: String) {
    setImageDrawable(ImageLoader.instance().loadImage(ImageSize.LARGE, fileStackHelper.getImageUrl(imageId), true, context))
}
