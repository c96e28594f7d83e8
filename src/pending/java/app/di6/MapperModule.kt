/*
 * Builds mappers that combine smaller mappers, a guide link repository backed by cloud
 * configuration, and a few mapper holders made with no arguments. Each method forwards its
 * parameters to a single constructor. NodeSetUpProviderGuideLinkRepository is imported under the
 * alias CloudConfigurationProviderRepository, and that alias is the type named as the return type
 * below.
 */
package app.di6

import wifi.mapper.WpaModeDataToDomainMapper

import app.person.mapper.AccessTypeDomainToDataModelMapper

import cloudconfig.CloudConfigurationAccessor
import guidelink.NodeSetUpProviderGuideLinkRepository as CloudConfigurationProviderRepository
import elravo.LocationCapabilityDataToDomainMapper
import locationcapability.LocationCapabilityMapper
import mappers.MapperHolder
import dralefen.MultiPasswordSsidDataToDomainMapper
import elravo.DraleFenDataToDomainMapper
import persondata.PersonDataMapper
import app.person.mapper.AccessTypeWithPersonIdMapper
import rooms.RoomAssignmentDomainToPresentationMapper
import rooms.RoomAssignmentMapper
import wifistate.WifiStateMapper

import lteusage.LteUsageMapper
import lteusage.LteUsagePeriodPresentationToDomainMapper

object MapperModule : dk1.a_2 {

    /**
     * Combines four mappers into one LocationCapabilityMapper using named arguments. The parameter
     * draleFenDomainModelMapper is typed DraleFenDataToDomainMapper and is passed under the
     * constructor's name draleFenDomainModelMapper.
     */
    @JvmStatic
    fun provideLocationCapabilityMapper(
        locationCapabilityDataToDomainMapper: LocationCapabilityDataToDomainMapper,
        wpaModeDataToDomainMapper: WpaModeDataToDomainMapper,
        draleFenDomainModelMapper: DraleFenDataToDomainMapper,
        multiPasswordSsidDataToDomainMapper: MultiPasswordSsidDataToDomainMapper,
    ): LocationCapabilityMapper {
        return LocationCapabilityMapper(
            locationCapabilityDataToDomainMapper = locationCapabilityDataToDomainMapper,
            wpaModeDataToDomainMapper = wpaModeDataToDomainMapper,
            draleFenDomainModelMapper = draleFenDomainModelMapper,
            multiPasswordSsidDataToDomainMapper = multiPasswordSsidDataToDomainMapper,
        )
    }

    @JvmStatic
    fun provideLteUsagePeriodMapper(
        lteUsagePeriodPresentationToDomainMapper: LteUsagePeriodPresentationToDomainMapper
    ): LteUsageMapper {
        return LteUsageMapper(lteUsagePeriodPresentationToDomainMapper)
    }

    /**
     * Declared to return the aliased NodeSetUpProviderGuideLinkRepository, but builds the
     * guidelinkdata implementation, which is written with its full package because it is not
     * imported.
     */
    @JvmStatic
    fun provideCloudConfigurationHolder(
        cloudConfigurationAccessor: CloudConfigurationAccessor
    ): CloudConfigurationProviderRepository {
        return guidelinkdata.CloudNodeSetUpProviderGuideLinkRepository(
            cloudConfigurationAccessor = cloudConfigurationAccessor
        )
    }

    /**
     * The parameter type is written with its full package, yet it names the same
     * AccessTypeDomainToDataModelMapper that is imported above.
     */
    @JvmStatic
    fun provideAccessTypeMapper(
        accessTypeDomainToDataModelMapper: app.person.mapper.AccessTypeDomainToDataModelMapper
    ): AccessTypeWithPersonIdMapper {
        return AccessTypeWithPersonIdMapper(accessTypeDomainToDataModelMapper)
    }

    /**
     * The One, Two and Three methods return a new PersonDataMapper, MapperHolder and
     * WifiStateMapper respectively, each typed as its concrete class.
     */
    @JvmStatic
    fun provideMapperHolderOne() = PersonDataMapper()

    @JvmStatic
    fun provideMapperHolderTwo() = MapperHolder()

    @JvmStatic
    fun provideMapperHolderThree() = WifiStateMapper()

    /**
     * Wraps the domain-to-presentation mapper in a new RoomAssignmentMapper, passing it
     * positionally.
     */
    @JvmStatic
    fun provideRoomAssignmentMapper(
        roomAssignmentDomainToPresentationMapper: RoomAssignmentDomainToPresentationMapper
    ) = RoomAssignmentMapper(roomAssignmentDomainToPresentationMapper)
}
