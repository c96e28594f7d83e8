/*
 * Static factory methods for settings-related bindings: permission, subscription, location and
 * device-owner timeout use cases and repositories, plus several mappers built without arguments.
 * Most methods construct a new object from their parameters and return it as its interface type;
 * provideGateWaySetupRepository instead returns the instance it receives. Two methods check an
 * argument with Objects.requireNonNull and throw NullPointerException when it is null.
 */
package app.di.modules

import com.galdenix.common.data.permission.AppPermissionDataSource
import com.galdenix.common.data.permission.AppPermissionRepository
import com.galdenix.wifi.data.node.repository.GateWaySetupDataRepository
import com.galdenix.wifi.domain.location.usecase.SetFullControlModeUseCase
import com.galdenix.wifi.domain.location.usecase.SetFullControlModeUseCaseImpl
import com.galdenix.wifi.domain.subscription.usecase.GetSubscriptionRatePlanIdUseCase
import com.galdenix.wifi.domain.subscription.usecase.GetSubscriptionRatePlanIdUseCaseImpl
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.ModifyDeviceOwnerTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.ModifyDeviceOwnerTimeoutUseCaseImpl
import factory.Provider
import coroutines.CoroutineContextProvider
import node.GateWaySetupRepository
import permission.PermissionRepository
import geolocation.GeoLocationRepository
import mapping.Mapper
import nonnull.NonNullMapper
import subscription.SubscriptionRepository
import ltestate.LteCurrentStateDataToJalvaNoStateDomainMapper
import timeout.DeviceOwnerTimeoutRepository
import units.UnitMapper
import component.ComponentScope
import personcontent.UpdatePersonContentAccessMapper
import contentaccess.UpdatePersonContentAccessPresentationToDomainMapper
import location.LocationRepository
import motionmapper.FreezeScheduleIntervalApiToDataMapper
import java.util.Objects

object SettingsBindingsModule : Provider {

    @JvmStatic
    fun provideGateWaySetupRepository(gateWaySetUpDataRepository: GateWaySetupDataRepository): GateWaySetupRepository {
        Objects.requireNonNull(gateWaySetUpDataRepository, "Cannot return null from a non-@Nullable @Provides method")
        // No new object is made: the given data repository is returned as GateWaySetupRepository.
        return gateWaySetUpDataRepository
    }

    @JvmStatic
    fun provideAppPermissionRepository(
        appPermissionDataSource: AppPermissionDataSource, geoLocationRepository: GeoLocationRepository
    ): PermissionRepository {
        // Both dependencies pass in parameter order to AppPermissionRepository.
        return AppPermissionRepository(appPermissionDataSource, geoLocationRepository)
    }

    @JvmStatic
    fun provideNonNullMapper(mapper: Mapper?): NonNullMapper {
        // The mapper is only checked for null, it is not passed on
        Objects.requireNonNull(mapper)
        // Reached only when mapper is non-null; the returned NonNullMapper takes no arguments.
        return NonNullMapper()
    }

    @JvmStatic
    fun provideSubscriptionRatePlanIdUseCase(
        subscriptionRepository: SubscriptionRepository, coroutineContextProvider: CoroutineContextProvider
    ): GetSubscriptionRatePlanIdUseCase {
        // Repository first, then coroutine context provider, as in the parameters.
        return GetSubscriptionRatePlanIdUseCaseImpl(subscriptionRepository, coroutineContextProvider)
    }

    @JvmStatic
    fun provideDefaultStateMapper(): LteCurrentStateDataToJalvaNoStateDomainMapper {
        // Despite the method name, this binds
        // LteCurrentStateDataToJalvaNoStateDomainMapper, built without dependencies.
        return LteCurrentStateDataToJalvaNoStateDomainMapper()
    }

    @JvmStatic
    fun provideModifyDeviceOwnerTimeoutUseCase(
        coroutineContextProvider: CoroutineContextProvider,
        deviceOwnerTimeoutRepository: DeviceOwnerTimeoutRepository
    ): ModifyDeviceOwnerTimeoutUseCase {
        // The order flips: the repository is the first constructor argument, though it is the
        // second parameter.
        return ModifyDeviceOwnerTimeoutUseCaseImpl(deviceOwnerTimeoutRepository, coroutineContextProvider)
    }

    @JvmStatic
    fun provideUnitMapper(): UnitMapper = UnitMapper()

    @JvmStatic
    fun provideWrapperMapper(): ComponentScope = ComponentScope()

    @JvmStatic
    fun provideUpdatePersonContentAccessMapper(
        updatePersonContentAccessPresentationToDomainMapper: UpdatePersonContentAccessPresentationToDomainMapper
    ): UpdatePersonContentAccessMapper {
        // Wraps the presentation-to-domain mapper as the only constructor argument.
        return UpdatePersonContentAccessMapper(updatePersonContentAccessPresentationToDomainMapper)
    }

    @JvmStatic
    fun provideSetFullControlModeUseCase(
        locationRepository: LocationRepository, coroutineContextProvider: CoroutineContextProvider
    ): SetFullControlModeUseCase {
        // Repository then context provider, matching the parameters.
        return SetFullControlModeUseCaseImpl(locationRepository, coroutineContextProvider)
    }

    @JvmStatic
    fun provideEmptyMapper(): FreezeScheduleIntervalApiToDataMapper {
        // The method name says empty, but it returns a new FreezeScheduleIntervalApiToDataMapper
        // built with no arguments.
        return FreezeScheduleIntervalApiToDataMapper()
    }
}
