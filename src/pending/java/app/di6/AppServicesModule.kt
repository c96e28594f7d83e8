/*
 * Builds the objects that app-wide services need: the application Context, a LocationManager
 * looked up through a Context, a person remote data source assembled from a service, several
 * sources and many mappers, and a few holders and a timer made with no arguments. Each method
 * takes its dependencies as parameters and makes one constructor call or platform lookup, so the
 * object keeps no state between calls. provideLocationManager takes a Context, which is the type
 * provideAppContext returns, so a caller wiring both must resolve the Context first.
 */
package app.di6

import android.content.Context
import android.location.LocationManager

import com.galdenix.wifi.data.freeze.datasource.remote.athome.AtHomeFreezeScheduleRemoteDataSource
import com.galdenix.wifi.data.person.datasource.remote.PersonRemoteDataSource
import com.galdenix.wifi.data.person.datasource.remote.PersonService

import personmapper.PersonDataModelToPersonDetailsDataModelMapper
import personmapper.PersonModelApiToDataMapper
import personmapper.PersonModelDataToApiMapper
import personmapper.UpdatePersonEmailAndPermissionDataToApiMapper
import personmapper.PersonToPersonAccessRightsMapper
import personmapper.PersonDataToPersonCapabilitiesDataModelMapper
import personmapper.UpdateDeviceAssignmentAndPrimaryDeviceRequestModelDataToApiMapper
import personmapper.PersonAccessRightsRequestModelDataToApiMapper
import personmapper.PersonDataToPersonWithAccessPermissionDataModelMapper
import personmapper.CreatePersonWithNameDataToApiMapper
import personmapper.UpdatePersonRequestDataToApiMapper

import java.util.Objects

import accesspermission.PersonToAccessPermissionAndSecurityPolicyMapper
import cloudconfig.CloudConfigurationAccessor
import deleteperson.DeletePersonRequestDataToApiMapper
import device.DeviceSource
import devicerequest.DeviceMacAddressDataToApiMapper
import devicerequest.ModifyPrimaryDeviceAssignmentRequestModelDataToApiMapper
import locationsettings.LocationSettingsHolder
import partner.PartnerEnvironmentConfiguration
import persondata.FreezeHolder
import personremote.PersonRemoteSource
import personsource.PersonSource
import settings.LocationSettingsModule
import systemnetwork.SystemNetworkDataSource
import time.TimeProvider
import timer.TimeoutTimer
import wifidata.TimeDelegate

object AppServicesModule : dk1.a_2 {

    /**
     * Returns the `a` property of the given fi1.a_2 unchanged; a null there never reaches the
     * caller, because requireNonNull throws a NullPointerException carrying the message below.
     */
    @JvmStatic
    fun provideAppContext(
        holder: fi1.a_2
    ): Context {
        return Objects.requireNonNull(holder.a, "Cannot return null from a non-@Nullable @Provides method")
    }

    /**
     * Looks the service up by the platform's location service name and casts the result. If the
     * lookup yields null or an object of another type, the cast throws before requireNonNull is
     * reached.
     */
    @JvmStatic
    fun provideLocationManager(
        context: Context
    ): LocationManager {
        return Objects.requireNonNull(
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager,
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }

    /**
     * Each call builds a new LocationSettingsHolder with no arguments. The parameter only means a
     * LocationSettingsModule has to be resolvable before this method can be called.
     */
    @JvmStatic
    fun provideLocationSettingsHolder(
        // Module instance handed over by the factory; not needed to build the holder
        locationSettingsModule: LocationSettingsModule
    ) = LocationSettingsHolder()

    /**
     * Passes every argument by name, unchanged, into PersonRemoteDataSource and exposes the result
     * only as PersonRemoteSource, so callers see just that type. Because the arguments are named,
     * the order here may differ from the constructor; systemNetworkDataSource and
     * atHomeFreezeScheduleRemoteDataSource already swap places relative to the parameter list. Two
     * mapper types are written with their full personmapper package, since they are not imported.
     * Adding a constructor parameter means adding it both to this signature and to the call.
     */
    @JvmStatic
    fun providePersonRemoteDataSource(
        personService: PersonService,
        personSource: PersonSource,
        deviceSource: DeviceSource,
        atHomeFreezeScheduleRemoteDataSource: AtHomeFreezeScheduleRemoteDataSource,
        systemNetworkDataSource: SystemNetworkDataSource,
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        personModelApiToDataMapper: PersonModelApiToDataMapper,
        personDataModelToPersonDetailsDataModelMapper: PersonDataModelToPersonDetailsDataModelMapper,
        personModelDataToApiMapper: PersonModelDataToApiMapper,
        updatePersonEmailAndPermissionDataToApiMapper: UpdatePersonEmailAndPermissionDataToApiMapper,
        createPersonModelDataToApiMapper: personmapper.CreatePersonModelDataToApiMapper,
        deviceMacAddressDataToApiMapper: DeviceMacAddressDataToApiMapper,
        deletePersonRequestDataToApiMapper: DeletePersonRequestDataToApiMapper,
        modifyPrimaryDeviceAssignmentRequestModelDataToApiMapper: ModifyPrimaryDeviceAssignmentRequestModelDataToApiMapper,
        personToPersonAccessRightsMapper: PersonToPersonAccessRightsMapper,
        personDataToPersonCapabilitiesDataModelMapper: PersonDataToPersonCapabilitiesDataModelMapper,
        personToAccessPermissionAndSecurityPolicyMapper: PersonToAccessPermissionAndSecurityPolicyMapper,
        updateDeviceAssignmentAndPrimaryDeviceRequestModelDataToApiMapper: UpdateDeviceAssignmentAndPrimaryDeviceRequestModelDataToApiMapper,
        updatePersonProfileRequestModelDataToApiMapper: personmapper.UpdatePersonProfileRequestModelDataToApiMapper,
        personAccessRightsRequestModelDataToApiMapper: PersonAccessRightsRequestModelDataToApiMapper,
        personDataToPersonWithAccessPermissionDataModelMapper: PersonDataToPersonWithAccessPermissionDataModelMapper,
        createPersonWithNameDataToApiMapper: CreatePersonWithNameDataToApiMapper,
        updatePersonRequestDataToApiMapper: UpdatePersonRequestDataToApiMapper,
        partnerEnvironmentConfiguration: PartnerEnvironmentConfiguration
    ): PersonRemoteSource = PersonRemoteDataSource(
        personService = personService,
        personSource = personSource,
        deviceSource = deviceSource,
        systemNetworkDataSource = systemNetworkDataSource,
        atHomeFreezeScheduleRemoteDataSource = atHomeFreezeScheduleRemoteDataSource,
        cloudConfigurationAccessor = cloudConfigurationAccessor,
        personModelApiToDataMapper = personModelApiToDataMapper,
        personDataModelToPersonDetailsDataModelMapper = personDataModelToPersonDetailsDataModelMapper,
        personModelDataToApiMapper = personModelDataToApiMapper,
        updatePersonEmailAndPermissionDataToApiMapper = updatePersonEmailAndPermissionDataToApiMapper,
        createPersonModelDataToApiMapper = createPersonModelDataToApiMapper,
        deviceMacAddressDataToApiMapper = deviceMacAddressDataToApiMapper,
        deletePersonRequestDataToApiMapper = deletePersonRequestDataToApiMapper,
        modifyPrimaryDeviceAssignmentRequestModelDataToApiMapper = modifyPrimaryDeviceAssignmentRequestModelDataToApiMapper,
        personToPersonAccessRightsMapper = personToPersonAccessRightsMapper,
        personDataToPersonCapabilitiesDataModelMapper = personDataToPersonCapabilitiesDataModelMapper,
        personToAccessPermissionAndSecurityPolicyMapper = personToAccessPermissionAndSecurityPolicyMapper,
        updateDeviceAssignmentAndPrimaryDeviceRequestModelDataToApiMapper = updateDeviceAssignmentAndPrimaryDeviceRequestModelDataToApiMapper,
        updatePersonProfileRequestModelDataToApiMapper = updatePersonProfileRequestModelDataToApiMapper,
        personAccessRightsRequestModelDataToApiMapper = personAccessRightsRequestModelDataToApiMapper,
        personDataToPersonWithAccessPermissionDataModelMapper = personDataToPersonWithAccessPermissionDataModelMapper,
        createPersonWithNameDataToApiMapper = createPersonWithNameDataToApiMapper,
        updatePersonRequestDataToApiMapper = updatePersonRequestDataToApiMapper,
        partnerEnvironmentConfiguration = partnerEnvironmentConfiguration
    )

    /**
     * Builds a new TimeoutTimer with no arguments; the return type is inferred, so callers receive
     * the concrete TimeoutTimer class.
     */
    @JvmStatic
    fun provideTimeoutHolder() = TimeoutTimer()

    /**
     * New FreezeHolder on each call, with its concrete type inferred as the return type.
     */
    @JvmStatic
    fun provideFreezeHolder() = FreezeHolder()

    /**
     * Hands the supplied TimeProvider to a new TimeDelegate, so the provider must be resolvable
     * before this method runs.
     */
    @JvmStatic
    fun provideTimeDelegate(timeProvider: TimeProvider) = TimeDelegate(timeProvider)
}
