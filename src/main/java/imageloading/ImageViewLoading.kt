package imageloading

import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/** Shows the image at [uri] in this view; [placeholderResId] shows until it is loaded (and if it cannot be). */
fun ImageView.loadUri(uri: Uri, @DrawableRes placeholderResId: Int) {
    Glide.with(this).load(uri).placeholder(placeholderResId).into(this)
}

/** Shows the drawable [drawableResId] in this view; [placeholderResId] shows until it is loaded. */
fun ImageView.loadDrawable(@DrawableRes drawableResId: Int, @DrawableRes placeholderResId: Int) {
    Glide.with(this).load(drawableResId).placeholder(placeholderResId).into(this)
}
