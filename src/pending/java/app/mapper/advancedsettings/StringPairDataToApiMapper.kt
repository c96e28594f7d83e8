package app.mapper.advancedsettings

import advancedsettingsdata.StringPairApiModel
import advancedsettingsdata.StringPairData
import javax.inject.Inject

class StringPairDataToApiMapper @Inject constructor() :
    io.reactivex.a_2<StringPairData, StringPairApiModel>() {

    override fun e(input: StringPairData): StringPairApiModel {
        return when (input) {
            // None is sent as an empty first and second rather than being left out.
            StringPairData.None -> StringPairApiModel(first = "", second = "")
            is StringPairData.Value -> StringPairApiModel(first = input.first, second = input.second)
        }
    }
}
