/*
 * Builds repositories, mappers, a Bell authentication service and two use cases for dependency
 * wiring. Each provider function takes its collaborators as parameters and returns a newly
 * constructed object, and the object itself holds no fields, so the functions can be called in any
 * order. Several providers declare an interface or base type as their result while constructing a
 * concrete implementation, which keeps callers bound to the abstraction. The @JvmStatic annotation
 * on every function lets Java code call them as static methods on RepositoryModule instead of
 * going through its INSTANCE field.
 */
package app.di6

import android.net.wifi.WifiManager
import com.galdenix.business.data.systemnetwork.SystemNetworkRepository
import com.galdenix.common.data.gatewayclaiming.datasource.remote.GatewayMdnsLocationIdRemoteDataSource
import com.galdenix.onboarding.domain.requiredltenodegatewaytransition.usecase.SwitchToBradeViaUseCase
import com.galdenix.onboarding.domain.requiredltenodegatewaytransition.usecase.SwitchToBradeViaUseCaseImpl
import com.galdenix.partner.bell.data.authentication.remote.BellAuthenticationService
import com.galdenix.partner.bell.data.authentication.remote.BellManitobaExchangeTokenService
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.domain.location.LocationOnboardingStateResolver
import com.galdenix.wifi.domain.location.usecase.SetCurrentLocationUseCase
import com.galdenix.wifi.domain.location.usecase.SetCurrentLocationUseCaseImpl
import app.mapping2.ProfileAvatarDataMapper
import app.mapping2.ProfileAvatarToImageIdMapper
import gm.PrimitivePersistenceDataAccessor
import ib0.BellAuthenticationCloudConfigurationAccessor
import app.lte.mapper.LteUsageInputMapper
import dk1.Provider
import json.primitive.PrimitiveJsonSerializer
import app.flow.actions.PrimitivePersistenceRepository
import app.valvador.mapper.UserDefinedModelDatabaseMapper
import app.labels.UserTypeLabels
import jj.PersonProfileAccessor
import i61.LocationRepository
import w41.CustomerRepository
import r41.AuthenticationTokenRepository
import s71.AppSessionRepository
import gn.CoroutineContextProvider
import app.person.mapper.AccessTypeDataModelToDomainMapper
import be.ResourceProvider
import bl.GatewayMdnsLocationIdDataSource
import bl.GatewayMdnsLocationIdService
import ja0.SwitchToBradeViaRepository
import k21.AccessTypeRepository
import ft.HomeMapper
import li0.AccountMapper
import o81.BusinessMapper
import rk.SettingsMapper
import zl0.LocalAccessMapper
import i61.LocationReadRepository
import bell.authentication.mapper.BellAutoSignInCredentialsApiMapper as CredentialsApiMapper

/**
 * The object gathers many one-line provider functions, so the static-analysis rule that limits the
 * number of functions per declaration is silenced for it.
 */
@Suppress("TooManyFunctions")
object RepositoryModule : Provider {

    /**
     * Provides [AccountMapper].
     *
     * @return A new [AccountMapper].
     */
    @JvmStatic
    fun provideAccountMapper(
    ): AccountMapper {
        // Constructed with no arguments; a new mapper comes back on each call, so sharing one
        // instance is up to whoever calls this provider.
        return AccountMapper(
        )
    }

    /**
     * Provides [LocalAccessMapper].
     */
    @JvmStatic
    fun provideLocalAccessMapper(): LocalAccessMapper {
        // Same pattern as the account mapper: no collaborators, and a new instance per call.
        return LocalAccessMapper()
    }

    /**
     * Provides the [BellAuthenticationService].
     *
     * @param networkClient The [NetworkClient] to make requests.
     */
    @JvmStatic
    fun provideBellAuthenticationService(
        networkClient: NetworkClient,
        bellManitobaExchangeTokenService: BellManitobaExchangeTokenService,
        bellAuthenticationCloudConfigurationAccessor: BellAuthenticationCloudConfigurationAccessor,
        bellLoginResponseToExchangeTokenRequestApiModelMapper: CredentialsApiMapper,
    ): BellAuthenticationService {
        // Named arguments tie each collaborator to the constructor parameter of the same name, so
        // reordering this provider's parameters cannot swap them. The last one arrives typed
        // through the import alias CredentialsApiMapper and is passed on under its longer
        // parameter name.
        return BellAuthenticationService(
            networkClient = networkClient,
            bellManitobaExchangeTokenService = bellManitobaExchangeTokenService,
            bellAuthenticationCloudConfigurationAccessor = bellAuthenticationCloudConfigurationAccessor,
            bellLoginResponseToExchangeTokenRequestApiModelMapper = bellLoginResponseToExchangeTokenRequestApiModelMapper,
        )
    }

    @JvmStatic
    fun provideBusinessMapper(): BusinessMapper {
        // No collaborators are needed, so each call simply constructs a fresh BusinessMapper.
        return BusinessMapper()
    }

    /**
     * Provides the remote [GatewayMdnsLocationIdDataSource].
     */
    @JvmStatic
    fun provideGatewayMdnsLocationIdDataSource(
        resourceProvider: ResourceProvider,
        gatewayMdnsLocationIdService: GatewayMdnsLocationIdService,
    ): GatewayMdnsLocationIdDataSource {
        // The declared result is the GatewayMdnsLocationIdDataSource type, but the object built is
        // GatewayMdnsLocationIdRemoteDataSource on top of gatewayMdnsLocationIdService, so
        // consumers depend only on the data source type.
        return GatewayMdnsLocationIdRemoteDataSource(gatewayMdnsLocationIdService)
    }

    @JvmStatic
    fun provideLteUsageInputMapper(): LteUsageInputMapper {
        return LteUsageInputMapper()
    }

    @JvmStatic
    fun provideHomeMapper(): HomeMapper {
        return HomeMapper()
    }

    @JvmStatic
    fun provideAccessTypeRepository(
        accessTypeDataToDomainModelMapper: AccessTypeDataModelToDomainMapper,
    ): AccessTypeRepository {
        // The data-to-domain access-type mapper is the only constructor argument the repository
        // receives.
        return AccessTypeRepository(accessTypeDataToDomainModelMapper)
    }

    @JvmStatic
    fun provideProfileAvatarDataMapper(
        profileAvatarToImageIdMapper: ProfileAvatarToImageIdMapper,
        personProfileDataModelToStringMapper: UserTypeLabels,
        personProfileAccessor: PersonProfileAccessor,
    ): ProfileAvatarDataMapper {
        // Positional arguments: the avatar-to-image-id mapper, the UserTypeLabels instance and the
        // person profile accessor are passed in the same order the provider declares them.
        return ProfileAvatarDataMapper(
            profileAvatarToImageIdMapper,
            personProfileDataModelToStringMapper,
            personProfileAccessor
        )
    }

    @JvmStatic
    fun provideSettingsMapper(): SettingsMapper {
        return SettingsMapper()
    }

    /**
     * Provides [SetCurrentLocationUseCase].
     *
     * @param locationRepository The repository which provides access to locations.
     * @param locationSetupRepository The repository which provides access to setup locations.
     * @param customerRepository The repository which provides access to customers.
     * @param authenticationTokenRepository The repository which provides access to authentication tokens.
     * @param locationOnboardingStateResolver The component which resolves an onboarding state from a location.
     * @param appSessionRepository The repository which provides access to current app session state.
     * @param coroutineContextProvider The dispatcher provider.
     * @return The use case to set the current location.
     */
    @JvmStatic
    fun provideSetCurrentLocationUseCase(
        locationRepository: LocationReadRepository,
        locationSetupRepository: LocationRepository,
        customerRepository: CustomerRepository,
        authenticationTokenRepository: AuthenticationTokenRepository,
        locationOnboardingStateResolver: LocationOnboardingStateResolver,
        appSessionRepository: AppSessionRepository,
        coroutineContextProvider: CoroutineContextProvider,
    ): SetCurrentLocationUseCase {
        // Named arguments matter here because two location repositories are injected: the
        // LocationReadRepository goes to locationRepository and the LocationRepository goes to
        // locationSetupRepository, and naming them keeps that pairing explicit.
        return SetCurrentLocationUseCaseImpl(
            locationRepository = locationRepository,
            locationSetupRepository = locationSetupRepository,
            customerRepository = customerRepository,
            authenticationTokenRepository = authenticationTokenRepository,
            locationOnboardingStateResolver = locationOnboardingStateResolver,
            appSessionRepository = appSessionRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    @JvmStatic
    fun providePrimitivePersistenceRepository(
        primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
    ): PrimitivePersistenceRepository {
        // Wraps the persistence data accessor in a repository; no other setup is done.
        return PrimitivePersistenceRepository(primitivePersistenceDataAccessor)
    }

    @JvmStatic
    fun provideSwitchToBradeViaUseCase(
        switchToBradeViaRepository: SwitchToBradeViaRepository,
        coroutineContextProvider: CoroutineContextProvider,
    ): SwitchToBradeViaUseCase {
        // The repository is passed first and the coroutine context provider second, matching the
        // order of this provider's own parameters, and the implementation is returned under the
        // use-case type.
        return SwitchToBradeViaUseCaseImpl(switchToBradeViaRepository, coroutineContextProvider)
    }

    @JvmStatic
    fun provideSystemNetworkRepository(wifiManager: WifiManager): SystemNetworkRepository {
        // WifiManager is an Android system service, so this provider takes it ready-made from the
        // caller instead of looking it up itself.
        return SystemNetworkRepository(wifiManager)
    }

    @JvmStatic
    fun provideUserDefinedModelDatabaseMapper(jsonSerializer: PrimitiveJsonSerializer): UserDefinedModelDatabaseMapper {
        return UserDefinedModelDatabaseMapper()
    }

}
