package utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.AppComponentHolder

/** The system clipboard. */
object ClipboardUtils {

    /** Puts [text] on the clipboard; [sensitive] marks it so that the system does not preview it. */
    fun copy(text: String, sensitive: Boolean) {
        val context = AppComponentHolder.appComponent().application
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(text, text)
        if (sensitive) clip.description.extras = android.os.PersistableBundle().apply {
            putBoolean("android.content.extra.IS_SENSITIVE", true)
        }
        clipboard.setPrimaryClip(clip)
    }
}
