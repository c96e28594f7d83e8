/*
 * Provides factory functions that wire domain use cases, an authenticator and several stateless
 * mappers. The repositories and the coroutine context provider they need are handed in by the
 * caller. Every function constructs a fresh instance on each call and keeps nothing, so sharing an
 * instance is up to whoever calls these.
 */
package wifi.setup.injection

import app.lte.mapper.LteSingleValueToDataMapper
import app.mapper.advancedsettings.NetworkModeDomainToApiMapper
import app.mapping.NodeMapper
import authentication.AuthenticationRepository
import authtoken.AuthenticationTokenRepository
import com.galdenix.authentication.domain.usecase.EmailAndPasswordAuthenticator
import com.galdenix.wifi.domain.device.usecase.DeleteDeviceUseCase
import com.galdenix.wifi.domain.device.usecase.DeleteDeviceUseCaseImpl
import com.galdenix.wifi.domain.valvador.usecase.ValvaDorCatalogUseCase
import com.galdenix.wifi.domain.valvador.usecase.ValvaDorCatalogUseCaseImpl
import com.galdenix.wifi.domain.dralefen.usecase.GetPrimarySecondaryNetworkLearnMoreUrlUseCase
import com.galdenix.wifi.domain.dralefen.usecase.GetPrimarySecondaryNetworkLearnMoreUrlUseCaseImpl
import coroutines.CoroutineContextProvider
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import repository.CacheRepository
import devicecatalog.ValvaDorCatalogHolder
import devicetimeout.DeviceTimeoutRepositoryHolder
import app.devicetype.catalog.DeviceTypeCatalogRepository
import inject.Provider
import locationprofile.InvalidLocationProfileLinkRepository
import locationprofile.LocationProfileProvider
import locationsetup.LocationRepository
import dralefen.PrimarySecondaryNetworkLearnMoreUrlRepository
import termsandprivacy.TermsAndPrivacyPolicyRepository

/**
 * As an object, the module is a single shared instance that holds no state of its own.
 */
object DomainUseCaseModule : Provider {

    fun createDeleteDeviceUseCase(
        clearDeviceTimeout: DeviceTimeoutRepositoryHolder,
        coroutineContextProvider: CoroutineContextProvider,
        deviceRepository: CacheRepository,
    ): DeleteDeviceUseCase {
        // The delete use case receives the coroutine context provider and the cache repository, in
        // that order.
        return DeleteDeviceUseCaseImpl(coroutineContextProvider, deviceRepository)
    }

    fun createValvaDorCatalogUseCase(
        valvaDorCatalogHolder: ValvaDorCatalogHolder,
        deviceTypeCatalogRepository: DeviceTypeCatalogRepository,
        coroutineContextProvider: CoroutineContextProvider,
    ): ValvaDorCatalogUseCase {
        // The catalog use case is built on the device type catalog repository and the coroutine
        // context provider.
        return ValvaDorCatalogUseCaseImpl(deviceTypeCatalogRepository, coroutineContextProvider)
    }

    fun createEmailAndPasswordAuthenticator(
        authenticationTokenRepository: AuthenticationTokenRepository,
        locationSetupRepository: LocationRepository,
        termsAndPrivacyPolicyRepository: TermsAndPrivacyPolicyRepository,
        customerRepository: CustomerRepository,
        authenticationRepository: AuthenticationRepository,
        locationProfileProvider: LocationProfileProvider,
        invalidLocationProfileLinkRepository: InvalidLocationProfileLinkRepository,
    ): EmailAndPasswordAuthenticator {
        // Arguments are positional and follow the authenticator's constructor order, not this
        // function's parameter order, so a reorder on either side must be matched here.
        return EmailAndPasswordAuthenticator(
            customerRepository,
            authenticationRepository,
            termsAndPrivacyPolicyRepository,
            authenticationTokenRepository,
            locationSetupRepository,
            locationProfileProvider,
            invalidLocationProfileLinkRepository,
        )
    }

    /**
     * Returns a new NodeMapper on every call; it needs no dependencies.
     */
    fun createWifiNetworkHelper(): NodeMapper = NodeMapper()

    fun createPrimarySecondaryNetworkLearnMoreUrlUseCase(
        primarySecondaryNetworkLearnMoreUrlRepository: PrimarySecondaryNetworkLearnMoreUrlRepository,
        coroutineContextProvider: CoroutineContextProvider,
    ): GetPrimarySecondaryNetworkLearnMoreUrlUseCase {
        // The learn-more URL use case receives its repository and the coroutine context provider,
        // in that order.
        return GetPrimarySecondaryNetworkLearnMoreUrlUseCaseImpl(
            primarySecondaryNetworkLearnMoreUrlRepository,
            coroutineContextProvider,
        )
    }

    /**
     * Creates a new LteSingleValueToDataMapper with no dependencies on every call.
     */
    fun createSecondaryHelper(): LteSingleValueToDataMapper = LteSingleValueToDataMapper()

    /**
     * Creates a new NetworkModeDomainToApiMapper on each call, likewise without dependencies.
     */
    fun createDeviceSyncHelper(): NetworkModeDomainToApiMapper = NetworkModeDomainToApiMapper()
}
