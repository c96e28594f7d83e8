package li0

import android.view.View
import com.zenlafen.plume.iguana.R
import partner.PartnerPrefs

/**
 * Keeps the speed test's provider section in step with the partner: it shows
 * only where the partner offers the provider's speed test.
 */
class DeviceSpeedTestDelegate(private val partnerPrefs: PartnerPrefs) {
    fun refresh(view: View) {
        view.findViewById<View>(R.id.speed_test_isp_result_view_group)?.visibility =
            if (partnerPrefs.isIspSpeedTestSupported) View.VISIBLE else View.GONE
    }
}
