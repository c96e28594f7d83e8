/*
 * Copies an id/value pair into the data model. The id is turned into its string form with
 * toString, and the value is kept as it is.
 */
package app.freeze.mapper

import android.support.v4.media.ApiToDataMapper
import app.common.model.IdValuePairModel
import app.freeze.data.IdValueDataModel

class IdValuePairToDataMapper : ApiToDataMapper<IdValuePairModel, IdValueDataModel>() {

    override fun mapInternal(input: IdValuePairModel): IdValueDataModel {
        return IdValueDataModel(id = input.id.toString(), value = input.value)
    }
}
