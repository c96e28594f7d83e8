/*
 * Passes a ReadyInfo's node id, password and pin unchanged into a ReadyInfoDomainModel, consuming
 * PairInputMapper's output.
 */
package app.mapper

import datamodel.ReadyInfo
import domainmapper.DomainMapper
import domainmodel.ReadyInfoDomainModel

class ReadyInfoMapper : DomainMapper<ReadyInfo, ReadyInfoDomainModel>() {
    override fun mapInternal(input: ReadyInfo): ReadyInfoDomainModel {
        return ReadyInfoDomainModel(
            input.nodeId,
            input.password,
            input.pin
        )
    }
}
