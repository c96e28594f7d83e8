package util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.AppComponentHolder

/** Puts texts on the device's clipboard. */
object ClipboardUtil {

    /** Copies [text]; [isSensitive] marks it so that the system does not show it in its preview. */
    @JvmStatic
    fun copy(text: String?, isSensitive: Boolean) {
        val context = AppComponentHolder.appComponent().application
        val clip = ClipData.newPlainText(null, text.orEmpty())
        if (isSensitive) clip.description.extras = android.os.PersistableBundle().apply { putBoolean("android.content.extra.IS_SENSITIVE", true) }
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(clip)
    }

    /** Copies [text] ([copy]). */
    @JvmStatic
    fun copyString(text: String?, isSensitive: Boolean) = copy(text, isSensitive)
}
