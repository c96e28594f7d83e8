package viewmodels

import com.zenlafen.bell.network.model.BellOrganizationType
import organization.BusinessUnitSelectNavigation
import organization.OrganizationSelectView
import partner.PartnerPrefs
import viewmodel.BaseViewModel

/** The ISP organization choice: keeps the organization the user signs in with in the partner settings. */
class OrganizationSelectViewModel(
    private val partnerPrefs: PartnerPrefs,
) : BaseViewModel<OrganizationSelectView, BusinessUnitSelectNavigation>() {

    override fun createInitialState() = OrganizationSelectView(partnerPrefs.organization)

    fun selectOrganization(organization: BellOrganizationType) {
        partnerPrefs.organization = organization
        updateState { it.copy(organization = organization) }
    }
}
