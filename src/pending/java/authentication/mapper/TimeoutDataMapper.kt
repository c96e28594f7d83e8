/*
 * Wraps a TimeoutDataModel in Timeout.Value, copying the id and the name and unit from details.
 */
package authentication.mapper

import android.support.v4.media.ApiToDataMapper
import authenticationdata.Timeout
import freeze.remote.model.TimeoutDataModel

class TimeoutDataMapper : ApiToDataMapper<TimeoutDataModel, Timeout>() {

    /**
     * Seconds are multiplied by 1000, so 30 seconds become 30000 milliseconds.
     */
    override fun mapInternal(input: TimeoutDataModel): Timeout =
        Timeout.Value(
            id = input.id,
            defaultValueMilliseconds = input.seconds * 1000,
            defaultValueName = input.details.name,
            unit = input.details.unit
        )

}
