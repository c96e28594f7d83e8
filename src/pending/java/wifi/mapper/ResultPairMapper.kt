package wifi.mapper

import io.reactivex.a_2
import networkdata.ResultPair
import networkdata.ResultPairInput

class ResultPairMapper :
    a_2<ResultPairInput, ResultPair>() {

    override fun e(input: ResultPairInput): ResultPair {
        // Field-for-field copy; first and second keep their order.
        return ResultPair(
            first = input.first,
            second = input.second
        )
    }
}
