/*
 * Provides factory methods that build motion-detection objects for the app's dependency graph: the
 * MeldaRo repository, two use cases, a mapper and two helpers. Each method constructs a new object
 * from its parameters every time it runs and keeps nothing between calls, so any sharing or
 * scoping depends on the caller. The repository method combines remote, local and in-memory
 * sources with a set of data and domain mappers. The use case methods each pair a repository with
 * a CoroutineContextProvider. No method calls another, so they can run in any order once their
 * arguments exist.
 */
package app.di.modules

import com.galdenix.residential.domain.settings.usecase.GetSettingsCapableFeaturesUseCase
import com.galdenix.residential.domain.settings.usecase.GetSettingsCapableFeaturesUseCaseImpl
import com.galdenix.residential.presentation.membership.mapper.SubscriptionLearnMoreUrlsDomainToPresentationMapper
import com.galdenix.wifi.data.meldaro.repository.MeldaRoDataRepository
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.GetDeviceOwnerTimeoutStateUseCase
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.GetDeviceOwnerTimeoutStateUseCaseImpl
import app.events2.NoOpEventSink
import app.mappers.LiveMotionSourceDataToDomainMapper
import app.mappers.LiveMotionSourceDomainToDataMapper
import app.mappers.MeldaRoDetectionDeviceGroupsDataToDomainMapper
import app.mappers.MeldaRoDetectionSettingsDataToDomainMapper
import app.mappers.MeldaRoRealTimeChannelToLiveMotionDomainMapper
import app.mappers.MeldaRoSensitivityDomainToDataMapper
import app.mappers.MeldaRoTodaySummaryDataToDomainMapper
import app.mappers.MeldaRoWeekSummaryDataToDomainMapper
import wifi.motion.errors.ModifyMotionAlertsStateRequestDomainToDataMapper
import wifi.motion.errors.MeldaRoDataToDomainExceptionMapper
import dk1.Provider
import k5.ModuleScope
import kl0.ComponentScope
import tg0.LocationSettingsRepository
import o20.MotionSettingsHelper
import mv0.JsonCoder
import vm.MeldaRoRemoteSource
import w31.MeldaRoLocalSource
import w31.WifiInMemorySource
import l81.DeviceOwnerTimeoutRepository
import gn.CoroutineContextProvider
import q81.MeldaRoRepository

object MeldaRoModule : Provider {
    /**
     * All fourteen dependencies go to MeldaRoDataRepository by position. Each one has a
     * distinct type, so putting them in the wrong order fails to compile instead of silently
     * swapping arguments. Callers see only the MeldaRoRepository interface.
     */
    @JvmStatic
    fun provideMeldaRoDataRepository(
        jsonCoder: JsonCoder,
        meldaRoRemoteSource: MeldaRoRemoteSource,
        meldaRoLocalSource: MeldaRoLocalSource,
        wifiInMemorySource: WifiInMemorySource,
        meldaRoRealTimeChannelToLiveMotionDomainMapper: MeldaRoRealTimeChannelToLiveMotionDomainMapper,
        modifyMotionAlertsStateRequestDomainToDataMapper: ModifyMotionAlertsStateRequestDomainToDataMapper,
        meldaRoTodaySummaryDataToDomainMapper: MeldaRoTodaySummaryDataToDomainMapper,
        meldaRoWeekSummaryDataToDomainMapper: MeldaRoWeekSummaryDataToDomainMapper,
        meldaRoDetectionDeviceGroupsDataToDomainMapper: MeldaRoDetectionDeviceGroupsDataToDomainMapper,
        liveMotionSourceDomainToDataMapper: LiveMotionSourceDomainToDataMapper,
        liveMotionSourceDataToDomainMapper: LiveMotionSourceDataToDomainMapper,
        meldaRoDetectionSettingsDataToDomainMapper: MeldaRoDetectionSettingsDataToDomainMapper,
        meldaRoSensitivityDomainToDataMapper: MeldaRoSensitivityDomainToDataMapper,
        meldaRoDataToDomainExceptionMapper: MeldaRoDataToDomainExceptionMapper
    ): MeldaRoRepository = MeldaRoDataRepository(
        jsonCoder,
        meldaRoRemoteSource,
        meldaRoLocalSource,
        wifiInMemorySource,
        meldaRoRealTimeChannelToLiveMotionDomainMapper,
        modifyMotionAlertsStateRequestDomainToDataMapper,
        meldaRoTodaySummaryDataToDomainMapper,
        meldaRoWeekSummaryDataToDomainMapper,
        meldaRoDetectionDeviceGroupsDataToDomainMapper,
        liveMotionSourceDomainToDataMapper,
        liveMotionSourceDataToDomainMapper,
        meldaRoDetectionSettingsDataToDomainMapper,
        meldaRoSensitivityDomainToDataMapper,
        meldaRoDataToDomainExceptionMapper
    )



    /**
     * Returns a new SubscriptionLearnMoreUrlsDomainToPresentationMapper on every call, built with
     * the mapper's no-argument constructor.
     */
    @JvmStatic
    fun provideSubscriptionLearnMoreUrlsMapper(
        eventSink: NoOpEventSink
    ): SubscriptionLearnMoreUrlsDomainToPresentationMapper = SubscriptionLearnMoreUrlsDomainToPresentationMapper()


    /**
     * Yields a ComponentScope, not a type named after the method; each call creates a separate
     * instance.
     */
    @JvmStatic
    fun provideMotionDataHelper(): ComponentScope = ComponentScope()

    /**
     * Builds a MotionSettingsHelper with its no-argument constructor, so every caller gets a new
     * helper.
     */
    @JvmStatic
    fun provideMotionSettingsHelper(
        moduleScope: ModuleScope
    ): MotionSettingsHelper = MotionSettingsHelper()

    /**
     * Arguments reach GetSettingsCapableFeaturesUseCaseImpl in the order they are declared here,
     * and callers depend only on the GetSettingsCapableFeaturesUseCase interface.
     */
    @JvmStatic
fun provideGetSettingsCapableFeaturesUseCase(
    locationSettingsRepository : LocationSettingsRepository,
    coroutineContextProvider : CoroutineContextProvider
    ): GetSettingsCapableFeaturesUseCase = GetSettingsCapableFeaturesUseCaseImpl(locationSettingsRepository, coroutineContextProvider)



    /**
     * The implementation receives the repository first and the context provider second, which is
     * the reverse of this method's parameter list, so if either order changes the call must still
     * match the constructor.
     */
    @JvmStatic
        fun provideGetDeviceOwnerTimeoutStateUseCase(
        coroutineContextProvider : CoroutineContextProvider,
        deviceOwnerTimeoutRepository : DeviceOwnerTimeoutRepository
    ): GetDeviceOwnerTimeoutStateUseCase = GetDeviceOwnerTimeoutStateUseCaseImpl(deviceOwnerTimeoutRepository, coroutineContextProvider)
}
