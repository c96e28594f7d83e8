/*
 * Builds one device row by inflating its layout into this view and keeping the picture and name
 * views it holds; callers then fill the row through the two setters.
 */
package widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlafen.plume.iguana.R

/** One device row: its picture and its name. */
class DeviceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val image: ImageView
    private val name: TextView

    init {
        inflate(context, R.layout.view_device_row, this)
        // These lookups work only because inflate has just attached the row's views.
        image = findViewById(R.id.deviceRowImage)
        name = findViewById(R.id.deviceRowName)
    }

    fun setDeviceName(deviceName: String) {
        name.text = deviceName
    }

    fun setImage(drawable: Drawable) = image.setImageDrawable(drawable)
}
