/*
 * Opens an email app from any Context, letting the user pick one through a chooser, or shows an
 * error banner when none is installed.
 */
package app.ui.email

import android.content.Context
import android.content.Intent
import com.galdenix.common.ui.core.widgets.NotificationBanner
import com.zenlafen.plume.iguana.R

fun Context.openEmailApp() {
    val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
        .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
    // An empty result means no activity handles the email category, so the banner path is taken.
    val emailApps = packageManager.queryIntentActivities(intent, 0)
    if (emailApps.isNotEmpty()) {
        startActivity(Intent.createChooser(intent, ""))
    } else {
        NotificationBanner.Error(
            this,
            getString(R.string.no_email_app_warning_message)
        ).show()
    }
}
