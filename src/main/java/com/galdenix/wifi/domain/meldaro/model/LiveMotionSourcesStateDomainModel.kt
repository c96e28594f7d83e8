/*
 * Groups motion sources, holding recent ones as bare ids and active ones as full source models.
 */
package com.galdenix.wifi.domain.meldaro.model

data class LiveMotionSourcesStateDomainModel(
    val recentSources: List<String>,
    val activeSources: List<LiveMotionSourceDomainModel>
)
