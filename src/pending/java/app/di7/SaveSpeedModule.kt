/*
 * Provides speed-related mappers, a login account type mapper and the use case that saves a device
 * internet speed result. Every factory constructs a new object per call. Two factories only
 * null-check a module argument, so a null fails with NullPointerException, while the module itself
 * never reaches the object that is built.
 */
package app.di7

import speed.SpeedTimeMapper
import devicemodule.SpeedModule
import com.galdenix.wifi.domain.deviceinternetspeed.usecase.SaveDeviceInternetSpeedUseCase
import com.galdenix.wifi.domain.deviceinternetspeed.usecase.SaveDeviceInternetSpeedUseCaseImpl
import connecteddevice.ConnectedDeviceMapper
import provider.Provider
import internetspeed.DeviceInternetSpeedModule
import coroutines.CoroutineContextProvider
import speedtest.DeviceInternetSpeedTestRepository
import presentation.SpeedStateMapper
import java.util.Objects
import app.login.mapper.AccountTypeDomainToPresentationMapper
import app.login.mapper.LoginAccountTypesMapper
import application.ApplicationModule

object SaveSpeedModule : Provider {

    @JvmStatic
    fun provideSpeedTimeMapper(): SpeedTimeMapper {
        return SpeedTimeMapper()
    }

    /**
     * The account type domain-to-presentation mapper is passed by position as the only constructor
     * argument.
     */
    @JvmStatic
    fun provideLoginAccountTypeMapper(
        loginAccountTypeDomainToPresentationMapper: AccountTypeDomainToPresentationMapper
    ): LoginAccountTypesMapper {
        return LoginAccountTypesMapper(loginAccountTypeDomainToPresentationMapper)
    }

    @JvmStatic
    fun provideSpeedMapper(module: SpeedModule): ConnectedDeviceMapper {
        // The factory is named provideSpeedMapper, but it returns a ConnectedDeviceMapper. The
        // SpeedModule is only checked for null.
        Objects.requireNonNull(module)
        return ConnectedDeviceMapper()
    }

    @JvmStatic
    fun provideSpeedStateMapper(module: ApplicationModule): SpeedStateMapper {
        // ApplicationModule is null-checked. SpeedStateMapper takes nothing.
        Objects.requireNonNull(module)
        return SpeedStateMapper()
    }

    @JvmStatic
    fun provideSaveDeviceInternetSpeed(
        module: DeviceInternetSpeedModule,
        deviceInternetSpeedTestRepository: DeviceInternetSpeedTestRepository,
        coroutineContextProvider: CoroutineContextProvider,
    ): SaveDeviceInternetSpeedUseCase {
        // This follows the same pattern as provideDeviceInternetSpeed in DeviceSpeedModule. The
        // module is only null-checked, and the save use case receives the same two kinds of
        // dependency by name.
        Objects.requireNonNull(module)
        return SaveDeviceInternetSpeedUseCaseImpl(
            deviceInternetSpeedTestRepository = deviceInternetSpeedTestRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }
}
