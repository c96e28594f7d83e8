package com.zenlafen.plume.presentation.node

import com.zenlafen.plume.domain.entity.node.Node

/** What a pod row asks of its screen, posted on the app's bus. */
object NodeEvents {
    /** The user chose to delete [deleteNode]. */
    data class DeleteNode(val deleteNode: Node)
}
