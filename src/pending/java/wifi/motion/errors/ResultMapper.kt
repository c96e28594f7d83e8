/*
 * Maps a ResultData to a ResultModel built from its first and second values.
 */
package wifi.motion.errors

import app.data.serialization.BaseMapperDecoder

import resultdata.ResultData
import resultmodel.ResultModel

class ResultMapper : BaseMapperDecoder<ResultData, ResultModel>() {
    override fun mapValue(input: ResultData): ResultModel = input.run {
        ResultModel(first, second)
    }
}
