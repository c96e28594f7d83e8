package locationcapabilities

import com.zenlafen.plume.data.source.remote.api.CustomerApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.AccountSession

/**
 * The capabilities of the session's location, kept in the session where the app's screens read
 * them ([AccountSession.getCapabilities]); a refresh reads them from the cloud again.
 */
class SessionLocationCapabilitiesSource(
    private val customerApi: CustomerApi,
    private val session: AccountSession,
) : LocationCapabilitiesSource {

    @Suppress("DEPRECATION")
    override suspend fun refreshState() = withContext(Dispatchers.IO) {
        session.saveCapabilities(customerApi.getCapabilities(session.getUserId(), session.getNetworkId()).blockingGet())
    }
}
