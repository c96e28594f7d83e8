package isprenewal

import executor.SingleUseCase
import io.reactivex.Maybe
import partner.PartnerPrefs

/** The ISP's page where a membership is renewed; blank when the store renews it. */
class GetIspRenewalLinkUseCase(
    private val partnerPrefs: PartnerPrefs,
) : SingleUseCase<String> {

    override fun execute(): Maybe<String> = Maybe.fromCallable { partnerPrefs.getRenewalUrl() }
}
