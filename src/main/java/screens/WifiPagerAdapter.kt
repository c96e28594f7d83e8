package screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.presentation.wifi.model.WiFiDashboardUiModel

/**
 * The Wi-Fi settings' pages: 0 the home zone, 1 the guest zones, 2 the internet-only zone. The
 * guest page stands for no single zone (a password added there makes a new guest zone).
 */
class WifiPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var dashboard: WiFiDashboardUiModel? = null

    private fun zones(type: AccessZoneUiModel.Type): List<AccessZoneUiModel> =
        dashboard?.accessZones.orEmpty().filter { it.type == type }

    /** The zone of the page at [position], or null for the guest page. */
    fun getAccessZone(position: Int): AccessZoneUiModel? = when (position) {
        HOME_PAGE -> zones(AccessZoneUiModel.Type.HOME).firstOrNull()
        INTERNET_ONLY_PAGE -> zones(AccessZoneUiModel.Type.INTERNET_ONLY).firstOrNull()
        else -> null
    }

    /** Shows [dashboard]: every page is made again with its zones. */
    fun updateDashboard(dashboard: WiFiDashboardUiModel) {
        this.dashboard = dashboard
        notifyDataSetChanged()
    }

    override fun getCount(): Int = if (dashboard?.accessZones == null) 0 else PAGE_TYPES.size

    override fun getItem(position: Int): Fragment =
        AccessZonesPageFragment.newInstance(PAGE_TYPES[position], zones(PAGE_TYPES[position]))

    override fun getItemPosition(item: Any): Int = POSITION_NONE

    override fun getPageTitle(position: Int): CharSequence = AccessZonesPageFragment.title(PAGE_TYPES[position])

    companion object {
        const val HOME_PAGE = 0
        const val INTERNET_ONLY_PAGE = 2
        private val PAGE_TYPES = listOf(
            AccessZoneUiModel.Type.HOME, AccessZoneUiModel.Type.GUEST, AccessZoneUiModel.Type.INTERNET_ONLY
        )
    }
}
