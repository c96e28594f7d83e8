package avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.galdenix.common.ui.device.DeviceTypeSpecificity
import com.zenlafen.plume.iguana.R

/** The edge of an avatar, in dp. */
enum class AvatarSize(val dp: Int) { SMALL(32), MEDIUM(48), LARGE(72) }

/** What an avatar shows: the icon of a device type, or the initials of a name. */
enum class AvatarMode { ICON, INITIALS }

/**
 * Draws round avatars: a device type's icon ([AvatarMode.ICON], content names the type) or
 * up to two initials ([AvatarMode.INITIALS], content is the name) on a light disc.
 */
class AvatarGenerator private constructor() {

    fun getAvatarResource(size: AvatarSize, content: String, mode: AvatarMode, context: Context): Bitmap {
        val edge = (size.dp * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(edge, edge, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = DISC_COLOR }
        canvas.drawCircle(edge / 2f, edge / 2f, edge / 2f, paint)
        if (mode == AvatarMode.ICON) {
            val iconId = DeviceIconResourceIdProvider().getIconResourceId(
                DeviceTypeSpecificity.CATEGORY, DeviceIconResourceSize.LARGE, content, "", "", context
            )
            ContextCompat.getDrawable(context, iconId)?.let { icon ->
                val inset = edge / 5
                icon.setBounds(inset, inset, edge - inset, edge - inset)
                icon.draw(canvas)
            }
        } else {
            val initials = content.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1) }.uppercase()
            paint.color = Color.WHITE
            paint.textSize = edge / 2.5f
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(initials, edge / 2f, edge / 2f - (paint.descent() + paint.ascent()) / 2, paint)
        }
        return bitmap
    }

    companion object {
        private val DISC_COLOR = Color.parseColor("#FF8F9BB3")
        private val shared by lazy { AvatarGenerator() }

        @JvmStatic
        fun getInstance(): AvatarGenerator = shared
    }
}
