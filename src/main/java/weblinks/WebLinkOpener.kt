package weblinks

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a web link in the phone's browser; nothing happens when no browser can show it. */
object WebLinkOpener {

    fun open(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            logging.ErrorLogger.log(e, "No browser for $url")
        }
    }
}
