/*
 * Supplies presentation mappers, freeze-state and IP-subnet use cases, and a general exception
 * mapper, each newly built on every call. Several factories take a module or provider argument
 * that is only passed to Objects.requireNonNull. Passing null there fails with
 * NullPointerException, yet the value never reaches the object being built. The freeze-state
 * factory gathers three schedule repositories of one type into a single use case. The caller must
 * put each repository in its matching slot.
 */
package app.di7

import resources.ResourceProvider
import mappers.MapperModule
import com.galdenix.common.presentation.time.TimeStampProvider
import com.galdenix.wifi.domain.advancedsettings.usecase.GetIpSubnetUseCase
import com.galdenix.wifi.domain.advancedsettings.usecase.GetIpSubnetUseCaseImpl
import com.galdenix.wifi.domain.freeze.state.GetFreezeStateUseCase
import com.galdenix.wifi.domain.freeze.state.GetFreezeStateUseCaseImpl
import provider.Provider
import exceptions.DomainToPresentationExceptionMapper
import coroutines.CoroutineContextProvider
import presentation.DeviceDetailsStatePresentationMapper
import presentation.DeviceDetailsStateMapper
import mapping.FreezeMapper
import networkconfig.NetworkConfigurationRepository
import application.ApplicationModule
import freeze.FreezeScheduleRepository
import java.util.Objects
import errormapping.GeneralExceptionMapper

object FreezeModule : Provider {

    @JvmStatic
    fun provideDeviceDetailsStateMapper(module: ApplicationModule, deviceDetailsStatePresentationMapper: DeviceDetailsStatePresentationMapper, timestampProvider: TimeStampProvider): DeviceDetailsStateMapper {
        // The module is only null-checked. The mapper is constructed with
        // deviceDetailsStatePresentationMapper as its one named argument.
        Objects.requireNonNull(module)
        return DeviceDetailsStateMapper(
            deviceDetailsStatePresentationMapper = deviceDetailsStatePresentationMapper
        )
    }

    @JvmStatic
    fun provideFreezeMapper(module: MapperModule): FreezeMapper {
        // The MapperModule is only checked for null. FreezeMapper takes no constructor arguments.
        Objects.requireNonNull(module)
        return FreezeMapper()
    }

    /**
     * All three repositories share the FreezeScheduleRepository type, so the compiler cannot catch
     * a swap. The named arguments below pass each one to the constructor parameter of the same
     * name. A caller that mixes up device, person and at-home repositories gets a use case that
     * reads the wrong schedules without any error.
     */
    @JvmStatic
    fun provideFreezeState(
        coroutineContextProvider: CoroutineContextProvider,
        deviceFreezeScheduleRepository: FreezeScheduleRepository,
        personFreezeScheduleRepository: FreezeScheduleRepository,
        atHomeFreezeScheduleRepository: FreezeScheduleRepository,
    ): GetFreezeStateUseCase {
        return GetFreezeStateUseCaseImpl(
            deviceFreezeScheduleRepository = deviceFreezeScheduleRepository,
            personFreezeScheduleRepository = personFreezeScheduleRepository,
            atHomeFreezeScheduleRepository = atHomeFreezeScheduleRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    @JvmStatic
    fun provideIpSubnet(
        networkConfigurationRepository: NetworkConfigurationRepository,
        coroutineContextProvider: CoroutineContextProvider,
    ): GetIpSubnetUseCase {
        // The network configuration repository and the coroutine context provider are passed by
        // name. Their order in this method's parameter list does not matter to the constructor.
        return GetIpSubnetUseCaseImpl(
            networkConfigurationRepository = networkConfigurationRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    @JvmStatic
    fun provideGeneralExceptionMapper(resourceProvider: ResourceProvider, generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper): GeneralExceptionMapper {
        // resourceProvider is only null-checked. GeneralExceptionMapper receives just the
        // domain-to-presentation mapper, passed by position.
        Objects.requireNonNull(resourceProvider)
        return GeneralExceptionMapper(generalDomainToPresentationExceptionMapper)
    }
}
