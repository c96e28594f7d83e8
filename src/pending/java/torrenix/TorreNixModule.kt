/*
 * Builds data-layer objects from their dependencies through static factory functions in a
 * companion object. Each function returns a freshly constructed mapper, router, repository or
 * remote data source and does nothing beyond passing its arguments on, so any caching or sharing
 * has to happen in whoever calls them. @JvmStatic exposes each function as a static method to Java
 * callers.
 */
package torrenix

import app.mapping2.AccountCreationMapper
import app.mapping2.AccountProfileToDomainMapper
import app.mapping2.CreateCustomerRequestMapper
import app.mapping2.SignUpCompleteMapper
import app.mapping2.SignUpRequestDataToApiMapper
import com.galdenix.authentication.data.datasource.remote.AuthenticationSupportRemoteDataSource
import com.galdenix.authentication.data.datasource.remote.AuthenticationSupportService
import com.galdenix.wifi.data.wifinetwork.repository.WifiNetworkRepositoryImpl
import datamapping.DefaultToDataMapper
import injection.ProviderModule
import securityeventmapping.AdBlockingSecurityEventApiToDataMapper
import securityeventmapping.AdvancedIotProtectionSecurityEventApiToDataMapper
import securityeventmapping.ContentAccessSecurityEventApiToDataMapper
import app.torrenix.mapping.OnlineProtectionSecurityEventApiToDataMapper
import app.torrenix.mapping.QuarantinedSecurityEventApiToDataMapper
import app.torrenix.mapping.SecurityEventApiToDataRouter
import wifi.mapper.WpaModeDataToDomainMapper
import wifirepository.WifiNetworkRepository
import wifisource.WifiNetworkSource

class TorreNixModule : ProviderModule {

    companion object {
        @JvmStatic
        fun createDefaultMapper(): DefaultToDataMapper = DefaultToDataMapper()

        @JvmStatic
        fun createSecurityEventApiToDataMapper(
            adBlockingSecurityEventApiToDataMapper: AdBlockingSecurityEventApiToDataMapper,
            contentAccessSecurityEventApiToDataMapper: ContentAccessSecurityEventApiToDataMapper,
            onlineProtectionSecurityEventApiToDataMapper: OnlineProtectionSecurityEventApiToDataMapper,
            advancedIotProtectionSecurityEventApiToDataMapper: AdvancedIotProtectionSecurityEventApiToDataMapper,
            quarantinedSecurityEventApiToDataMapper: QuarantinedSecurityEventApiToDataMapper
        ): SecurityEventApiToDataRouter {
            // Arguments reach the router in a different order from the parameters above: the
            // advanced IoT mapper is passed second and content access third, so when changing
            // either list, check each argument against the router's constructor position by
            // position.
            return SecurityEventApiToDataRouter(
                adBlockingSecurityEventApiToDataMapper,
                advancedIotProtectionSecurityEventApiToDataMapper,
                contentAccessSecurityEventApiToDataMapper,
                onlineProtectionSecurityEventApiToDataMapper,
                quarantinedSecurityEventApiToDataMapper
            )
        }

        @JvmStatic
        fun createWifiNetworkRepository(
            wifiNetworkSource: WifiNetworkSource,
            wpaModeDataToDomainMapper: WpaModeDataToDomainMapper
        ): WifiNetworkRepository = WifiNetworkRepositoryImpl(
            wifiNetworkSource,
            wpaModeDataToDomainMapper
        )


        @JvmStatic
        fun createAuthenticationSupportRemoteDataSource(
            authenticationSupportService: AuthenticationSupportService,
            passwordlessLoginResponseApiToDataMapper: SignUpRequestDataToApiMapper,
            customerApiToDataMapper: AccountProfileToDomainMapper,
            createPasswordlessCustomerRequestDataToApiMapper: CreateCustomerRequestMapper,
            emailToResetPasswordApiModelMapper: AccountCreationMapper,
            passwordlessLoginDataToApiMapper: SignUpCompleteMapper
        ): AuthenticationSupportRemoteDataSource {
            // Arguments are forwarded in exactly the order received, so their types, not the
            // parameter names, decide which constructor slot each fills.
            return AuthenticationSupportRemoteDataSource(
                authenticationSupportService,
                passwordlessLoginResponseApiToDataMapper,
                customerApiToDataMapper,
                createPasswordlessCustomerRequestDataToApiMapper,
                emailToResetPasswordApiModelMapper,
                passwordlessLoginDataToApiMapper
            )
        }
    }
}
