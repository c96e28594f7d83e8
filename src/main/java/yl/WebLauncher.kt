package yl

import android.app.Activity
import android.content.Context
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

    companion object {
        /** The extra that the web screen reads its page from. */
        const val EXTRA_URL = "URL_EXTRA"
    }
}
