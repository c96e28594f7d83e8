package app.mapper

import android.support.v4.media.b_2
import datamodel.PairInput
import datamodel.ReadyInfo

class PairInputMapper : b_2<PairInput, ReadyInfo>() {
    override fun q(input: PairInput): ReadyInfo {
        // Fields pass through unchanged and bind by position, so their order must match
        // ReadyInfo's constructor.
        return ReadyInfo(
            input.nodeId,
            input.password,
            input.pin
        )
    }
}
