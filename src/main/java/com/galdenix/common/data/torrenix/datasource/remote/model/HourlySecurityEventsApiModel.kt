/*
 * Holds eight hourly event-count series, each a list of per-day lists of counts;
 * kotlinx.serialization fills any absent field with the 30-by-24 zero grid.
 */
package com.galdenix.common.data.torrenix.datasource.remote.model

import kotlinx.serialization.Serializable

private const val DAYS = 30
private const val HOURS = 24

// Default series: one row of zero counts per hour for each day.
private val emptySeries = List(DAYS) { List(HOURS) { 0 } }

/**
 * Decoded lists keep whatever sizes arrive, so only the defaults are guaranteed to be 30 days by
 * 24 hours.
 */
@Serializable
internal data class HourlySecurityEventsApiModel(
    val anomaly: List<List<Int>> = emptySeries,
    val secureAndProtect: List<List<Int>> = emptySeries,
    val ipThreat: List<List<Int>> = emptySeries,
    val adBlocking: List<List<Int>> = emptySeries,
    val kids: List<List<Int>> = emptySeries,
    val teenagers: List<List<Int>> = emptySeries,
    val adultAndSensitive: List<List<Int>> = emptySeries,
    val workAppropriate: List<List<Int>> = emptySeries
)
