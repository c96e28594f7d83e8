/*
 * Wraps the hardware info dialog so that callers build it straight from a domain Node; newInstance
 * maps the node to the dialog's UI model before creating the dialog.
 */
package com.zenlafen.plume.presentation.node

import androidx.fragment.app.FragmentManager
import com.zenlafen.plume.domain.entity.node.Node
import hardware.HardwareInfoDialog
import uimappers.NodePresentationToUiMapper

/** A pod's hardware sheet ([HardwareInfoDialog]), made for a pod. */
class HardwareDialog private constructor(private val dialog: HardwareInfoDialog) {

    fun showDialog(fragmentManager: FragmentManager, tag: String) = dialog.show(fragmentManager, tag)

    companion object {
        @JvmStatic
        fun newInstance(node: Node) = HardwareDialog(HardwareInfoDialog.newInstance(NodePresentationToUiMapper().toUi(node)))
    }
}
