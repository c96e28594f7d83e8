/*
 * Immutable name and avatar pair, with the avatar kept as a plain String.
 */
package com.galdenix.wifi.domain.torrenix.model.summary

data class TorreNixSummaryPersonDomainModel(
    val name: String,
    val avatarUri: String
)
