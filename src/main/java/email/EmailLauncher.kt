package email

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zenlafen.plume.iguana.R
import partner.PartnerPrefs

/**
 * Writes to the partner's support about a pod that the onboarding could not set up: a new mail to
 * the support address, naming the pod's serial number.
 */
class EmailLauncher(private val context: Context, private val partnerPrefs: PartnerPrefs) {

    /** Returns false when no app can send mail. */
    fun launch(serial: String): Boolean = try {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${partnerPrefs.getContactEmail()}"))
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.support_email_pod_subject, serial))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
