/*
 * Provider object whose static factories wire TorreNix-related classes: a location settings
 * repository, the TorreNix settings repository, a sign-out repository, an LTE usage summary
 * mapper, a deep link profile type mapper, a device type identifier and two default objects. Each
 * method constructs a new object from its parameters and returns it. Several of them return a
 * declared type other than the class they build, so callers depend only on that declared type.
 */
package di.modules2

import analytics.mapping.RemoteAccessStatusMapper
import app.flow.actions.ActionSink
import app.flow.actions.SsoSignOutResolver
import app.lte.mapper.LteDeviceDataUsageMapper
import app.lte.mapper.LteUsageSummaryMapper
import app.mapping2.DeepLinkProfileTypeMapper
import app.protection.JalroLioProtectionService2
import app.location.mapping2.ProfileTypeDataToApiMapper
import com.galdenix.authentication.data.repository.SignOutDataRepository
import com.galdenix.torrenix.data.datasource.remote.TorreNixRemoteDataSource
import com.galdenix.torrenix.data.repository.TorreNixSettingsDataRepository
import com.galdenix.wifi.domain.valvador.usecase.DeviceTypeIdentifier
import person.PersonSource
import di.InitialSecurityState
import provider.Provider
import persistence.PrimitivePersistenceDataAccessor
import json.primitive.PrimitiveJson
import locationcontrol.LocationControlStore
import location.cloud.LocationCloudStatusProvider
import cloudconfiguration.CloudConfigurationAccessor
import locationprofile.LocationProfileProvider
import authentication.AuthenticationTokenRepository
import digitalsecurityconfiguration.TorreNixConfigurationAccessor
import repository.CacheRepository
import locationsettings.LocationSettingsRepository
import securitypolicy.SecurityPolicyDataToDomainShieldSettingMapper
import securitypolicy.UpdateDigitalSecuritySettingsRequestDomainToDataMapper
import signout.SignOutRepository
import digitalsecuritysettings.TorreNixSettingsRepository
import defaults.DefaultAccessPolicy
import partnerenvironment.PartnerEnvironmentConfigurationAccessor

object TorreNixProvidersModule : Provider {
    /**
     * Builds a LocationCloudStatusProvider from the location profile provider and the cloud
     * configuration accessor, and returns it typed as LocationSettingsRepository.
     */
    @JvmStatic
    fun provideLocationSettingsRepository(
        locationProfile: LocationProfileProvider,
        cloudConfigurationAccessor: CloudConfigurationAccessor,
    ): LocationSettingsRepository {
        return LocationCloudStatusProvider(locationProfile, cloudConfigurationAccessor)
    }

    /**
     * Each parameter passes straight through to the data repository; nothing is transformed or
     * checked here.
     */
    @JvmStatic
    fun provideTorreNixSettingsRepository(
        personSource: PersonSource,
        currentLocationSource: LocationControlStore,
        torreNixRemoteDataSource: TorreNixRemoteDataSource,
        remoteAccessProtectionSecurityPolicyDataToDomainMapper: RemoteAccessStatusMapper,
        securityPolicyDataToDomainShieldSettingMapper: SecurityPolicyDataToDomainShieldSettingMapper,
        updateTorreNixSettingsRequestDomainToDataMapper: UpdateDigitalSecuritySettingsRequestDomainToDataMapper,
        torreNixConfigurationAccessor: TorreNixConfigurationAccessor,
    ): TorreNixSettingsRepository {
        // Seven positional arguments; their order must match the
        // TorreNixSettingsDataRepository constructor. Reordering two same-typed parameters
        // there would still compile but swap their meaning.
        return TorreNixSettingsDataRepository(
            personSource,
            currentLocationSource,
            torreNixRemoteDataSource,
            remoteAccessProtectionSecurityPolicyDataToDomainMapper,
            securityPolicyDataToDomainShieldSettingMapper,
            updateTorreNixSettingsRequestDomainToDataMapper,
            torreNixConfigurationAccessor,
        )
    }

    /**
     * InitialSecurityState takes no inputs, and a fresh one is created on each call.
     */
    @JvmStatic
    fun provideInitialSecurityState(): InitialSecurityState {
        return InitialSecurityState()
    }

    @JvmStatic
    fun provideLteDeviceDataUsageSource(
        lteDeviceDataUsageDataToDomainMapper: LteDeviceDataUsageMapper
    ): LteUsageSummaryMapper {
        // The mapper is passed by name, so its position in the LteUsageSummaryMapper constructor
        // does not matter here.
        return LteUsageSummaryMapper(
            deviceDataUsageMapper = lteDeviceDataUsageDataToDomainMapper
        )
    }

    /**
     * A new DefaultAccessPolicy with no inputs is built on every call.
     */
    @JvmStatic
    fun provideDefaultAccessPolicy(): DefaultAccessPolicy {
        return DefaultAccessPolicy()
    }

    @JvmStatic
    fun provideProfileTypeApiMapper(
        profileTypeDataToApiModelMapper: ProfileTypeDataToApiMapper,
    ): DeepLinkProfileTypeMapper {
        // Wraps the profile type data-to-API mapper in a DeepLinkProfileTypeMapper as its single
        // positional argument.
        return DeepLinkProfileTypeMapper(
            profileTypeDataToApiModelMapper,
        )
    }

    @JvmStatic
    fun provideSignOutRepository(
        authenticationRemoteSource: ActionSink,
        authenticationTokenRepository: AuthenticationTokenRepository,
        partnerEnvironmentConfiguration: PartnerEnvironmentConfigurationAccessor,
        ssoSignOutResolver: SsoSignOutResolver,
        dataTrafficSource: JalroLioProtectionService2,
        primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
    ): SignOutRepository {
        // Six arguments are passed positionally in the order the parameters are declared above, so
        // they must match the SignOutDataRepository constructor. The result is returned typed as
        // SignOutRepository.
        return SignOutDataRepository(
            authenticationRemoteSource,
            authenticationTokenRepository,
            partnerEnvironmentConfiguration,
            ssoSignOutResolver,
            dataTrafficSource,
            primitivePersistenceDataAccessor,
        )
    }

    @JvmStatic
    fun provideDeviceTypeIdentifier(
        json: PrimitiveJson,
        deviceRepository: CacheRepository,
    ): DeviceTypeIdentifier {
        // Only deviceRepository is passed, and it is passed by name.
        return DeviceTypeIdentifier(
            deviceRepository = deviceRepository,
        )
    }
}
