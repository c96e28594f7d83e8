/*
 * Assembles the domain speed test summary. Each speed result goes through the speed result mapper,
 * the current check state goes through the state mapper, and the finished flag is copied as it is.
 */
package app.lte.mapper

import datamodel.LteSpeedTestSummaryData
import domainmapper.DomainMapper
import domain.LteSpeedTestSummary

/**
 * Maps [LteSpeedTestSummaryData] to [LteSpeedTestSummary].
 */
internal class LteSpeedTestSummaryMapper(
    private val lteSpeedResultDataToDomainMapper: LteSpeedResultDataToDomainMapper,
    private val lteSpeedCheckStateDataToDomainMapper: LteSpeedCheckStateDataToDomainMapper
) : DomainMapper<LteSpeedTestSummaryData, LteSpeedTestSummary>() {

    override fun mapInternal(input: LteSpeedTestSummaryData): LteSpeedTestSummary {
        with(input) {
            // The result list keeps its order, and an empty input list gives an empty list.
            return LteSpeedTestSummary(
                speedResults = speedResults.map(lteSpeedResultDataToDomainMapper::map),
                speedCheckState = lteSpeedCheckStateDataToDomainMapper.map(input.speedCheckState),
                isSpeedCheckFinished = isFinished
            )
        }
    }
}
