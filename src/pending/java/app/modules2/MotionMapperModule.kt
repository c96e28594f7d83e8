package app.modules2

import dk1.a_2
import mapping.FactoryMapper
import motionsource.DeviceToMotionSourceDomainModelMapper
import motionsource.MacAddressRepository
import motionsource.MotionSourceMapper
import motionsource.NodeToMotionSourceDomainModelMapper
import motionsource.UnknownLiveMotionToMotionSourceDomainModelMapper
import app.mapper.DeviceDomainMapper
import app.mapper.NodeConfigurationDataToDomainMapper
import app.mapper.NodeDomainMapper
import app.mapper.ReadyInfoMapper

/**
 * Provides modules of type Mapper
 */
object MotionMapperModule : a_2 {

    /**
     * Builds a new FactoryMapper on every call; nothing is cached here.
     */
    @JvmStatic
    fun provideFactoryMapper(): FactoryMapper {
        return FactoryMapper()
    }

    /**
     * Whatever the parameter names say, the constructor gets a ReadyInfoMapper, a
     * DeviceDomainMapper and a NodeDomainMapper, in that order.
     */
    @JvmStatic
    fun provideNodeConfigurationMapper(
        NodeConfigurationPppoeDataToDomainMapper: ReadyInfoMapper,
        NodeConfigurationStaticIpv4DataToDomainMapper: DeviceDomainMapper,
        NodeConfigurationUplinkDataToDomainMapper: NodeDomainMapper
    ): NodeConfigurationDataToDomainMapper {
        return NodeConfigurationDataToDomainMapper(
            NodeConfigurationPppoeDataToDomainMapper,
            NodeConfigurationStaticIpv4DataToDomainMapper,
            NodeConfigurationUplinkDataToDomainMapper
        )
    }

    /**
     * The MacAddressRepository goes last, in the slot named motionSourceTypeResolver.
     */
    @JvmStatic
    fun provideMotionSourceMapper(
        nodeToMotionSourceDomainModelMapper: NodeToMotionSourceDomainModelMapper,
        deviceToMotionSourceDomainModelMapper: DeviceToMotionSourceDomainModelMapper,
        unknownLiveMotionToMotionSourceDomainModelMapper: UnknownLiveMotionToMotionSourceDomainModelMapper,
        motionSourceTypeResolver: MacAddressRepository
    ): MotionSourceMapper {
        return MotionSourceMapper(
            nodeToMotionSourceDomainModelMapper,
            deviceToMotionSourceDomainModelMapper,
            unknownLiveMotionToMotionSourceDomainModelMapper,
            motionSourceTypeResolver
        )
    }

}
