package yl

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.content.Intent

/** Opens a web page in the app's own web screen, the activity class the caller names. */
class WebLauncher(private val context: Context) {

    fun launch(url: String, webActivity: Class<out Activity>) {
        context.startActivity(
            Intent(context, webActivity)
                .putExtra(EXTRA_URL, url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** Opens the page in the phone's browser; [onFailure] runs when no browser can show it. */
    fun launch(url: String?, onFailure: () -> Unit) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.orEmpty())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            onFailure()
        }
    }

    companion object {
        /** The extra that the web screen reads its page from. */
        const val EXTRA_URL = "URL_EXTRA"
    }
}
