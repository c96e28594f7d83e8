package wifisecuritydata

import android.content.Context
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.zenlafen.plume.iguana.R
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

/** The address of the page that tells more about the Wi-Fi security modes, from the app's settings. */
class GetWifiSecurityDataUseCase(
    private val context: Context,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, String>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): String =
        context.getString(R.string.wi_fi_security_more_info_url)
}
