package organization

import com.zenlafen.bell.network.model.BellOrganizationType

/** The organization choice screen's state: the organization picked so far. */
data class OrganizationSelectView(val organization: BellOrganizationType)
