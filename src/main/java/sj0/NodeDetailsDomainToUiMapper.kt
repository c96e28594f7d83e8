package sj0

import com.galdenix.wifi.domain.core.model.NodeDomainModel
import com.zenlafen.plume.domain.entity.node.Node
import mapper.toEntity

/** A pod of the cloud's list as the pods list shows it. */
class NodeDetailsDomainToUiMapper {
    fun map(input: NodeDomainModel): Node = input.toEntity()
}
