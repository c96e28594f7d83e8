/*
 * Partner branding is either a branded video or a logo that carries a delay in milliseconds.
 */
package com.galdenix.wifi.domain.partner.model

sealed class PartnerBrandingStateDomainModel {
    object PartnerBrandedVideo: PartnerBrandingStateDomainModel()
    class DelayedLogo(val delayInMilliseconds: Long): PartnerBrandingStateDomainModel()
}
