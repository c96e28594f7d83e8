/*
 * A fragment base that injects itself from the app component on attach. It inflates its layout and
 * takes view models from the component's factory. Once the view exists, it sends the view model's
 * dialog commands to onDialogCommand and maps each navigation command to a UI destination on this
 * fragment's nav controller. The five open methods ask the view model to navigate to the IPv4
 * editor for one field. Each passes that field's argument, its action bar title and the address to
 * start with.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.AppComponentHolder
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.fixedip.IpFieldDestination
import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.IpFieldActionBarNavigationArgument
import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.IpFieldNavigationArgument
import navigation.GlobalDestinationMapper
import navigationext.FragmentNavigation

/**
 * The VLAN fixed-IP editor's base (in place of the generated one): the app's component fills its
 * injected fields when it attaches and makes its view model. It shows [layoutId], hands the view
 * model's commands to [onDialogCommand], follows its navigation through [destinationMapper], and
 * opens the IPv4 address editor for each field.
 */
abstract class Hilt_VlanFixedIpFragment<VIEW_STATE : Any, COMMAND : Any> : Fragment() {

    /**
     * The layout that onCreateView inflates. Each subclass picks its own.
     */
    abstract val layoutId: Int

    abstract val destinationMapper: GlobalDestinationMapper

    abstract val viewModel: BaseViewModel<VIEW_STATE, COMMAND>

    /**
     * View model lookups without an explicit factory use the app component's factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so injected fields such as destinationMapper are
        // set before any later lifecycle step reads them.
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }

    /**
     * attachToRoot is false because the fragment manager adds the view to container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to viewLifecycleOwner. They stop when the view is destroyed and
        // are not doubled when the view is recreated.
        viewModel.commands.observe(viewLifecycleOwner) { onDialogCommand(it) }
        // Each navigation command is mapped by destinationMapper and then run on the nav
        // controller found for this fragment.
        viewModel.navigationCommands.observe(viewLifecycleOwner) { command ->
            destinationMapper.toUiDestination(command).navigate(FragmentNavigation.navController(this))
        }
    }

    /**
     * Does nothing by default. Subclasses override it to react to commands.
     */
    open fun onDialogCommand(dialogCommand: COMMAND) = Unit

    /**
     * Back is handled by the view model rather than the nav controller.
     */
    fun backAction() = viewModel.navigateBack()

    /** The address an IP field's editor starts with. */
    fun getIpFieldArgs(savedIpv4Address: String): String = savedIpv4Address

    /**
     * The five open methods differ only in the field and title arguments they pass.
     */
    fun openStaticIpFragment(savedIpv4Address: String) = openIpField(
        IpFieldNavigationArgument.StaticIpNavigationArgument,
        IpFieldActionBarNavigationArgument.StaticIpNavigationArgument,
        savedIpv4Address
    )

    fun openSubnetFragment(savedIpv4Address: String) = openIpField(
        IpFieldNavigationArgument.SubnetNavigationArgument,
        IpFieldActionBarNavigationArgument.SubnetNavigationArgument,
        savedIpv4Address
    )

    fun openGatewayFragment(savedIpv4Address: String) = openIpField(
        IpFieldNavigationArgument.GatewayNavigationArgument,
        IpFieldActionBarNavigationArgument.GatewayNavigationArgument,
        savedIpv4Address
    )

    fun openPrimaryDnsFragment(savedIpv4Address: String) = openIpField(
        IpFieldNavigationArgument.PrimaryDnsNavigationArgument,
        IpFieldActionBarNavigationArgument.PrimaryDnsNavigationArgument,
        savedIpv4Address
    )

    fun openSecondaryDnsFragment(savedIpv4Address: String) = openIpField(
        IpFieldNavigationArgument.SecondaryDnsNavigationArgument,
        IpFieldActionBarNavigationArgument.SecondaryDnsNavigationArgument,
        savedIpv4Address
    )

    /**
     * Does not touch the nav controller itself. It hands the view model an IpFieldDestination
     * carrying the field, the title and the starting address.
     */
    private fun openIpField(
        ipField: IpFieldNavigationArgument,
        actionBarTitle: IpFieldActionBarNavigationArgument,
        savedIpv4Address: String
    ) = viewModel.navigate(IpFieldDestination(ipField, actionBarTitle, savedIpv4Address))
}
