package f80

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import partner.PartnerPrefs

/** Where the user reads more about limited network access: the partner's help pages. */
class GetLimitedAccessMoreInfoLinkUseCase(
    private val partnerPrefs: PartnerPrefs,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, String>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): String = partnerPrefs.getFaqUrl()
}
