/*
 * Sends logout calls to the remote authentication service as an ActionSink. Calling flush makes a
 * plain logout call. Calling dispatch first maps the given action into a request, then sends it
 * with logoutWithRequest.
 */
package app.flow.actions

import app.mapping2.CustomerSessionApiToDataMapper
import app.mapping2.PlaceholderMapper
import app.mapping2.SignUpDataToDomainMapper
import motion.MotionDevicesSummaryDataToDomainMapper
import com.galdenix.authentication.data.datasource.remote.AuthenticationService

class AuthenticationRemoteDataSource(
    private val authenticationService: AuthenticationService,
    loginRequestDataToApiMapper: PlaceholderMapper,
    loginResponseApiModelToDataMapper: CustomerSessionApiToDataMapper,
    private val logoutRequestDataToApiMapper: SignUpDataToDomainMapper
) : ActionSink {
    override suspend fun flush() {
        authenticationService.logout()
    }

    /**
     * The action goes through logoutRequestDataToApiMapper before the service call. Any exception
     * from the mapper or the service is not caught here, so it reaches the caller.
     */
    override suspend fun dispatch(action: MotionDevicesSummaryDataToDomainMapper) {
        authenticationService.logoutWithRequest(logoutRequestDataToApiMapper.map(action))
    }
}
