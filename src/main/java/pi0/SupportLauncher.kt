package pi0

import android.content.Context
import android.content.Intent
import android.net.Uri
import partner.PartnerPrefs

/** Opens the phone's dialer on the partner's support number, or the mail app on its address. */
class SupportLauncher(private val partnerPrefs: PartnerPrefs) {

    fun launch(context: Context) {
        val phone = partnerPrefs.getContactPhone()
        val intent = if (phone.isNotEmpty()) {
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        } else {
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${partnerPrefs.getContactEmail()}"))
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Calls the partner's support (or writes to it, without a phone line). */
    fun callSupport(context: Context) = launch(context)

    /** Reaches the partner's support (as [launch]). */
    fun openSupport(context: Context) = launch(context)

    /** Opens the partner's support page (its FAQ) in the browser, when it has one. */
    fun openSupportPage() {
        val url = partnerPrefs.getFaqUrl()
        if (url.isEmpty()) return
        app.AppComponentHolder.InjectorHolder.getContext()
            .startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
