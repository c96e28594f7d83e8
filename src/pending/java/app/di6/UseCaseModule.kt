/*
 * Builds presentation mappers, a profile picture repository and several use cases for dependency
 * wiring; each provider returns a new object constructed from the parameters it receives. Every
 * use-case implementation here gets a repository plus a CoroutineContextProvider and is returned
 * under its use-case interface type. The object keeps no state, so providers may be called in any
 * order, and @JvmStatic exposes each one as a static method to Java callers. All constructor calls
 * are positional, so the argument order in each return statement, not the order of the provider's
 * parameters, decides which value lands where.
 */
package app.di6

import com.galdenix.torrenix.domain.usecase.AddHostAddressUseCase
import com.galdenix.torrenix.domain.usecase.AddHostAddressUseCaseImpl
import com.galdenix.wifi.data.person.datasource.local.LocalProfileAvatarDataProvider
import com.galdenix.wifi.data.person.repository.ProfilePictureDataRepository
import com.galdenix.wifi.domain.lte.usecase.GetLteNetworkDetailsUseCase
import com.galdenix.wifi.domain.lte.usecase.GetLteNetworkDetailsUseCaseImpl
import com.galdenix.wifi.domain.session.usecase.NodeSetupCapabilityUseCase
import com.galdenix.wifi.domain.session.usecase.NodeSetupCapabilityUseCaseImpl
import com.galdenix.wifi.domain.timeout.usecase.ClearZoneTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.ClearZoneTimeoutUseCaseImpl
import com.galdenix.wifi.domain.timeout.usecase.ModifyZoneTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.ModifyZoneTimeoutUseCaseImpl
import com.galdenix.wifi.domain.timeout.usecase.device.ClearDeviceTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.device.ClearDeviceTimeoutUseCaseImpl
import com.galdenix.wifi.domain.meldaro.usecase.ModifyMotionAlertsStateUseCase
import com.galdenix.wifi.domain.meldaro.usecase.ModifyMotionAlertsStateUseCaseImpl
import app.chart.mapper.SpeedValueFormatter
import by0.ContextProvider
import ce0.DeviceTimeoutRepositoryHolder
import dk1.Provider
import ee0.LteNetworkDetailsHolder
import gn.CoroutineContextProvider
import i71.ProfilePictureRepository
import k61.LteDetailsRepository
import kl0.AccessTypeDomainToPresentationMapper
import kl0.AccountStatusDomainToPresentationModelMapper
import kl0.ProfileDomainToPresentationModelMapper
import kl0.ProfileStatusMapper
import l81.DeviceTimeoutRepository
import l81.LocationTimeoutRepository
import pa1.MotionMapper
import k21.AccessMapper
import nc1.SpeedTestMapper
import q81.MeldaRoRepository
import qj0.ContentAccessDomainToPresentationMapper
import qj0.PersonProfileDomainToPresentationMapper
import qj0.ProfileDomainToPresentationMapper
import r71.NodeSetupCapabilityRepository
import ua1.AlertMapper
import ws.HostAddressesRepository
import person.device2.DeviceOwnerMapper
import e20.ProvidedDependency
import t4.DependencyModule

/**
 * As a Kotlin object implementing Provider, the module is a single instance with no fields.
 */
object UseCaseModule : Provider {

    /**
     * Provides [ProfileDomainToPresentationMapper] for mapping the profile domain model to presentation.
     *
     * @return Mapper for mapping profile domain model to presentation.
     */
    @JvmStatic
    fun provideProfileDomainToPresentationMapper(
        personProfileDomainToPresentationMapper: PersonProfileDomainToPresentationMapper,
        contentAccessDomainToPresentationMapper: ContentAccessDomainToPresentationMapper,
    ): ProfileDomainToPresentationMapper {
        // The person-profile mapper comes first and the content-access mapper second; these are
        // the two presentation mappers ProfileDomainToPresentationMapper is built from.
        return ProfileDomainToPresentationMapper(
            personProfileDomainToPresentationMapper,
            contentAccessDomainToPresentationMapper,
        )
    }

    /**
     * Provides [GetLteNetworkDetailsUseCase] for retrieving LTE network details.
     *
     * @param lteDetailsRepository The LTE details repository.
     * @return Use case for getting LTE details.
     */
    @JvmStatic
    fun provideGetLteNetworkDetailsUseCase(
        lteNetworkDetailsHolder: LteNetworkDetailsHolder,
        coroutineContextProvider: CoroutineContextProvider,
        lteDetailsRepository: LteDetailsRepository,
    ): GetLteNetworkDetailsUseCase {
        // The coroutine context provider goes first and the LTE details repository second in this
        // constructor call.
        return GetLteNetworkDetailsUseCaseImpl(
            coroutineContextProvider,
            lteDetailsRepository
        )
    }

    /**
     * @param localAvatarProvider Provider of local profile avatars.
     * @return [ProfilePictureRepository] to load profile pictures
     */
    @JvmStatic
    fun provideLocalProfilePictureRepository(
        localAvatarProvider: LocalProfileAvatarDataProvider
    ): ProfilePictureRepository {
        // Returns the data-layer ProfilePictureDataRepository under the ProfilePictureRepository
        // type, built on the local avatar provider.
        return ProfilePictureDataRepository(localAvatarProvider)
    }

    /**
     * Mapper providers like this one build their mapper with no arguments and return a new one per
     * call.
     */
    @JvmStatic
    fun provideAlertMapper(): AlertMapper {
        return AlertMapper()
    }

    @JvmStatic
    fun provideSpeedTestMapper(): SpeedTestMapper {
        return SpeedTestMapper()
    }

    /**
     * Provides the [AddHostAddressUseCase].
     */
    @JvmStatic
    fun provideAddHostAddressUseCase(
        hostAddressesRepository: HostAddressesRepository,
        coroutineContextProvider: CoroutineContextProvider,
    ): AddHostAddressUseCase {
        // Host addresses repository first, coroutine context provider second.
        return AddHostAddressUseCaseImpl(hostAddressesRepository, coroutineContextProvider)
    }

    /**
     * Provides the [ModifyMotionAlertsStateUseCase] which modifies the motion alerts state.
     */
    @JvmStatic
    fun provideModifyMotionAlertsStateUseCase(
        meldaRoRepository: MeldaRoRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): ModifyMotionAlertsStateUseCase {
        // The motion alerts repository is passed before the coroutine context provider.
        return ModifyMotionAlertsStateUseCaseImpl(meldaRoRepository, coroutineContextProvider)
    }

    @JvmStatic
    fun provideClearDeviceTimeoutUseCase(
        deviceTimeoutRepositoryHolder: DeviceTimeoutRepositoryHolder,
        deviceTimeoutRepository: DeviceTimeoutRepository,
        coroutineContextProvider: CoroutineContextProvider,
    ): ClearDeviceTimeoutUseCase {
        // The device timeout repository comes before the coroutine context provider in this
        // constructor call.
        return ClearDeviceTimeoutUseCaseImpl(deviceTimeoutRepository, coroutineContextProvider)
    }

    @JvmStatic
    fun provideClearZoneTimeoutUseCase(
        coroutineContextProvider: CoroutineContextProvider,
        locationTimeoutRepository: LocationTimeoutRepository,
    ): ClearZoneTimeoutUseCase {
        // The provider's parameters list the coroutine context provider first, but the constructor
        // takes the location timeout repository first, so the call reverses them.
        return ClearZoneTimeoutUseCaseImpl(locationTimeoutRepository, coroutineContextProvider)
    }

    /**
     * Builds the device owner mapper with no arguments, a new one per call.
     */
    @JvmStatic
    fun provideDeviceOwnerMapper(): DeviceOwnerMapper {
        return DeviceOwnerMapper()
    }

    @JvmStatic
    fun provideMotionMapper(): MotionMapper {
        return MotionMapper()
    }

    @JvmStatic
    fun provideAccessMapper(): AccessMapper {
        return AccessMapper()
    }

    @JvmStatic
    fun provideModifyZoneTimeoutUseCase(
        coroutineContextProvider: CoroutineContextProvider,
        locationTimeoutRepository: LocationTimeoutRepository,
    ): ModifyZoneTimeoutUseCase {
        // Same reversal as the clear-zone provider: location timeout repository first, coroutine
        // context provider second.
        return ModifyZoneTimeoutUseCaseImpl(locationTimeoutRepository, coroutineContextProvider)
    }

    @JvmStatic
    fun provideSpeedValueFormatter(contextProvider: ContextProvider): SpeedValueFormatter {
        return SpeedValueFormatter()
    }

    @JvmStatic
    fun provideNodeSetupCapabilityUseCase(
        nodeSetupCapabilityRepository: NodeSetupCapabilityRepository,
        coroutineContextProvider: CoroutineContextProvider,
    ): NodeSetupCapabilityUseCase {
        // Repository first, coroutine context provider second, as in the other use-case providers.
        return NodeSetupCapabilityUseCaseImpl(nodeSetupCapabilityRepository, coroutineContextProvider)
    }

    @JvmStatic
    fun provideProfileStatusMapper(
        profileDomainToPresentationModelMapper: ProfileDomainToPresentationModelMapper,
        accountStatusDomainToPresentationModelMapper: AccountStatusDomainToPresentationModelMapper,
        accessTypeDomainToPresentationMapper: AccessTypeDomainToPresentationMapper,
    ): ProfileStatusMapper {
        // The three presentation mappers are passed in the order profile, account status, access
        // type, matching this provider's parameter order.
        return ProfileStatusMapper(
            profileDomainToPresentationModelMapper,
            accountStatusDomainToPresentationModelMapper,
            accessTypeDomainToPresentationMapper
        )
    }

    @JvmStatic
    fun provideDependency(dependencyModule: DependencyModule): ProvidedDependency {
        return ProvidedDependency()
    }
}
