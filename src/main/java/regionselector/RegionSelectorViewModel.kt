package regionselector

import androidx.navigation.NavDirections
import com.zenlafen.plume.presentation.selector.Region
import partner.PartnerPrefs
import viewmodel.BaseViewModel

/**
 * The region choice of the login's register and forgot-password ways: the chosen region's
 * organization becomes the partner's, then the way goes on to [onward].
 */
class RegionSelectorViewModel(
    private val partnerPrefs: PartnerPrefs,
    private val onward: NavDirections,
) : BaseViewModel<Unit, Unit>() {

    override fun createInitialState() = Unit

    fun select(region: Region) {
        partnerPrefs.organization = region.organization
        navigate(onward)
    }
}
