/*
 * Builds the authentication remote data source, the authentication support service and two
 * device-usage mappers from collaborators the caller supplies. Each provider in the companion
 * object calls one constructor and returns the result. Every call therefore yields a new instance,
 * and nothing is cached or shared here.
 */
package app.di3

import app.flow.actions.ActionSink
import app.flow.actions.AuthenticationRemoteDataSource
import app.mapping2.CustomerSessionApiToDataMapper
import app.mapping2.PlaceholderMapper
import app.mapping2.SignUpDataToDomainMapper
import com.galdenix.authentication.data.datasource.remote.AuthenticationService
import com.galdenix.authentication.data.datasource.remote.AuthenticationSupportService
import com.galdenix.source.network.NetworkClient
import device.mapper.DeviceMapper
import inject.ModuleProvider
import lte.presentation.LteDeviceUsageDomainToPresentationMapper
import lte.presentation.LteDeviceUsagePresentationMapper

class AuthenticationModule : ModuleProvider {
    companion object {

        /**
         * Each argument goes to the AuthenticationRemoteDataSource constructor parameter of the
         * same name, and the result is exposed only as ActionSink.
         */
        @JvmStatic
        fun provideAuthenticationRepository(
            authenticationService: AuthenticationService,
            loginRequestDataToApiMapper: PlaceholderMapper,
            loginResponseApiModelToDataMapper: CustomerSessionApiToDataMapper,
            logoutRequestDataToApiMapper: SignUpDataToDomainMapper
        ): ActionSink = AuthenticationRemoteDataSource(
            authenticationService = authenticationService,
            loginRequestDataToApiMapper = loginRequestDataToApiMapper,
            loginResponseApiModelToDataMapper = loginResponseApiModelToDataMapper,
            logoutRequestDataToApiMapper = logoutRequestDataToApiMapper
        )

        @JvmStatic
        fun provideAuthenticationSupportService(
            networkClient: NetworkClient
        ): AuthenticationSupportService = AuthenticationSupportService(networkClient)

        /**
         * The parameter name repeats its type name, and it is passed positionally as the
         * presentation mapper's single constructor argument.
         */
        @JvmStatic
        fun provideLteDeviceUsageMapper(
            LteDeviceUsageDomainToPresentationMapper: LteDeviceUsageDomainToPresentationMapper
        ): LteDeviceUsagePresentationMapper =
            LteDeviceUsagePresentationMapper(LteDeviceUsageDomainToPresentationMapper)

        /**
         * Takes no dependencies, so each call builds a DeviceMapper from its no-argument
         * constructor.
         */
        @JvmStatic
        fun provideDeviceMapper(): DeviceMapper =
            DeviceMapper()
    }
}
