/*
 * A closed set of four partner names, each a singleton object.
 */
package com.galdenix.wifi.domain.partner.model

sealed class PartnerName {
    object Plume : PartnerName()
    object Ciena : PartnerName()
    object Bell : PartnerName()
    object Breezeline : PartnerName()
}
