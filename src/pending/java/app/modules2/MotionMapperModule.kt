/*
 * Builds mapper instances for callers through static factory functions on a single object that
 * also implements a_2. Each function hands its arguments straight to one constructor and returns
 * the result, so every call yields a new instance. The object holds no state and the functions do
 * not depend on each other, so they can be called in any order.
 */
package app.modules2

import dk1.a_2
import mapping.FactoryMapper
import motionsource.DeviceToMotionSourceDomainModelMapper
import motionsource.MacAddressRepository
import motionsource.MotionSourceMapper
import motionsource.NodeToMotionSourceDomainModelMapper
import motionsource.UnknownLiveMotionToMotionSourceDomainModelMapper
import app.mapper.NodeConfigurationDataToDomainMapper
import app.mapper.NodeConfigurationPppoeDataToDomainMapper
import app.mapper.NodeConfigurationStaticIpv4DataToDomainMapper
import app.mapper.NodeConfigurationUplinkDataToDomainMapper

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
     * The constructor gets the PPPoE, static-IPv4 and uplink mappers, in that order.
     */
    @JvmStatic
    fun provideNodeConfigurationMapper(
        NodeConfigurationPppoeDataToDomainMapper: NodeConfigurationPppoeDataToDomainMapper,
        NodeConfigurationStaticIpv4DataToDomainMapper: NodeConfigurationStaticIpv4DataToDomainMapper,
        NodeConfigurationUplinkDataToDomainMapper: NodeConfigurationUplinkDataToDomainMapper
    ): NodeConfigurationDataToDomainMapper {
        // Inside this body, the capitalised names refer to the parameters, not the classes they
        // match. Renaming a parameter therefore means renaming its use here too.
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
        // The arguments are passed by position, so this order has to follow the constructor's
        // parameter order.
        return MotionSourceMapper(
            nodeToMotionSourceDomainModelMapper,
            deviceToMotionSourceDomainModelMapper,
            unknownLiveMotionToMotionSourceDomainModelMapper,
            motionSourceTypeResolver
        )
    }

}
