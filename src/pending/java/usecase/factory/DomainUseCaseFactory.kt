/*
 * Builds modules, mappers and use cases by passing each function's parameters straight to a
 * constructor, so callers supply every dependency themselves. The object holds no state, so calls
 * need no order and may be repeated. Because of @JvmStatic, Java code can call the functions as
 * static methods on the class. Each use case is returned as its interface type, so callers never
 * depend on the Impl class.
 */
package usecase.factory

import com.galdenix.onboarding.domain.usecase.GetOnboardingPlacementTipsUseCase
import com.galdenix.onboarding.domain.usecase.GetOnboardingPlacementTipsUseCaseImpl
import com.galdenix.widgets.domain.partner.usecase.GetPartnerRemoteLogoUseCase
import com.galdenix.widgets.domain.partner.usecase.GetPartnerRemoteLogoUseCaseImpl
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.ClearDeviceOwnerTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.ClearDeviceOwnerTimeoutUseCaseImpl
import dk1.Provider
import fx0.PartnerBrandingLogoRepository
import g81.PersonToTimeoutEmployeeMapper
import gn.CoroutineContextProvider
import ha0.OnboardingPlacementTipsRepository
import kl0.DeviceStatusMapper
import kl0.DeviceStatusPresentationMapper
import kl0.ProfileDomainToPresentationModelMapper
import kl0.ProfilePresentationMapper
import timeoutrepository.DeviceOwnerTimeoutRepository
import nc1.PresentationModule
import va1.DomainModule
import app.di6.MapperModule
import person.device2.ProfileAvatarMapper

/**
 * As a Kotlin object there is a single instance, but it declares no fields, so concurrent calls
 * share nothing through it.
 */
object DomainUseCaseFactory : Provider {

    /**
     * Every call builds a new instance and nothing is cached, so callers needing one shared module
     * must keep it.
     */
    @JvmStatic
    fun provideMapperModule(): MapperModule = MapperModule()

    /**
     * Takes no arguments, so nothing has to be built before it; each call constructs a separate
     * PresentationModule.
     */
    @JvmStatic
    fun providePresentationModule(): PresentationModule = PresentationModule()

    /**
     * Same pattern as the presentation module: a no-argument constructor call with nothing cached
     * between calls.
     */
    @JvmStatic
    fun provideDomainModule(): DomainModule = DomainModule()

    /**
     * The mapper needs no dependencies, so any caller can create one without wiring other objects
     * first.
     */
    @JvmStatic
    fun providePersonToTimeoutEmployeeMapper(): PersonToTimeoutEmployeeMapper = PersonToTimeoutEmployeeMapper()

    /**
     * Arguments go positionally to the Impl constructor. Keep their order matching it, because it
     * differs between use cases: repository first here, coroutine context first for placement
     * tips.
     */
    @JvmStatic
    fun createClearDeviceOwnerTimeoutUseCase(
        deviceOwnerTimeoutRepository: DeviceOwnerTimeoutRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): ClearDeviceOwnerTimeoutUseCase = ClearDeviceOwnerTimeoutUseCaseImpl(
        deviceOwnerTimeoutRepository,
        coroutineContextProvider
    )

    /**
     * The coroutine context provider comes first here. Callers that copy argument order from the
     * other two use cases must swap it.
     */
    @JvmStatic
    fun createGetOnboardingPlacementTipsUseCase(
        coroutineContextProvider: CoroutineContextProvider,
        onboardingPlacementTipsRepository: OnboardingPlacementTipsRepository
    ): GetOnboardingPlacementTipsUseCase = GetOnboardingPlacementTipsUseCaseImpl(
        coroutineContextProvider,
        onboardingPlacementTipsRepository
    )

    /**
     * Parameters are non-null Kotlin types, so a Java caller passing null gets a
     * NullPointerException at entry, before the Impl constructor runs.
     */
    @JvmStatic
    fun createGetPartnerRemoteLogoUseCase(
        partnerBrandingLogoRepository: PartnerBrandingLogoRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetPartnerRemoteLogoUseCase = GetPartnerRemoteLogoUseCaseImpl(
        partnerBrandingLogoRepository,
        coroutineContextProvider
    )

    /**
     * The parameter names differ from their types. Arguments go positionally, so swapping two
     * mappers of compatible types would still compile.
     */
    @JvmStatic
    fun createProfileMapper(
        profileDomainToPresentationModelMapper: ProfileDomainToPresentationModelMapper,
        deviceDomainToPresentationMapper: DeviceStatusPresentationMapper,
        accountStatusDomainToPresentationModelMapper: DeviceStatusMapper,
        personImageUrlToProfileAvatarPresentationMapper: ProfileAvatarMapper
    ): ProfilePresentationMapper = ProfilePresentationMapper(
        profileDomainToPresentationModelMapper,
        deviceDomainToPresentationMapper,
        accountStatusDomainToPresentationModelMapper,
        personImageUrlToProfileAvatarPresentationMapper
    )
}
