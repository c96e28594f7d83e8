/*
 * Models internet access as open, time-limited, frozen with a template id, or frozen with a
 * countdown.
 */
package com.galdenix.wifi.domain.internetaccess.model

sealed class InternetAccessStateDomainModel {

    object Accessible : InternetAccessStateDomainModel()

    data class Timeout(val timeLeftInMillis: Long) : InternetAccessStateDomainModel()

    data class Frozen(val templateId: String) : InternetAccessStateDomainModel()

    /**
     * Combines the Frozen and Timeout cases, so it carries both the remaining time and the
     * template id.
     */
    data class FrozenTimeout(
        val timeLeftInMillis: Long,
        val templateId: String,
    ) : InternetAccessStateDomainModel()

}
