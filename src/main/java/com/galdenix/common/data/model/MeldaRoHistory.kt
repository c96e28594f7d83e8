/*
 * Pairs one density value with its timestamp.
 */
package com.galdenix.common.data.model

data class MeldaRoHistory(val density: Double, val timestamp: Long)
