package wifisecurity

import executor.SingleUseCase
import io.reactivex.Maybe
import partner.PartnerPrefs

/** Whether the partner lets WPA3 networks keep guest devices on a WPA2 password. */
class GetIsWifiSecurityGuestDevicesEnabledUseCase(
    private val partnerPrefs: PartnerPrefs,
) : SingleUseCase<Boolean> {

    override fun execute(): Maybe<Boolean> = Maybe.fromCallable { partnerPrefs.isWifiSecurityGuestDevicesEnabled() }
}
