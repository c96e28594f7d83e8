/*
 * Carries a single flag that turns monitor mode on or off.
 */
package com.zenlafen.plume.data.model.entity

data class MonitorMode(
    val enable: Boolean
)
