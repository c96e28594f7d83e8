package wk0

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.person.PersonUiModel
import com.zenlafen.plume.domain.entity.security.SecurityPolicy
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.secureProtect.ManageWebsitesType
import xk0.ManageWebsitesFragment

/**
 * The two pages of the website-access screen, approved and blocked websites. They list the
 * target's own websites (a device's or a person's), or, on the "everyone" tab and for a location,
 * the location's, which apply to every device.
 */
class ManageWebsitesPagerAdapter(fm: FragmentManager, private val context: Context) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var type = ManageWebsitesType.LOCATION
    private var targetId: String? = null
    private var everyone = true

    /** The page on screen, once the pager has set one. */
    var currentFragment: ManageWebsitesFragment? = null
        private set

    /**
     * Sets whose websites the pages list: the device's (by its MAC) or the person's (by id), or the
     * location's. The location's pages read the location's current policy from the cloud, so
     * [securityPolicy] is not read here.
     */
    fun setData(
        type: ManageWebsitesType?,
        person: PersonUiModel?,
        device: DeviceUiModel?,
        @Suppress("UNUSED_PARAMETER") securityPolicy: SecurityPolicy?
    ) {
        this.type = type ?: ManageWebsitesType.LOCATION
        targetId = when (this.type) {
            ManageWebsitesType.DEVICE -> device?.mac
            ManageWebsitesType.PERSON -> person?.id
            ManageWebsitesType.LOCATION -> null
        }
        everyone = this.type == ManageWebsitesType.LOCATION
        notifyDataSetChanged()
    }

    fun showTargetTab() = show(everyone = false)

    fun showEveryoneTab() = show(everyone = true)

    private fun show(everyone: Boolean) {
        if (this.everyone == everyone) return
        this.everyone = everyone
        notifyDataSetChanged()
    }

    private val listOwner: ManageWebsitesType
        get() = if (everyone) ManageWebsitesType.LOCATION else type

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment = ManageWebsitesFragment.newInstance(
        if (position == APPROVED) listOwner.getApprovedType() else listOwner.getBlockedType(),
        if (everyone) null else targetId
    )

    // The target's pages and the location's are kept apart, so that switching tabs shows the
    // other list's pages instead of the ones already built.
    override fun getItemId(position: Int): Long = position + if (everyone) 2L else 0L

    override fun getItemPosition(item: Any): Int = POSITION_NONE

    override fun getPageTitle(position: Int): CharSequence = context.getString(
        if (position == APPROVED) R.string.manage_websites_approved else R.string.manage_websites_blocked
    )

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        currentFragment = item as? ManageWebsitesFragment
    }

    private companion object {
        const val APPROVED = 0
    }
}
