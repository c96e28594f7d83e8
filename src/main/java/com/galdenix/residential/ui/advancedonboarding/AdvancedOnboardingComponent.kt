/*
 * Builds the advanced setup flow's screen dependencies and view models by hand from the app's
 * component. inject matches a fragment by its type and pushes mappers, resolvers and a timer into
 * it through its members injectors, answering false for any other fragment. viewModel turns a
 * view-model class into a new instance, or null for any other class. One AdvancedSetupSession and
 * one lazily made NodeConfigurationDataRepository serve every view model and executor made here
 * that takes them, so those objects share the same instances for the component's life.
 */
package com.galdenix.residential.ui.advancedonboarding

import advancedsetupui.AdvancedSetupCardCoordinator
import advancedsetupui.AdvancedSetupPresentationToUiMapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import bf0.AppComponent
import com.galdenix.node.onboarding.presentation.advancedconfiguration.AdvancedSetupConfigurationViewModel
import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.AdvancedConfigurationFixedIpViewModel
import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.AdvancedConfigurationIpv4InputViewModel
import com.galdenix.node.onboarding.presentation.advancedconfiguration.pppoe.AdvancedConfigurationPppoeViewModel
import com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.AdvancedConfigurationVlanViewModel
import com.galdenix.node.onboarding.presentation.advancedsetup.AdvancedSetupViewModel
import com.galdenix.node.onboarding.presentation.bluetoothpairing.ApplyingAdvancedConfigurationViewModel
import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.AdvancedConfigurationFixedIpPresentationToUiMapper
import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.IpFieldActionBarPresentationToUiMapper
import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.IpFieldToEditPresentationToUiMapper
import com.galdenix.residential.ui.advancedonboarding.advancedsetup.AdvancedSetupFragment
import com.galdenix.residential.ui.advancedonboarding.advancedsetup.AdvancedSetupFragment_MembersInjector
import com.galdenix.residential.ui.advancedonboarding.advancedsetup.BluetoothPairingLoadingDialog
import com.galdenix.residential.ui.advancedonboarding.advancedsetup.BluetoothPairingLoadingDialog_MembersInjector
import com.galdenix.residential.ui.advancedonboarding.fixedip.AdvancedConfigurationFixedIpFragment
import com.galdenix.residential.ui.advancedonboarding.fixedip.AdvancedConfigurationFixedIpFragment_MembersInjector
import com.galdenix.residential.ui.advancedonboarding.fixedip.AdvancedConfigurationIpv4InputFragment
import com.galdenix.residential.ui.advancedonboarding.fixedip.AdvancedConfigurationIpv4InputFragment_MembersInjector
import com.galdenix.residential.ui.advancedonboarding.navigation.AdvancedSetupConfigurationResidentialDestinationMapper
import com.galdenix.residential.ui.advancedonboarding.navigation.AdvancedSetupResidentialDestinationMapper
import com.galdenix.residential.ui.advancedonboarding.pppoe.AdvancedConfigurationPppoeFragment
import com.galdenix.residential.ui.advancedonboarding.pppoe.AdvancedConfigurationPppoeFragment_MembersInjector
import com.galdenix.residential.ui.advancedonboarding.vlan.AdvancedConfigurationVlanFragment
import com.galdenix.residential.ui.advancedonboarding.vlan.AdvancedConfigurationVlanFragment_MembersInjector
import com.galdenix.wifi.data.node.repository.NodeConfigurationDataRepository
import dialog.WriteAdvancedNodeConfigurationDialogResolver
import exception.DomainToPresentationExceptionMapper
import globalnavigation.BaseDestinationMapper
import io.IpV4Validator
import logging.ErrorLogger
import mapper.AdvancedConfigurationPppoePresentationToUiMapper
import mapper.AdvancedConfigurationVlanPresentationToUiMapper
import mapper.BluetoothPairingArgsMapper
import nodeconfiguration.AdvancedSetupSession
import nodeconfiguration.EnableBluetoothUseCase
import nodeconfiguration.GetAdvancedSetupPodsUseCase
import nodeconfiguration.GetBluetoothServiceStateUseCase
import nodeconfiguration.WriteAdvancedNodeConfigurationExecutor
import nodeconfiguration.WriteNodeConfigurationUseCase
import timer.CountdownTimer

/**
 * What the app's component hands the advanced setup's screens (through their generated members
 * injectors) and the view models it makes for them, on the app's cloud client and one
 * [AdvancedSetupSession] shared by the flow.
 */
class AdvancedOnboardingComponent(private val component: AppComponent) {

    /**
     * Created once per component. AdvancedSetupViewModel, every write executor and
     * ApplyingAdvancedConfigurationViewModel receive this same instance.
     */
    private val session = AdvancedSetupSession()

    /**
     * Made on first use from the app's network client and then reused by
     * GetAdvancedSetupPodsUseCase and every WriteNodeConfigurationUseCase. No repository exists
     * until a view model that needs one is asked for.
     */
    private val repository by lazy { NodeConfigurationDataRepository(component.networkClient) }

    /**
     * A getter rather than a stored value, so the application's resources are read again at each
     * use instead of once when this component is built.
     */
    private val resources get() = component.application.resources

    /**
     * Builds a new mapper on each call, joining a base destination mapper with the two IP-field
     * mappers. Each configuration screen injected below therefore gets its own instance.
     */
    private fun configurationDestinationMapper() = AdvancedSetupConfigurationResidentialDestinationMapper(
        BaseDestinationMapper(), IpFieldToEditPresentationToUiMapper(), IpFieldActionBarPresentationToUiMapper()
    )

    /** Fills [fragment] when it is one of the advanced setup's; answers whether it was. */
    fun inject(fragment: Fragment): Boolean {
        // Matching is by runtime type. A fragment that matches no branch returns false through
        // else, and nothing is injected into it.
        when (fragment) {
            is AdvancedSetupFragment -> {
                // The setup screen takes its own destination mapper over a base mapper, unlike the
                // configuration screens, which use configurationDestinationMapper.
                AdvancedSetupFragment_MembersInjector.injectDestinationMapper(fragment, AdvancedSetupResidentialDestinationMapper(BaseDestinationMapper()))
                // Built on the application's resources as they are read at this call.
                AdvancedSetupFragment_MembersInjector.injectAdvancedSetupPresentationToUiMapper(fragment, AdvancedSetupPresentationToUiMapper(resources))
                AdvancedSetupFragment_MembersInjector.injectAdvancedSetupCardCoordinator(fragment, AdvancedSetupCardCoordinator())
                // A new resolver is made at each injection; the fixed IP, PPPoE and VLAN screens
                // also each get their own.
                AdvancedSetupFragment_MembersInjector.injectWriteAdvancedNodeConfigurationDialogResolver(fragment, WriteAdvancedNodeConfigurationDialogResolver())
            }
            is AdvancedSetupConfigurationFragment ->
                AdvancedSetupConfigurationFragment_MembersInjector.injectDestinationMapper(fragment, configurationDestinationMapper())
            is AdvancedConfigurationFixedIpFragment -> {
                // Like the IPv4 input, PPPoE and VLAN screens, this one takes a fresh
                // configuration destination mapper.
                AdvancedConfigurationFixedIpFragment_MembersInjector.injectDestinationMapper(fragment, configurationDestinationMapper())
                // The screen's UI mapper is built on the resources read at this call.
                AdvancedConfigurationFixedIpFragment_MembersInjector.injectAdvancedConfigurationFixedIpPresentationToUiMapper(
                    fragment, AdvancedConfigurationFixedIpPresentationToUiMapper(resources)
                )
                AdvancedConfigurationFixedIpFragment_MembersInjector.injectWriteAdvancedNodeConfigurationDialogResolver(
                    fragment, WriteAdvancedNodeConfigurationDialogResolver()
                )
            }
            is AdvancedConfigurationIpv4InputFragment ->
                AdvancedConfigurationIpv4InputFragment_MembersInjector.injectDestinationMapper(fragment, configurationDestinationMapper())
            is AdvancedConfigurationPppoeFragment -> {
                AdvancedConfigurationPppoeFragment_MembersInjector.injectDestinationMapper(fragment, configurationDestinationMapper())
                // Same pattern as the fixed IP screen: a new resource-based mapper for this
                // screen's form.
                AdvancedConfigurationPppoeFragment_MembersInjector.injectAdvancedConfigurationPppoePresentationToUiMapper(
                    fragment, AdvancedConfigurationPppoePresentationToUiMapper(resources)
                )
                AdvancedConfigurationPppoeFragment_MembersInjector.injectWriteAdvancedNodeConfigurationDialogResolver(
                    fragment, WriteAdvancedNodeConfigurationDialogResolver()
                )
            }
            is AdvancedConfigurationVlanFragment -> {
                AdvancedConfigurationVlanFragment_MembersInjector.injectDestinationMapper(fragment, configurationDestinationMapper())
                // Same pattern again for the VLAN screen's UI mapper.
                AdvancedConfigurationVlanFragment_MembersInjector.injectAdvancedConfigurationVlanPresentationToUiMapper(
                    fragment, AdvancedConfigurationVlanPresentationToUiMapper(resources)
                )
                AdvancedConfigurationVlanFragment_MembersInjector.injectWriteAdvancedNodeConfigurationDialogResolver(
                    fragment, WriteAdvancedNodeConfigurationDialogResolver()
                )
            }
            is BluetoothPairingLoadingDialog -> {
                // A new timer per injected dialog, so no two dialogs share one countdown.
                BluetoothPairingLoadingDialog_MembersInjector.injectTimeoutTimer(fragment, CountdownTimer())
                // A new args mapper is made at each injection.
                BluetoothPairingLoadingDialog_MembersInjector.injectBluetoothPairingArgsToNodeConfigurationPresentationMapper(
                    fragment, BluetoothPairingArgsMapper()
                )
            }
            else -> return false
        }
        // Reached only by the matched branches, since the else branch returns false first.
        return true
    }

    /**
     * Each call builds a new executor and a new WriteNodeConfigurationUseCase. Both rest on the
     * lazy repository and the single session, so the fixed IP, PPPoE and VLAN view models write
     * through the same ones.
     */
    private fun writeExecutor() = WriteAdvancedNodeConfigurationExecutor(
        WriteNodeConfigurationUseCase(repository, component.coroutineContextProvider), session
    )

    /** Makes the view model of class [modelClass] when it is one of the advanced setup's, else null. */
    fun viewModel(modelClass: Class<*>): ViewModel? {
        // Read from the app's component at each call and handed to the view models below.
        val executor = component.useCaseExecutorProvider
        val context = component.application
        val contexts = component.coroutineContextProvider
        // Compared by class equality, so a subclass of a listed view model gets null rather than a
        // match.
        return when (modelClass) {
            // Gets the Bluetooth state and enable use cases on the application context, the pods
            // use case on the shared repository, and the shared session.
            AdvancedSetupViewModel::class.java -> AdvancedSetupViewModel(
                GetBluetoothServiceStateUseCase(context, contexts), EnableBluetoothUseCase(context, contexts),
                GetAdvancedSetupPodsUseCase(repository, contexts), session,
                executor, ErrorLogger, DomainToPresentationExceptionMapper()
            )
            // Needs nothing specific to the flow: it takes only the common executor provider,
            // logger and exception mapper.
            AdvancedSetupConfigurationViewModel::class.java ->
                AdvancedSetupConfigurationViewModel(executor, ErrorLogger, DomainToPresentationExceptionMapper())
            // The fixed IP, PPPoE and VLAN view models each get a separate writeExecutor()
            // instance.
            AdvancedConfigurationFixedIpViewModel::class.java ->
                AdvancedConfigurationFixedIpViewModel(writeExecutor(), executor, ErrorLogger, DomainToPresentationExceptionMapper())
            // Checks typed addresses with a new IpV4Validator and takes no write executor.
            AdvancedConfigurationIpv4InputViewModel::class.java ->
                AdvancedConfigurationIpv4InputViewModel(IpV4Validator(), executor, ErrorLogger, DomainToPresentationExceptionMapper())
            AdvancedConfigurationPppoeViewModel::class.java ->
                AdvancedConfigurationPppoeViewModel(writeExecutor(), executor, ErrorLogger, DomainToPresentationExceptionMapper())
            AdvancedConfigurationVlanViewModel::class.java ->
                AdvancedConfigurationVlanViewModel(writeExecutor(), executor, ErrorLogger, DomainToPresentationExceptionMapper())
            // Takes only the session, the same instance that the setup view model and the write
            // executors hold.
            ApplyingAdvancedConfigurationViewModel::class.java -> ApplyingAdvancedConfigurationViewModel(session)
            else -> null
        }
    }
}
