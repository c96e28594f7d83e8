/*
 * Flattens the two-case StringPairData into a StringPairApiModel that always has both string
 * fields.
 */
package app.mapper.advancedsettings

import advancedsettingsdata.StringPairApiModel
import advancedsettingsdata.StringPairData
import javax.inject.Inject

class StringPairDataToApiMapper @Inject constructor() :
    io.reactivex.DataToApiMapper<StringPairData, StringPairApiModel>() {

    override fun mapInternal(input: StringPairData): StringPairApiModel {
        return when (input) {
            // None has no strings of its own, so it is sent as a pair of empty strings in the same
            // shape as a Value.
            StringPairData.None -> StringPairApiModel(first = "", second = "")
            is StringPairData.Value -> StringPairApiModel(first = input.first, second = input.second)
        }
    }
}
