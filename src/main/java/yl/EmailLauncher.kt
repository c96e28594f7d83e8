package yl

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the user's mail app on a new message to an address (support, for instance). */
class EmailLauncher(private val context: Context) {

    /** Returns false when no app can send mail. */
    fun launch(address: String): Boolean = try {
        context.startActivity(
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
