/*
 * Converts the speed check state from the data layer into the domain layer. A Finished state hands
 * its result to the injected speed result mapper, a Measured state keeps its value, and NotStarted
 * and Unavailable map to their matching domain objects.
 */
package app.lte.mapper

import datamodel.LteSpeedCheckStateData
import domainmapper.DomainMapper
import domain.LteSpeedCheckState

/**
 * Maps [LteSpeedCheckStateData] to [LteSpeedCheckState].
 */
internal class LteSpeedCheckStateDataToDomainMapper(
    private val lteSpeedResultDataToDomainMapper: LteSpeedResultDataToDomainMapper
) : DomainMapper<LteSpeedCheckStateData, LteSpeedCheckState>() {

    override fun mapInternal(input: LteSpeedCheckStateData): LteSpeedCheckState {
        with(input) {
            return when (this) {
                is LteSpeedCheckStateData.Finished -> {
                    // This is the only branch that uses the injected result mapper.
                    LteSpeedCheckState.Finished(
                        result = lteSpeedResultDataToDomainMapper.map(input.result)
                    )
                }

                is LteSpeedCheckStateData.Measured -> {
                    // Measured holds the elapsed milliseconds computed by LteSpeedCheckMapper, and
                    // they are copied without conversion.
                    LteSpeedCheckState.Measured(value = input.value)
                }

                // These objects carry no data, so they are matched by equality instead of with is.
                LteSpeedCheckStateData.NotStarted -> LteSpeedCheckState.NotStarted
                LteSpeedCheckStateData.Unavailable -> LteSpeedCheckState.Unavailable
            }
        }
    }
}
