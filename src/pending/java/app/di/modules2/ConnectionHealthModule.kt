/*
 * Supplies mappers for connection health, device status and timeout state, plus a few mappers that
 * take no inputs, as factory methods on a singleton object. Each method makes one constructor call
 * with the collaborators it receives. It holds no state and returns a new object on every call, so
 * any sharing or scoping of the result is up to whoever calls these methods. Mappers built from
 * other mappers need those component mappers supplied as arguments first.
 */
package app.di.modules2

import app.mapper.NodeEthernetLanDataToDomainMapper
import com.galdenix.residential.presentation.membership.initialsubscription.mapper.InitialMembershipSubscriptionDomainToPresentationMapper
import connectionhealth.ConnectionHealthDataModelToDomainMapper
import connectionhealth.ConnectionHealthMapper
import datetime.LocalDateTimeToLongMapper
import devicestate.DeviceConnectionStateDomainToPresentationMapper
import devicestate.DeviceTimeoutStateMapper
import devicestate.DeviceTimeoutTemplateViewModelMapper
import devicestatus.DeviceDomainModelToDeviceStatusMapper
import devicestatus.DeviceStatusMapper
import entitymapping.EntityMapper
import freezestate.FreezeStateDomainToPresentationMapper
import modules.MapperModule
import viewmapping.ViewModelMapper

object ConnectionHealthModule : dk1.a_2 {

    @JvmStatic
    fun provideConnectionHealthMapper(
        connectionHealthDataModelToDomainMapper: ConnectionHealthDataModelToDomainMapper,
        localDateTimeToLongMapper: LocalDateTimeToLongMapper,
        nodeEthernetLanDataToDomainMapper: NodeEthernetLanDataToDomainMapper
    ): ConnectionHealthMapper = ConnectionHealthMapper(
        connectionHealthDataModelToDomainMapper, localDateTimeToLongMapper,
        nodeEthernetLanDataToDomainMapper
    )

    @JvmStatic
    fun provideEntityMapper(): EntityMapper = EntityMapper()

    /**
     * Arguments are passed by position, so their order here must match the DeviceStatusMapper
     * constructor.
     */
    @JvmStatic
    fun provideDeviceStatusMapper(
        deviceDomainModelToDeviceStatusMapper: DeviceDomainModelToDeviceStatusMapper,
        freezeStateDomainToPresentationMapper: FreezeStateDomainToPresentationMapper
    ): DeviceStatusMapper = DeviceStatusMapper(
        deviceDomainModelToDeviceStatusMapper, freezeStateDomainToPresentationMapper
    )

    @JvmStatic
    fun provideInitialMembershipSubscriptionMapper(): InitialMembershipSubscriptionDomainToPresentationMapper =
        InitialMembershipSubscriptionDomainToPresentationMapper()

    @JvmStatic
    fun provideViewModelMapper(mapperModule: MapperModule): ViewModelMapper = ViewModelMapper()

    /**
     * The second parameter is typed DeviceTimeoutTemplateViewModelMapper, whatever its name says,
     * and is passed as the constructor's second argument.
     */
    @JvmStatic
    fun provideDeviceTimeoutStateMapper(
        deviceConnectionStateDomainToPresentationMapper: DeviceConnectionStateDomainToPresentationMapper,
        deviceTimeoutStateDomainToPresentationMapper: DeviceTimeoutTemplateViewModelMapper
    ): DeviceTimeoutStateMapper = DeviceTimeoutStateMapper(
        deviceConnectionStateDomainToPresentationMapper, deviceTimeoutStateDomainToPresentationMapper
    )
}
