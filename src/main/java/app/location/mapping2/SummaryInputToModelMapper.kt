package app.location.mapping2

import io.reactivex.a_2
import locationapi.SummaryModel
import locationmodel.SummaryInput

class SummaryInputToModelMapper : a_2<SummaryInput, SummaryModel>() {
    // No mapping takes place: the call always ends in a NullPointerException.
    override fun e(input: SummaryInput): SummaryModel {
        SummaryModel()
        throw NullPointerException()
    }
}
