package tk

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

/** Opens the system settings page of this app (where its permissions are set). */
object AppSettings {

    fun open(fragment: Fragment) {
        val context = fragment.requireContext()
        fragment.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }
}
