/*
 * Shows two organization buttons and passes the tapped one to the injected
 * OrganizationSelectViewModel as BELL or BELL_ALIANT.
 */
package com.zenlafen.plume.presentation.organizationSelect

import android.content.Context
import android.os.Bundle
import android.view.View
import j10.BaseFragment
import com.zenlafen.bell.network.model.BellOrganizationType
import com.zenlafen.plume.iguana.R
import injection.inject
import organization.BusinessUnitSelectNavigation
import organization.OrganizationSelectView
import viewmodels.OrganizationSelectViewModel

class OrganizationSelectFragment : BaseFragment<OrganizationSelectView, BusinessUnitSelectNavigation>() {
    override val layout = R.layout.fragment_organization_select
    override val statusBarColor = R.color.transparent
    override val backEnabled = false
    override lateinit var viewModel: OrganizationSelectViewModel

    /**
     * Bound in onViewCreated; because they are lateinit, reading them earlier throws.
     */
    private lateinit var bellButton: View
    private lateinit var aliantButton: View

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection happens in onAttach, before onViewCreated, so viewModel is set by the time the
        // click listeners can call it.
        inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bellButton = view.findViewById(R.id.bellOrganizationButton)
        aliantButton = view.findViewById(R.id.aliantOrganizationButton)

        // Method references adapt the private handlers to View.OnClickListener, and each tap calls
        // selectOrganization once with a fixed organization type.
        bellButton.setOnClickListener(::onBellClicked)
        aliantButton.setOnClickListener(::onAliantClicked)
    }

    private fun onBellClicked(view: View) = viewModel.selectOrganization(BellOrganizationType.BELL)

    private fun onAliantClicked(view: View) = viewModel.selectOrganization(BellOrganizationType.BELL_ALIANT)
}
