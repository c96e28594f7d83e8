/*
 * Provides device, timeout, alert, room, widget and preference objects through plain factory
 * functions on a singleton Provider. Each function takes its collaborators as parameters and
 * builds a new instance from them on every call, so the object itself keeps no state. Callers must
 * supply every dependency. Several constructors take their arguments in a different order from the
 * factory's parameter list, so the positional order in each call matters.
 */
package app.di

import device.DeviceComponent
import app.login.mapper.StubAccountMapper
import app.devicemapping.AccessModeDomainMapper
import app.devicemapping.ConnectionMediumDomainMapper
import app.devicemapping.DeviceDataRepository2
import app.devicemapping.DeviceMobilityStateMapper
import app.devicemapping.DeviceWpaConnectivityMapper
import app.devicemapping.ForceGraphNodeAssociationMapper
import app.devicemapping.NonEmptyStringMapper
import app.devicemapping.QuarantineAccessModeMapper
import app.devicemapping.QuarantineStatusDataToApiMapper
import app.person.mapper.ProfileDataToDomainMapper
import com.galdenix.motion.domain.usecase.RemoveDeviceFromRoomUseCase
import com.galdenix.motion.domain.usecase.RemoveDeviceFromRoomUseCaseImpl
import com.galdenix.wifi.data.device.mapper.DeviceDetailsFeatureCapabilityDataToDomainMapper
import com.galdenix.wifi.domain.timeout.usecase.GetTimeoutSettingsUseCase
import com.galdenix.wifi.domain.timeout.usecase.GetTimeoutSettingsUseCaseImpl
import core.CoreFeature
import provider.Provider
import timeoutprovider.TimeProvider
import timeoutmapping.DeviceToTimeoutDeviceMapper
import timeoutmapping.PersonToTimeoutEmployeeMapper
import coroutines.CoroutineContextProvider
import person.PersonRepository
import alert.AlertComponent
import locationtimeout.LocationTimeoutRepository
import notification.NotificationComponent
import preferences.UserPreferencesRepository
import repository.CacheRepository
import room.RoomAssignmentRepository
import localpreferences.UserPreferencesLocalDataSource
import preferencesrepository.UserPreferencesRepositoryImpl
import timeouttemplate.DeviceTimeoutTemplateMapper
import timeouttemplate.DeviceTimeoutTemplateViewModelMapper
import widget.WidgetComponent
import java.util.Objects

object DeviceDataModule2 : Provider {

    /**
     * Builds the device data repository from ten mappers. The repository receives them
     * positionally, so each argument must stay in the slot its constructor expects.
     */
    fun provideDeviceDataMapper(
        forceGraphToDeviceNodeAssociationDataToDomainMapper: ForceGraphNodeAssociationMapper,
        accessModeDataToDomainPurgatoryMapper: AccessModeDomainMapper,
        accessModeDataToDomainNonPurgatoryMapper: QuarantineAccessModeMapper,
        deviceMobilityStateDataToDomainMapper: DeviceMobilityStateMapper,
        deviceWpaConnectivityDataToDomainMapper: DeviceWpaConnectivityMapper,
        personAssignmentStateDataToDomainMapper: NonEmptyStringMapper,
        connectionMediumDataToDomainMapper: ConnectionMediumDomainMapper,
        quarantineStatusDataToDomainMapper: QuarantineStatusDataToApiMapper,
        deviceDetailsFeatureCapabilityDomainMapper: DeviceDetailsFeatureCapabilityDataToDomainMapper,
        profileDataToDomainModelMapper: ProfileDataToDomainMapper,
    ): DeviceDataRepository2 {
        // The feature-capability mapper is passed before the quarantine-status mapper, the reverse
        // of the parameter list. Swapping them back would hand each mapper to the other's
        // constructor slot.
        return DeviceDataRepository2(
            forceGraphToDeviceNodeAssociationDataToDomainMapper,
            accessModeDataToDomainPurgatoryMapper,
            accessModeDataToDomainNonPurgatoryMapper,
            deviceMobilityStateDataToDomainMapper,
            deviceWpaConnectivityDataToDomainMapper,
            personAssignmentStateDataToDomainMapper,
            connectionMediumDataToDomainMapper,
            deviceDetailsFeatureCapabilityDomainMapper,
            quarantineStatusDataToDomainMapper,
            profileDataToDomainModelMapper
        )
    }

    /**
     * Wraps the domain-to-presentation template mapper and the time provider in the view-model
     * mapper.
     */
    fun provideDeviceTimeoutTemplateMapper(
        deviceTimeoutTemplateDomainToPresentationMapper: DeviceTimeoutTemplateMapper,
        timeoutProvider: TimeProvider
    ): DeviceTimeoutTemplateViewModelMapper {
        return DeviceTimeoutTemplateViewModelMapper(
            deviceTimeoutTemplateDomainToPresentationMapper, timeoutProvider
        )
    }

    /**
     * Builds the timeout-settings use case from the location timeout, device and person
     * repositories plus the two timeout mappers.
     */
    fun provideGetTimeoutSettingsUseCase(
        coroutineContextProvider: CoroutineContextProvider,
        locationTimeoutRepository: LocationTimeoutRepository,
        deviceRepository: CacheRepository,
        personRepository: PersonRepository,
        personToTimeoutEmployeeDomainMapper: PersonToTimeoutEmployeeMapper,
        deviceToTimeoutDeviceDomainMapper: DeviceToTimeoutDeviceMapper,
    ): GetTimeoutSettingsUseCase {
        // The coroutine context provider comes first in the parameters but is passed last here, to
        // match this constructor's order.
        return GetTimeoutSettingsUseCaseImpl(
            locationTimeoutRepository,
            deviceRepository,
            personRepository,
            personToTimeoutEmployeeDomainMapper,
            deviceToTimeoutDeviceDomainMapper,
            coroutineContextProvider
        )
    }

    /**
     * Returns a new instance on each call. Callers wanting a single shared one must hold on to it
     * themselves.
     */
    fun provideCoreFeature(): CoreFeature {
        return CoreFeature()
    }

    fun provideDeviceComponent(): DeviceComponent {
        return DeviceComponent()
    }

    /**
     * Throws NullPointerException if notificationComponent is null. Otherwise the alert component
     * is built without it, so the argument is only checked, never stored.
     */
    fun provideAlertComponent(notificationComponent: NotificationComponent): AlertComponent {
        Objects.requireNonNull(notificationComponent)
        return AlertComponent()
    }

    fun provideRemoveDeviceFromRoomUseCase(
        coroutineContextProvider: CoroutineContextProvider,
        roomAssignmentRepository: RoomAssignmentRepository
    ): RemoveDeviceFromRoomUseCase {
        // Here, unlike the timeout use case, the coroutine context provider is passed first,
        // followed by the room assignment repository.
        return RemoveDeviceFromRoomUseCaseImpl(
            coroutineContextProvider, roomAssignmentRepository
        )
    }

    fun provideWidgetComponent(): WidgetComponent {
        return WidgetComponent()
    }

    fun provideStubAccountMapper(): StubAccountMapper {
        return StubAccountMapper()
    }

    /**
     * Exposes the local data source through the repository interface by wrapping it in the
     * implementation.
     */
    fun provideUserPreferencesRepository(userPreferencesLocalDataSource: UserPreferencesLocalDataSource): UserPreferencesRepository {
        return UserPreferencesRepositoryImpl(userPreferencesLocalDataSource)
    }
}
