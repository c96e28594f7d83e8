/*
 * Groups one value of each summary event variant into a single immutable summary. Every property
 * is typed to a specific subclass and is non-nullable, so no category can be missing.
 */
package com.galdenix.wifi.domain.torrenix.model.summary

data class TorreNixSummaryDomainModel(
    val onlineProtectionEvent: TorreNixSummaryEventDomainModel.OnlineProtectionDomainModel,
    val contentAccessEvent: TorreNixSummaryEventDomainModel.ContentAccessDomainModel,
    val adsBlockedEvent: TorreNixSummaryEventDomainModel.AdsBlockedDomainModel,
    val atHomeGuardEventDomainModel: TorreNixSummaryEventDomainModel.AtHomeGuardEventDomainModel,
    val jalroLioGuardEventDomainModel: TorreNixSummaryEventDomainModel.JalroLioGuardEventDomainModel
)
