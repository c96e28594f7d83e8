package cl0

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.zenlafen.plume.iguana.R
import partner.PartnerPrefs

/**
 * Sets the support page up for the partner: [configure] hides every row that shows only when the
 * presenter finds it offered (and the diagnostic item), [bind] titles the about section with the
 * partner's app name when it has one.
 */
class CustomerSupportDelegate(private val partnerPrefs: PartnerPrefs) {

    fun configure(view: View) {
        OPTIONAL_ROWS.forEach { id -> view.findViewById<View>(id)?.visibility = View.GONE }
        view.findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.submit_diagnostic)?.isVisible = false
    }

    fun bind(view: View) {
        val appName = partnerPrefs.getAppName()
        if (appName.isEmpty()) return
        view.findViewById<TextView>(R.id.customer_support_about_title)?.apply {
            text = appName
            visibility = View.VISIBLE
        }
    }

    private companion object {
        val OPTIONAL_ROWS = intArrayOf(
            R.id.customer_support_contact_layout, R.id.callPlumeLinearLayout, R.id.languageOptionsLinearLayout,
            R.id.feedbackTextView, R.id.sendFeedbackTextView, R.id.reportIssueTextView, R.id.faqTextView,
            R.id.privacyDividerView, R.id.privacyTextView, R.id.termsDividerView, R.id.termsTextView
        )
    }
}
