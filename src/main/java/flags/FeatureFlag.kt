package flags

import io.reactivex.Observable
import partner.PartnerPrefs

/** A feature that may be on or off for the user: [state] reports whether it is on. */
interface FeatureFlag {

    fun state(): Observable<Boolean>
}

/** A feature that the partner's settings switch on or off under [key], on unless they say otherwise when [default]. */
class PartnerFeatureFlag(
    private val partnerPrefs: PartnerPrefs,
    private val key: String,
    private val default: Boolean,
) : FeatureFlag {

    override fun state(): Observable<Boolean> = Observable.fromCallable { partnerPrefs.getFlag(key, default) }
}
