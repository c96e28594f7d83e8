/*
 * Copies the node id, password and pin of a PairInput into a ReadyInfo, keeping constructor order.
 */
package app.mapper

import android.support.v4.media.ApiToDataMapper
import datamodel.PairInput
import datamodel.ReadyInfo

class PairInputMapper : ApiToDataMapper<PairInput, ReadyInfo>() {
    override fun mapInternal(input: PairInput): ReadyInfo {
        return ReadyInfo(
            input.nodeId,
            input.password,
            input.pin
        )
    }
}
