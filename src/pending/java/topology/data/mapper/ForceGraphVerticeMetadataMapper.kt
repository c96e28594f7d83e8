/*
 * Maps API vertex metadata to the data model and fills every gap so no field is null: a missing
 * rank becomes 0, and a missing name, model, firmware version, MAC or IP address becomes an empty
 * string.
 */
package topology.data.mapper

import app.mapper.Mapper
import com.galdenix.common.data.forcegraph.datasource.model.ForceGraphApiModel
import com.galdenix.common.data.forcegraph.model.ForceGraphDataModel

internal class ForceGraphVerticeMetadataMapper : Mapper() {
    override fun map(input: Any): Any {
        input as ForceGraphApiModel.VerticeMetadata
        return ForceGraphDataModel.VerticeMetadata(
            rank = input.rank ?: 0,
            name = input.name.orEmpty(),
            model = input.model.orEmpty(),
            firmwareVersion = input.firmwareVersion.orEmpty(),
            macAddress = input.macAddress.orEmpty(),
            ipAddress = input.ipAddress.orEmpty(),
        )
    }

}
