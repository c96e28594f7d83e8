package app.freeze.mapper

import android.support.v4.media.b_2
import app.common.model.IdValuePairModel
import app.freeze.data.IdValueDataModel

class IdValuePairToDataMapper : b_2<IdValuePairModel, IdValueDataModel>() {

    override fun q(input: IdValuePairModel): IdValueDataModel {
        // The id is stored in its string form; value is copied unchanged.
        return IdValueDataModel(id = input.id.toString(), value = input.value)
    }
}
