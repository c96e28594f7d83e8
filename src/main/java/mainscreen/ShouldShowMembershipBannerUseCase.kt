package mainscreen

import io.reactivex.Observable
import partner.PartnerPrefs

/**
 * Whether the main screen shows the membership banner: the renewal banner, or the membership one,
 * as the partner sells memberships through the app.
 */
class ShouldShowMembershipBannerUseCase(
    private val partnerPrefs: PartnerPrefs,
) {

    operator fun invoke(renewal: Boolean): Observable<Boolean> = Observable.fromCallable {
        if (renewal) partnerPrefs.isMembershipRenewalEnabled() else partnerPrefs.isMembershipEnabled()
    }
}
