/*
 * Gathers static factory functions that each build one data-layer or mapper object. Each one
 * either calls a no-argument constructor or forwards its parameters to a constructor unchanged.
 * None of them keeps a reference or caches a result. Every call therefore builds a fresh instance,
 * and any sharing must be arranged by the caller. Two of them, the location-state and partner
 * sign-in functions, choose the concrete class that sits behind an interface return type.
 */
package di.modules

import android.content.Context
import appcontext.ContextAdapter
import authentication.AuthenticationTokenRepository
import capability.FeatureCapabilityAccessor
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.authentication.data.sso.DefaultSsoPartnerSignInResponseParser
import com.galdenix.common.data.datasource.ContinuousDataSource
import com.galdenix.wifi.data.location.authorization.LocationAuthorizationRemoteDataSource
import com.galdenix.wifi.data.session.repository.LocationStateDataRepository
import coroutines.CoroutineContextProvider
import dk1.a_2
import firmware.FirmwareRepository
import geoip.GeoIpSource
import json.JsonCoder
import location.LocationRepository
import locationauth.LocationAuthorizationLocalDataSource
import locationcapability.LocationCapabilitiesSource
import locationcontrol.LocationControlStore
import locationprofile.LocationProfileProvider
import locationstate.LocationStateRepository
import lte.LteNetworkSpeedResultDomainToPresentationMapper
import lte.LteSpeedCheckDomainToPresentationMapper
import ltespeed.LteSpeedCheckStateDomainToPresentationMapper
import app.lte.mapper.LteDeviceDataUsageMapper
import mappers.EmptyMapper
import network.NetworkRepository
import network.SecondaryWifiNetworkRepository
import node.NodeDomainRepository
import app.location.mapping2.ClaimLimitStatusMapper
import partnersignin.PartnerSignInResponseParser
import person.PersonSource
import app.mapping2.MagicLinkSignUpMapper
import app.mapping2.SsoSignInLocationApiToDataMapperImpl
import app.mapping2.SsoSignInLocationDataToDomainMapperImpl

class NetworkDataModule : a_2 {

    /**
     * Members sit in the companion object and carry JvmStatic, so Java code can call them as
     * static methods of NetworkDataModule without an instance.
     */
    companion object {
        @JvmStatic
        fun provideContextAdapter(context: Context): ContextAdapter {
            return ContextAdapter(context)
        }

        /**
         * The declared return type is the interface, so callers depend only on
         * LocationStateRepository and never on the data repository class.
         */
        @JvmStatic
        fun provideLocationStateRepository(
            authenticationTokenRepository: AuthenticationTokenRepository,
            locationRepository: LocationRepository,
            nodesRepository: NodeDomainRepository,
            networkRepository: NetworkRepository,
            secondaryWifiNetworkRepository: SecondaryWifiNetworkRepository,
            firmwareRepository: FirmwareRepository,
            personSource: PersonSource,
            onboardingStatusDataToDomainMapper: ClaimLimitStatusMapper,
            cloudConfigurationAccessor: CloudConfigurationAccessor,
            locationAuthorizationLocalDataSource: LocationAuthorizationLocalDataSource,
            locationAuthorizationRemoteDataSource: LocationAuthorizationRemoteDataSource,
            nodesDataSource: ContinuousDataSource,
            currentLocationSource: LocationControlStore,
            geoIpSource: GeoIpSource,
            featureCapabilityAccessor: FeatureCapabilityAccessor,
            coroutineContextProvider: CoroutineContextProvider,
            locationProfileProvider: LocationProfileProvider,
            locationCapabilitiesSource: LocationCapabilitiesSource
        ): LocationStateRepository {
            // The eighteen arguments pass positionally in the constructor's parameter order, so
            // this list and that constructor must be reordered together.
            return LocationStateDataRepository(
                authenticationTokenRepository, locationRepository, nodesRepository, networkRepository,
                secondaryWifiNetworkRepository, firmwareRepository, personSource,
                onboardingStatusDataToDomainMapper, cloudConfigurationAccessor,
                locationAuthorizationLocalDataSource, locationAuthorizationRemoteDataSource,
                nodesDataSource, currentLocationSource, geoIpSource, featureCapabilityAccessor,
                coroutineContextProvider, locationProfileProvider, locationCapabilitiesSource
            )
        }

        /**
         * Needs no dependencies and returns a fresh LteDeviceDataUsageMapper on each call.
         */
        @JvmStatic
        fun provideDefaultFactory(): LteDeviceDataUsageMapper {
            return LteDeviceDataUsageMapper()
        }

        /**
         * Composes the LTE speed-check mapper from a state mapper and a speed-result mapper,
         * passed to it in that order.
         */
        @JvmStatic
        fun provideLteSpeedCheckMapper(
            lteSpeedCheckStateDomainToPresentationMapper: LteSpeedCheckStateDomainToPresentationMapper,
            lteNetworkSpeedResultDomainToPresentationMapper: LteNetworkSpeedResultDomainToPresentationMapper
        ): LteSpeedCheckDomainToPresentationMapper {
            return LteSpeedCheckDomainToPresentationMapper(
                lteSpeedCheckStateDomainToPresentationMapper,
                lteNetworkSpeedResultDomainToPresentationMapper
            )
        }

        /**
         * Takes no inputs, and each call yields a new MagicLinkSignUpMapper.
         */
        @JvmStatic
        fun provideDefaultMapper(): MagicLinkSignUpMapper {
            return MagicLinkSignUpMapper()
        }

        /**
         * Has no parameters and constructs a separate EmptyMapper every time it is invoked.
         */
        @JvmStatic
        fun provideEmptyMapper(): EmptyMapper {
            return EmptyMapper()
        }

        /**
         * Chooses DefaultSsoPartnerSignInResponseParser as the PartnerSignInResponseParser. It
         * receives the JSON coder first, then the API-to-data sign-in mapper, then the
         * data-to-domain sign-in mapper.
         */
        @JvmStatic
        fun provideSsoPartnerSignInResponseParser(
            jsonCoder: JsonCoder,
            ssoSignInResponseApiToDataMapper: SsoSignInLocationApiToDataMapperImpl,
            ssoSignInResponseDataToDomainMapper: SsoSignInLocationDataToDomainMapperImpl
        ): PartnerSignInResponseParser {
            return DefaultSsoPartnerSignInResponseParser(
                jsonCoder, ssoSignInResponseApiToDataMapper, ssoSignInResponseDataToDomainMapper
            )
        }
    }
}
