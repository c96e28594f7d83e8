package profiletype

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the app made for the other profile type ([profileType]) in the phone's app store. */
object ProfileTypeNavigator {

    fun open(context: Context, profileType: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=$profileType"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No store on the phone: nothing to open.
        }
    }
}
