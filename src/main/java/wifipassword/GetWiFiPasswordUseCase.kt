/*
 * Reads the Wi-Fi dashboard with a blocking call inside executeInBackground and turns the response
 * into the domain model, failing on any unsuccessful or empty response.
 */
package wifipassword

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.residential.data.core.wifipassword.datasource.remote.WiFiPasswordService
import com.galdenix.residential.data.core.wifipassword.datasource.remote.model.toDomain
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import px.WiFiDashboardDomainModel

/** The location's Wi-Fi dashboard (network name, zones and their passwords) from the cloud. */
class GetWiFiPasswordUseCase(
    private val wiFiPasswordService: WiFiPasswordService,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, WiFiDashboardDomainModel>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): WiFiDashboardDomainModel {
        // execute() blocks until the response arrives; an I/O error propagates out of the use case
        // as an exception.
        val response = wiFiPasswordService.getWiFiDashboard().execute()
        // A non-2xx status, say 404, fails with IllegalStateException carrying that code before
        // the body is touched.
        check(response.isSuccessful) { "Wi-Fi dashboard not read: HTTP ${response.code()}" }
        // A successful response without a body also fails rather than yielding an empty model.
        return checkNotNull(response.body()) { "Wi-Fi dashboard without a body" }.toDomain()
    }
}
