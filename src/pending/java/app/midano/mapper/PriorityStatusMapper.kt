/*
 * Builds the priority status request body for one priority choice: a whole category, a single
 * prioritized item or a single other item. Each variant fills exactly one part of the request and
 * leaves the other two parts empty or null. All variants share one timestamp conversion.
 */
package app.midano.mapper

import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.PriorityCategoryApiModel
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.PriorityItemApiModel
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.PriorityStatusApiModel
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.PriorityTimestampApiModel
import datetime.Moment
import datetime.Zone
import datetimeconversion.toLocalDateTime
import io.reactivex.DataToApiMapper
import prioritydata.PriorityCategoryData

internal class PriorityStatusMapper(
    private val priorityCategoryDataToApiMapper: PriorityCategoryDataToApiMapper
) : DataToApiMapper<PriorityCategoryData, PriorityStatusApiModel>() {

    /**
     * A Category fills priorityCategory and sends both lists empty, while Item and Other each send
     * a one-element list holding the id and timestamp, with priorityCategory null and the
     * remaining list empty.
     */
    override fun mapInternal(input: PriorityCategoryData) =
        when(input) {
            is PriorityCategoryData.Category -> PriorityStatusApiModel(
                priorityCategory = PriorityCategoryApiModel(
                    category = priorityCategoryDataToApiMapper.toApiModel(input.category),
                    timestamp = mapCategory(input)
                ),
                priorityItems = emptyList(),
                otherItems = emptyList()
            )

            is PriorityCategoryData.Item -> PriorityStatusApiModel(
                priorityItems = listOf(
                    PriorityItemApiModel(
                        id = input.id,
                        timestamp = mapCategory(input)
                    )
                ),
                priorityCategory = null,
                otherItems = emptyList()
            )

            is PriorityCategoryData.Other -> PriorityStatusApiModel(
                otherItems = listOf(
                    PriorityItemApiModel(
                        id = input.id,
                        timestamp = mapCategory(input)
                    )
                ),
                priorityItems = emptyList(),
                priorityCategory = null,
            )
        }

    /**
     * Reads the timestamp common to every variant, wraps it as a Moment, converts it to a local
     * date-time in the default zone, then wraps that for the API.
     */
    fun mapCategory(data: PriorityCategoryData): PriorityTimestampApiModel =
        PriorityTimestampApiModel(
            toLocalDateTime(
                Moment.of(
                    data.timestamp
                ),
                Zone.DEFAULT
            )
        )
}
