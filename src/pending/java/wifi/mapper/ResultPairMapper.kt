/*
 * Converts a ResultPairInput into a ResultPair for the API side by building a new pair inside the
 * mapInternal override.
 */
package wifi.mapper

import io.reactivex.DataToApiMapper
import networkdata.ResultPair
import networkdata.ResultPairInput

class ResultPairMapper :
    DataToApiMapper<ResultPairInput, ResultPair>() {

    override fun mapInternal(input: ResultPairInput): ResultPair {
        // Field-for-field copy; first and second keep their order.
        return ResultPair(
            first = input.first,
            second = input.second
        )
    }
}
