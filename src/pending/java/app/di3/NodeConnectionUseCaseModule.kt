/*
 * Builds node- and device-related use cases, a connection-strength presentation mapper and a local
 * data source for device internet speed test results. Four of the six providers take a nullable
 * module or holder argument and pass it to Objects.requireNonNull first, so a missing one throws
 * NullPointerException before any object is built. The other two providers construct their object
 * directly.
 */
package app.di3

import androidx.activity.n_2
import com.galdenix.residential.domain.location.DeleteLocationUseCase
import com.galdenix.residential.domain.location.DeleteLocationUseCaseImpl
import com.galdenix.wifi.data.deviceinternetspeed.datasource.local.DeviceInternetSpeedTestLocalDataSource
import com.galdenix.wifi.domain.advancedsettings.usecase.DetermineNodeConnectionStateUseCase
import com.galdenix.wifi.domain.advancedsettings.usecase.DetermineNodeConnectionStateUseCaseImpl
import com.galdenix.wifi.domain.device.usecase.GetRandomizedMacAddressSettingsUseCase
import com.galdenix.wifi.domain.device.usecase.GetRandomizedMacAddressSettingsUseCaseImpl
import coroutine.CoroutineContextProvider
import device.DeviceTimeoutRepositoryHolder
import deviceinternetspeed.datasource.DeviceInternetSpeedTestLocalSource
import deviceinternetspeed.di.DeviceInternetSpeedModule
import deviceinternetspeed.mapper.DeviceInternetSpeedTestResultDataMapper
import deviceinternetspeed.mapper.DeviceInternetSpeedTestResultPersistenceMapper
import feature.FeatureStateSource
import inject.ModuleProvider
import location.DeleteLocationRepository
import logging.ErrorLogger
import module.ApplicationModule
import node.repository.NodeDomainRepository
import persistence.PrimitivePersistenceDataAccessor
import presentation.ConnectionStrengthDomainToPresentationMapper
import presentation.ConnectionStrengthPresentationMapper
import repository.CachePolicyProvider
import java.util.Objects

class NodeConnectionUseCaseModule : ModuleProvider {
    companion object {

        @JvmStatic
        fun provideDeleteLocationUseCase(
            deleteLocationHolder: n_2?,
            deleteLocationRepository: DeleteLocationRepository,
            coroutineContextProvider: CoroutineContextProvider
        ): DeleteLocationUseCase {
            // Precondition: deleteLocationHolder must be non-null, or requireNonNull throws
            // NullPointerException.
            Objects.requireNonNull(deleteLocationHolder)
            // The positional arguments follow the constructor order: repository, then context
            // provider.
            return DeleteLocationUseCaseImpl(deleteLocationRepository, coroutineContextProvider)
        }

        @JvmStatic
        fun provideDetermineNodeConnectionStateUseCase(
            nodeRepository: NodeDomainRepository,
            coroutineContextProvider: CoroutineContextProvider,
            errorLogger: ErrorLogger
        ): DetermineNodeConnectionStateUseCase {
            // Named arguments tie each dependency to its constructor parameter, so reordering them
            // here changes nothing.
            return DetermineNodeConnectionStateUseCaseImpl(
                nodeRepository = nodeRepository,
                coroutineContextProvider = coroutineContextProvider,
                errorLogger = errorLogger
            )
        }

        @JvmStatic
        fun provideConnectionStrengthPresentationMapper(
            applicationModule: ApplicationModule?,
            connectionStrengthDomainToPresentationMapper: ConnectionStrengthDomainToPresentationMapper
        ): ConnectionStrengthPresentationMapper {
            // A null ApplicationModule stops construction here with NullPointerException.
            Objects.requireNonNull(applicationModule)
            // The domain-to-presentation mapper is the only constructor argument, passed by name.
            return ConnectionStrengthPresentationMapper(
                connectionStrengthDomainToPresentationMapper = connectionStrengthDomainToPresentationMapper
            )
        }

        @JvmStatic
        fun provideDeviceInternetSpeedTestLocalDataSource(
            deviceInternetSpeedTestHolder: DeviceInternetSpeedModule?,
            primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
            deviceInternetSpeedTestResultPersistenceMapper: DeviceInternetSpeedTestResultPersistenceMapper,
            deviceInternetSpeedTestResultDataMapper: DeviceInternetSpeedTestResultDataMapper
        ): DeviceInternetSpeedTestLocalSource {
            // The speed-test module argument must be present; a null throws before the local data
            // source is created.
            Objects.requireNonNull(deviceInternetSpeedTestHolder)
            // Passed by position in the order persistence accessor, persistence mapper, then data
            // mapper. The concrete class is exposed only as DeviceInternetSpeedTestLocalSource.
            return DeviceInternetSpeedTestLocalDataSource(
                primitivePersistenceDataAccessor,
                deviceInternetSpeedTestResultPersistenceMapper,
                deviceInternetSpeedTestResultDataMapper
            )
        }

        /**
         * The method name mentions a speed test result mapper, but the object built and returned
         * is a FeatureStateSource from its no-argument constructor.
         */
        @JvmStatic
        fun provideSpeedTestResultMapper(): FeatureStateSource = FeatureStateSource()

        @JvmStatic
        fun provideGetRandomizedMacAddressSettingsUseCase(
            deviceTimeoutRepositoryHolder: DeviceTimeoutRepositoryHolder?,
            randomizedMacAddressSettingsRepository: CachePolicyProvider,
            coroutineContextProvider: CoroutineContextProvider
        ): GetRandomizedMacAddressSettingsUseCase {
            // A null DeviceTimeoutRepositoryHolder throws here. The CachePolicyProvider is the
            // object that reaches the use case as its repository.
            Objects.requireNonNull(deviceTimeoutRepositoryHolder)
            // Positional order: the repository first, the context provider second.
            return GetRandomizedMacAddressSettingsUseCaseImpl(
                randomizedMacAddressSettingsRepository, coroutineContextProvider
            )
        }
    }
}
