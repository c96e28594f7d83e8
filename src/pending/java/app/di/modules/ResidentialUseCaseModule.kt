/*
 * Supplies residential-side objects: use cases for device-owner timeouts, startup partner branding
 * and persons at a location, the SwitchToBradeVia repository, a gateway claiming service, and
 * several mappers and helpers. Each method builds a new object from its arguments every time it
 * runs and holds no state. The MotionSensitivityDomainMapper made here matches the parameter that
 * NetworkSetupModule's presentation-mapper method needs. The use cases pair their repositories
 * with a CoroutineContextProvider.
 */
package app.di.modules

import a90.SwitchToBradeViaStateDataToDomainMapper
import a90.LteCurrentStateDataToSwitchToBradeViaStateDomainMapper

import com.galdenix.common.data.gatewayclaiming.datasource.remote.GatewayClaimingService
import com.galdenix.onboarding.data.cellular.LteServiceEnablementSource
import com.galdenix.onboarding.data.repository.SwitchToBradeViaDataRepository
import com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingRoutine
import com.galdenix.residential.domain.launch.GetStartupPartnerBrandingUseCase
import com.galdenix.residential.domain.launch.GetStartupPartnerBrandingUseCaseImpl
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.domain.person.usecase.GetPersonAtLocationUseCase
import com.galdenix.wifi.domain.person.usecase.GetPersonAtLocationUseCaseImpl
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.StartDeviceOwnerTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.StartDeviceOwnerTimeoutUseCaseImpl

import i71.PersonRepository
import repository.CacheRepository
import j71.PersonToEmployeeMapper
import j71.PersonsAtLocationToPersonsAtLocationStateMapper
import gn.CoroutineContextProvider
import be.ResourceProvider
import c91.AccessModeDomainToPresentationMapper
import e61.ApplicationStartupStateRepository
import a20.BrandingHelper
import hx0.NetworkModeSource
import c11.NodeSource
import e01.LteRemoteSource
import com.galdenix.wifi.data.polling.RemainingTimePollingService
import ja0.SwitchToBradeViaRepository
import qj.CloudConfigurationAccessor
import rc1.MotionSensitivityDomainMapper
import app.mappers.MeldaRoWeekSummaryDataToDomainMapper
import l81.DeviceOwnerTimeoutRepository
import eb1.DeviceToQuarantinedDeviceMapper
import dk1.Provider

/**
 * Holds no fields, so calling these methods repeatedly or in any order has no side effects inside
 * this object.
 */
object ResidentialUseCaseModule : Provider {
    /**
     * Built with no arguments, and every call yields a distinct mapper instance.
     */
    @JvmStatic
    fun provideMotionSensitivityDomainMapper(): MotionSensitivityDomainMapper = MotionSensitivityDomainMapper()

    /**
     * The repository goes to the implementation before the context provider, which reverses this
     * method's parameter order; keep the call aligned with the constructor if either order
     * changes.
     */
    @JvmStatic
    fun provideStartDeviceOwnerTimeoutUseCase(
        coroutineContextProvider: CoroutineContextProvider,
        deviceOwnerTimeoutRepository: DeviceOwnerTimeoutRepository
    ): StartDeviceOwnerTimeoutUseCase = StartDeviceOwnerTimeoutUseCaseImpl(deviceOwnerTimeoutRepository, coroutineContextProvider)

    /**
     * MeldaRoModule's repository provider requires this same mapper type. Each call here
     * produces a separate instance.
     */
    @JvmStatic
    fun provideMeldaRoStateMapper(): MeldaRoWeekSummaryDataToDomainMapper = MeldaRoWeekSummaryDataToDomainMapper()

    /**
     * Builds a DeviceToQuarantinedDeviceMapper from the given
     * AccessModeDomainToPresentationMapper, making one new mapper per call.
     */
    @JvmStatic
fun provideAccessModePresentationMapper(
    accessModeDomainToPresentationMapper : AccessModeDomainToPresentationMapper
    ): DeviceToQuarantinedDeviceMapper = DeviceToQuarantinedDeviceMapper(accessModeDomainToPresentationMapper)

    /**
     * All nine dependencies are passed by position in the order listed here, so adding or
     * reordering a constructor parameter of SwitchToBradeViaDataRepository means updating both
     * lists; callers see only the SwitchToBradeViaRepository interface.
     */
    @JvmStatic
    fun provideSwitchToBradeViaRepository(
        networkModeSource: NetworkModeSource,
        nodeSource: NodeSource,
        lteRemoteSource: LteRemoteSource,
        remainingTimePollingService: RemainingTimePollingService,
        lteServiceEnablementSource: LteServiceEnablementSource,
        exitOnboardingRoutine: ExitOnboardingRoutine,
        switchToBradeViaStateDataToDomainMapper: SwitchToBradeViaStateDataToDomainMapper,
        lteCurrentStateDataToSwitchToBradeViaStateDomainMapper: LteCurrentStateDataToSwitchToBradeViaStateDomainMapper,
        cloudConfigurationAccessor: CloudConfigurationAccessor
    ): SwitchToBradeViaRepository =
        SwitchToBradeViaDataRepository(
            networkModeSource,
            nodeSource,
            lteRemoteSource,
            remainingTimePollingService,
            lteServiceEnablementSource,
            exitOnboardingRoutine,
            switchToBradeViaStateDataToDomainMapper,
            lteCurrentStateDataToSwitchToBradeViaStateDomainMapper,
            cloudConfigurationAccessor
        )

    /**
     * Creates a new BrandingHelper on each call, built with no arguments.
     */
    @JvmStatic
    fun provideBrandingHelper(): BrandingHelper = BrandingHelper()



    /**
     * The startup-state repository and the context provider are forwarded in the order they are
     * declared.
     */
    @JvmStatic
        fun provideGetStartupPartnerBrandingUseCase(
        applicationStartupStateRepository : ApplicationStartupStateRepository,
        coroutineContextProvider : CoroutineContextProvider
    ): GetStartupPartnerBrandingUseCase = GetStartupPartnerBrandingUseCaseImpl(applicationStartupStateRepository, coroutineContextProvider)

    /**
     * The CacheRepository arrives under the name deviceRepository; all five arguments are
     * forwarded by position in the order declared, with the CoroutineContextProvider last.
     */
    @JvmStatic
        fun provideGetPersonAtLocationUseCase(
        personRepository : PersonRepository,
        deviceRepository : CacheRepository,
      personToEmployeeMapper : PersonToEmployeeMapper,
        personsAtLocationToPersonsAtLocationStateMapper : PersonsAtLocationToPersonsAtLocationStateMapper,
        coroutineContextProvider : CoroutineContextProvider
    ): GetPersonAtLocationUseCase = GetPersonAtLocationUseCaseImpl(personRepository, deviceRepository, personToEmployeeMapper, personsAtLocationToPersonsAtLocationStateMapper, coroutineContextProvider)

    /**
     * Builds a GatewayClaimingService around the supplied NetworkClient, so each call makes a new
     * service.
     */
    @JvmStatic
    fun provideGatewayClaimingService(
        resourceProvider: ResourceProvider,
        networkClient: NetworkClient
    ): GatewayClaimingService = GatewayClaimingService(networkClient)



}
