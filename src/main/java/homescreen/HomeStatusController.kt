package homescreen

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import analytics.AnalyticsManager
import badge.Badge
import badge.DevicesBadge
import badge.FeatureBadge
import badge.NetworkBadge
import badge.PeopleBadge
import com.zenlafen.plume.domain.entity.homefacade.NetworkStatus
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.view.BottomBadgeView
import eightbitlab.com.blurview.BlurView

/** What the partner shows in the home's status panel. */
data class HomeStatusConfig(val showNetworkStatus: Boolean)

/**
 * The home's status panel: a blurred sheet over the network picture that opens on a footer badge
 * and tells that badge's details (the devices' stats, the people, the network's status). It
 * opens only once the network picture shows; a tap on it, or Back, closes it.
 */
class HomeStatusController(
    private val config: HomeStatusConfig,
    private val view: HomeScreenView,
    private val analytics: AnalyticsManager,
) {

    private var panel: View? = null
    private var footer: BottomBadgeView? = null
    private var toolbar: Toolbar? = null
    private var openBadge: Badge? = null
    private var networkShown = false
    private var networkStatus: NetworkStatus? = null
    private var deviceStats: String? = null

    /** Starts closed, with nothing to tell yet. */
    fun setup() {
        openBadge = null
        networkShown = false
        networkStatus = null
        deviceStats = null
    }

    fun bindViews(blurView: BlurView, footer: BottomBadgeView, toolbar: Toolbar) {
        panel = blurView
        this.footer = footer
        this.toolbar = toolbar
        blurView.setOnClickListener { collapse() }
        refresh()
    }

    fun isExpanded(): Boolean = openBadge != null

    fun onNetworkShown() {
        networkShown = true
    }

    fun setNetworkStatus(status: NetworkStatus?) {
        networkStatus = status
        refresh()
    }

    fun setDeviceStats(stats: String?) {
        deviceStats = stats
        refresh()
    }

    fun openBadge(badge: Badge) {
        if (!networkShown) return
        openBadge = badge
        analytics.trackEvent("Home - Status panel opened", "badge" to badge.javaClass.simpleName)
        refresh()
    }

    fun closeBadge() = collapse()

    fun collapse() {
        if (openBadge == null) return
        openBadge = null
        refresh()
    }

    /** Shows the panel with the open badge's details, or hides it. */
    fun refresh() {
        val panel = panel ?: return
        val badge = openBadge
        panel.visibility = if (badge == null) View.GONE else View.VISIBLE
        toolbar?.visibility = if (badge == null) View.VISIBLE else View.INVISIBLE
        if (badge == null) return
        val context = panel.context
        val title = panel.findViewById<TextView>(R.id.homeStatusTitle)
        val details = panel.findViewById<TextView>(R.id.homeStatusDetails)
        when (badge) {
            is DevicesBadge -> {
                title.setText(R.string.home_status_devices)
                details.text = deviceStats.orEmpty()
            }
            is PeopleBadge -> {
                title.setText(R.string.home_status_people)
                details.text = context.resources.getQuantityString(R.plurals.home_status_people_count, badge.count, badge.count)
            }
            is NetworkBadge, is FeatureBadge -> {
                title.setText(if (badge is NetworkBadge) R.string.home_status_network else R.string.home_status_features)
                details.text = networkStatus?.status
                    ?.takeIf { config.showNetworkStatus }
                    ?.let { context.getString(R.string.home_status_network_state, it) }
                    .orEmpty()
            }
            else -> details.text = ""
        }
    }
}
