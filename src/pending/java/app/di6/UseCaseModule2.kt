/*
 * Supplies use cases and mappers for LTE speed tests, node blinking, pet mode, location startup,
 * motion selection, timeouts and onboarding checkpoints, plus three holders made with no
 * arguments. Each method makes one constructor call from its parameters. Most calls use named
 * arguments; the motion selection and timeout mappers are built positionally, so their argument
 * order must match their constructors.
 */
package app.di6

import com.galdenix.wifi.domain.lte.usecase.StartLteNetworkSpeedTestUseCase
import com.galdenix.wifi.domain.lte.usecase.StartLteNetworkSpeedTestUseCaseImpl
import com.galdenix.wifi.domain.node.usecase.UpdateNodeBlinkingUseCase
import com.galdenix.wifi.domain.node.usecase.UpdateNodeBlinkingUseCaseImpl
import com.galdenix.wifi.domain.session.usecase.LocationStartupResolver
import com.galdenix.wifi.domain.meldaro.usecase.ModifyPetModeStateUseCase
import com.galdenix.wifi.domain.meldaro.usecase.ModifyPetModeStateUseCaseImpl

import coroutines.CoroutineContextProvider
import formatter.FormatterHolder
import locationstate.LocationStateHolder
import lte.LteModule
import ltedetails.LteDetailsRepository
import migration.RetailToBusinessMigrationRepository
import motion.WifiMotionRepository
import motionselection.MotionsDeviceDomainToMotionSelectionDevicePresentationMapper
import node.GatewaySetupRepository
import node.NodeDomainRepository
import nodesetup.LocationStateRepository
import nodesetup.NodeSetupCapabilityRepository
import nodesetup.NodeTypeSelectionStateRepository
import session.AppSessionRepository
import session.FeatureCapabilityAccessor
import sessionstate.SessionHolder
import subscription.SubscriptionRepository
import timeoutdata.TimeoutDataToDomainMapper

object UseCaseModule2 : dk1.a_2 {
    /**
     * New LocationStateHolder per call, typed as its concrete class.
     */
    @JvmStatic
    fun provideLocationStateHolder() = LocationStateHolder()

    /**
     * New FormatterHolder per call, built with no dependencies.
     */
    @JvmStatic
    fun provideFormatterHolder() = FormatterHolder()

    /**
     * Only the repository and the coroutine provider reach the implementation, which is returned
     * as StartLteNetworkSpeedTestUseCase.
     */
    @JvmStatic
    fun provideStartLteNetworkSpeedTest(
        // Module instance handed over by the factory; not needed to build the use case
        lteModule: LteModule,
        coroutineContextProvider: CoroutineContextProvider,
        lteDetailsRepository: LteDetailsRepository
    ): StartLteNetworkSpeedTestUseCase {
        return StartLteNetworkSpeedTestUseCaseImpl(
            lteDetailsRepository = lteDetailsRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    /**
     * Builds the resolver from ten repositories and accessors, each passed by name. The
     * authentication and terms types are written with their full package names. The parameter
     * gateWaySetupRepository keeps its odd casing to match the constructor's name, and the
     * subscription and node setup arguments swap order harmlessly.
     */
    @JvmStatic
    fun provideLocationStartupResolver(
        appSessionRepository: AppSessionRepository,
        gateWaySetupRepository: GatewaySetupRepository,
        locationStateRepository: LocationStateRepository,
        authenticationTokenRepository: authentication.AuthenticationTokenRepository,
        featureCapabilityAccessor: FeatureCapabilityAccessor,
        nodeSetupCapabilityRepository: NodeSetupCapabilityRepository,
        subscriptionRepository: SubscriptionRepository,
        nodeTypeSelectionStateRepository: NodeTypeSelectionStateRepository,
        termsAndPrivacyPolicyRepository: terms.TermsAndPrivacyPolicyRepository,
        retailToBusinessMigrationRepository: RetailToBusinessMigrationRepository
    ): LocationStartupResolver {
        return LocationStartupResolver(
            appSessionRepository = appSessionRepository,
            gateWaySetupRepository = gateWaySetupRepository,
            locationStateRepository = locationStateRepository,
            authenticationTokenRepository = authenticationTokenRepository,
            featureCapabilityAccessor = featureCapabilityAccessor,
            subscriptionRepository = subscriptionRepository,
            nodeSetupCapabilityRepository = nodeSetupCapabilityRepository,
            nodeTypeSelectionStateRepository = nodeTypeSelectionStateRepository,
            termsAndPrivacyPolicyRepository = termsAndPrivacyPolicyRepository,
            retailToBusinessMigrationRepository = retailToBusinessMigrationRepository
        )
    }

    /**
     * New SessionHolder per call, created with no arguments.
     */
    @JvmStatic
    fun provideSessionHolder() = SessionHolder()

    /**
     * The parameter is typed WifiMotionRepository but is named meldaRoRepository, matching the
     * constructor's argument name.
     */
    @JvmStatic
    fun provideModifyPetModeState(
        meldaRoRepository: WifiMotionRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): ModifyPetModeStateUseCase {
        return ModifyPetModeStateUseCaseImpl(
            coroutineContextProvider = coroutineContextProvider,
            meldaRoRepository = meldaRoRepository
        )
    }

    /**
     * Builds a motionselection.MotionSelectionMapper by passing the device mapper positionally;
     * its return type is inferred as that class.
     */
    @JvmStatic
    fun provideMotionSelectionMapper(
        motionsDeviceDomainToMotionSelectionDevicePresentationMapper: MotionsDeviceDomainToMotionSelectionDevicePresentationMapper
    ) = motionselection.MotionSelectionMapper(
        motionsDeviceDomainToMotionSelectionDevicePresentationMapper
    )

    /**
     * Arguments are passed positionally, with the employee mapper first and the device mapper
     * second, the reverse of this method's parameter order. Keep them in the constructor's order.
     */
    @JvmStatic
    fun provideDeviceTimeoutMapper(
        deviceTimeoutDataToDomainMapper: devicetimeout.DeviceTimeoutDataToDomainMapper,
        employeeTimeoutItemDataToDomainMapper: employeetimeout.EmployeeTimeoutItemDataToDomainMapper
    ): TimeoutDataToDomainMapper {
        return TimeoutDataToDomainMapper(employeeTimeoutItemDataToDomainMapper, deviceTimeoutDataToDomainMapper)
    }

    /**
     * The node repository and the coroutine provider go to the implementation, exposed as
     * UpdateNodeBlinkingUseCase.
     */
    @JvmStatic
    fun provideUpdateNodeBlinking(
        nodeRepository: NodeDomainRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): UpdateNodeBlinkingUseCase = UpdateNodeBlinkingUseCaseImpl(
        nodeRepository = nodeRepository,
        coroutineContextProvider = coroutineContextProvider
    )

    /**
     * The constructor argument is named onBoardingCheckpointDomainToData, without the Mapper
     * suffix that the parameter carries.
     */
    @JvmStatic
    fun provideOnBoardingCheckpointMapper(
        onBoardingCheckpointDomainToDataMapper: onboarding.OnBoardingCheckpointDomainToDataMapper
    ): onboarding.OnBoardingCheckpointMapper {
        return onboarding.OnBoardingCheckpointMapper(
            onBoardingCheckpointDomainToData = onBoardingCheckpointDomainToDataMapper
        )
    }
}
