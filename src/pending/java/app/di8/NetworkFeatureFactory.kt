/*
 * Builds network, motion and setup-guide objects for a dependency container: each static function
 * takes already-built collaborators as parameters, passes them straight to one constructor and
 * returns the new object, usually typed as an interface rather than the implementation. Nothing is
 * cached or stored here, so every call yields a fresh instance and the caller decides whether one
 * is reused. Every use-case builder in this class takes a CoroutineContextProvider alongside its
 * repositories.
 */
package app.di8

import com.galdenix.motion.domain.usecase.ModifyMotionDetectionStateUseCase
import com.galdenix.motion.domain.usecase.ModifyMotionDetectionStateUseCaseImpl
import com.galdenix.onboarding.domain.selectnodeprovider.usecase.GetNodeSetUpProviderGuideLinkUseCase
import com.galdenix.onboarding.domain.selectnodeprovider.usecase.GetNodeSetUpProviderGuideLinkUseCaseImpl
import com.galdenix.wifi.domain.node.usecase.GetNetworkConnectivityStateUseCase
import com.galdenix.wifi.domain.node.usecase.GetNetworkConnectivityStateUseCaseImpl
import com.galdenix.wifi.domain.meldaro.usecase.GetMotionEventTodaySummaryUseCase
import com.galdenix.wifi.domain.meldaro.usecase.GetMotionEventTodaySummaryUseCaseImpl
import nodemodel.NodeModelTypeDomainToPresentationMapper
import nodesettings.NodeModelPresentationMapper
import devicestatus.DeviceStatusPresentationMapper
import devicestatus.DeviceDomainModelToDeviceStatusMapper
import freezestate.FreezeStateDomainToPresentationMapper
import meldaro.MeldaRoRepository
import node.NodeDomainRepository
import userpreferences.UserPreferencesRepository
import guidelink.NodeSetUpProviderGuideLinkRepository
import motion.MotionRepository
import coroutines.CoroutineContextProvider
import inject.Provider

/**
 * The class itself declares no instance members; every builder lives in the companion object.
 */
class NetworkFeatureFactory : Provider {
    /**
     * JvmStatic on each function lets Java callers reach it as a static method of
     * NetworkFeatureFactory rather than only through Companion.
     */
    companion object {
        /**
         * The constructor receives the device-model mapper first and the freeze-state mapper
         * second, the reverse of this function's parameter order, so reordering either list means
         * checking the other.
         */
        @JvmStatic
        fun getDeviceStatusPresentationMapper(
            freezeStateDomainToPresentationMapper: FreezeStateDomainToPresentationMapper,
            deviceDomainModelToDeviceStatusMapper: DeviceDomainModelToDeviceStatusMapper
        ): DeviceStatusPresentationMapper = DeviceStatusPresentationMapper(
            deviceDomainModelToDeviceStatusMapper,
            freezeStateDomainToPresentationMapper
        )
        /**
         * The NodeModelPresentationMapper built here is the type
         * OnboardingFeatureFactory.getNodeSettingsPresentationMapper takes as its only input.
         */
        @JvmStatic
        fun getNodeModelPresentationMapper(
            nodeModelTypeDomainToPresentationMapper: NodeModelTypeDomainToPresentationMapper,
        ): NodeModelPresentationMapper = NodeModelPresentationMapper(
            nodeModelTypeDomainToPresentationMapper,
        )

        @JvmStatic
        fun getNodeSetUpProviderGuideLinkUseCase(
            nodeSetUpProviderGuideLinkRepository: NodeSetUpProviderGuideLinkRepository,
            coroutineContextProvider: CoroutineContextProvider
        ): GetNodeSetUpProviderGuideLinkUseCase = GetNodeSetUpProviderGuideLinkUseCaseImpl(
            nodeSetUpProviderGuideLinkRepository,
            coroutineContextProvider
        )

        /**
         * Arguments keep the parameter order, context provider first; the live-streaming builder
         * in WifiFeatureFactory passes the same MotionRepository type with the repository first.
         */
        @JvmStatic
        fun getModifyMotionDetectionStateUseCase(
            coroutineContextProvider: CoroutineContextProvider,
            motionRepository: MotionRepository,
        ): ModifyMotionDetectionStateUseCase = ModifyMotionDetectionStateUseCaseImpl(
            coroutineContextProvider,
            motionRepository
        )

        /**
         * The same MeldaRoRepository type also feeds the week summary use case built in
         * OnboardingFeatureFactory, with arguments in the same order.
         */
        @JvmStatic
        fun getMotionEventTodaySummaryUseCase(
            meldaRoRepository: MeldaRoRepository,
            coroutineContextProvider: CoroutineContextProvider,
        ): GetMotionEventTodaySummaryUseCase = GetMotionEventTodaySummaryUseCaseImpl(
            meldaRoRepository,
            coroutineContextProvider,
        )

        /**
         * The parameter named nodeRepository is a NodeDomainRepository; it and the user
         * preferences repository are passed ahead of the context provider.
         */
        @JvmStatic
        fun getNetworkConnectivityStateUseCase(
            nodeRepository: NodeDomainRepository,
            userPreferencesRepository: UserPreferencesRepository,
            coroutineContextProvider: CoroutineContextProvider
        ): GetNetworkConnectivityStateUseCase = GetNetworkConnectivityStateUseCaseImpl(
            nodeRepository,
            userPreferencesRepository,
            coroutineContextProvider
        )
    }
}
