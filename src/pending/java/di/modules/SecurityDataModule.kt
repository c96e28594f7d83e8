/*
 * Holds static factory functions for security events, partner authentication configuration and LTE
 * status mapping, each constructing one instance from the arguments it receives. Two of them
 * declare an interface as the return type while building a concrete data-layer class, so callers
 * stay tied only to the interface. No function stores what it builds, so repeated calls give
 * separate instances.
 */
package di.modules

import bellauth.BellAuthenticationCloudConfigurationAccessor
import cloudenvironment.CloudEnvironmentIdProvider
import com.galdenix.torrenix.data.datasource.remote.TorreNixRemoteDataSource
import com.galdenix.torrenix.data.remote.SecurityEventDataSource
import com.galdenix.torrenix.data.repository.TorreNixEventDataRepository
import com.galdenix.partner.bell.data.authentication.model.BellAuthenticationCloudConfigurationDataAccessor
import com.galdenix.residential.data.debug.local.ResidentialDebugConfigurationDataAccessor
import device.DeviceSource
import torrenix.TorreNixEventRepository
import digitalsecuritymapping.TorreNixEventDataToTopLevelDomainMapper
import digitalsecuritymapping.TorreNixEventDetailRequestDomainToDataMapper
import digitalsecuritymapping.TorreNixEventDetailsDataToDomainMapper
import dk1.a_2
import lte.LteConnectionStatusDomainToPresentationMapper
import lte.LteDeviceStatusDomainToPresentationMapper
import lte.LteDeviceUsageDomainToPresentationMapper
import app.mapping2.SsoSignInLocationApiToDataMapper
import websitecategory.WebsiteCategoryLocalDataSource

class SecurityDataModule : a_2 {

    /**
     * Because these companion members are JvmStatic, Java callers can use them as static methods
     * of SecurityDataModule.
     */
    companion object {
        /**
         * Builds the Bell accessor from the environment id provider and the residential debug
         * configuration accessor, passed in that order.
         */
        @JvmStatic
        fun provideBellAuthenticationCloudConfiguration(
            cloudEnvironmentIdProvider: CloudEnvironmentIdProvider,
            residentialDebugConfigurationDataAccessor: ResidentialDebugConfigurationDataAccessor
        ) : BellAuthenticationCloudConfigurationAccessor {
            return BellAuthenticationCloudConfigurationDataAccessor(
                cloudEnvironmentIdProvider,
                residentialDebugConfigurationDataAccessor
            )
        }

        /**
         * Hands every source and mapper unchanged to the event data repository. The seven
         * arguments are positional, so their order must match that constructor.
         */
        @JvmStatic
        fun provideTorreNixEventRepository(
            securityEventDataSource: SecurityEventDataSource,
            torreNixRemoteDataSource: TorreNixRemoteDataSource,
            deviceSource: DeviceSource,
            websiteCategoryLocalDataSource: WebsiteCategoryLocalDataSource,
            torreNixEventDetailRequestDomainToDataMapper: TorreNixEventDetailRequestDomainToDataMapper,
            torreNixEventDataToTopLevelDomainMapper: TorreNixEventDataToTopLevelDomainMapper,
            torreNixEventDetailsDataToDomainMapper: TorreNixEventDetailsDataToDomainMapper
        ) : TorreNixEventRepository {
            return TorreNixEventDataRepository(
                securityEventDataSource,
                torreNixRemoteDataSource,
                deviceSource,
                websiteCategoryLocalDataSource,
                torreNixEventDetailRequestDomainToDataMapper,
                torreNixEventDataToTopLevelDomainMapper,
                torreNixEventDetailsDataToDomainMapper
            )
        }

        /**
         * Combines a usage mapper and a connection-status mapper into one device-status mapper,
         * passing them in that order.
         */
        @JvmStatic
        fun provideLteDeviceUsageMapper(
            lteDeviceUsageDomainToPresentationMapper: LteDeviceUsageDomainToPresentationMapper,
            lteConnectionStatusDomainToPresentationMapper: LteConnectionStatusDomainToPresentationMapper
        ): LteDeviceStatusDomainToPresentationMapper {
            return LteDeviceStatusDomainToPresentationMapper(
                lteDeviceUsageDomainToPresentationMapper,
                lteConnectionStatusDomainToPresentationMapper
            )
        }

        /**
         * Needs no inputs and returns a new SsoSignInLocationApiToDataMapper on each call.
         */
        @JvmStatic
        fun provideTorreNixDefaults(): SsoSignInLocationApiToDataMapper {
            return SsoSignInLocationApiToDataMapper()
        }
    }
}
