package app.location.mapping2

import io.reactivex.DataToApiMapper
import locationapi.SummaryModel
import locationmodel.SummaryInput

class SummaryInputToModelMapper : DataToApiMapper<SummaryInput, SummaryModel>() {
    // No mapping takes place: the call always ends in a NullPointerException.
    override fun mapInternal(input: SummaryInput): SummaryModel {
        SummaryModel()
        throw NullPointerException()
    }
}
