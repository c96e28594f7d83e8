package hardware

import com.galdenix.wifi.ui.node.widget.NodeHardwareInfoSheet

import mapper.NodeHardwareUiModel

/** A pod's hardware information: the app's node hardware sheet, opened for the pod. */
object HardwareInfoDialogFragment {
    @JvmStatic
    fun newInstance(node: NodeHardwareUiModel): NodeHardwareInfoSheet =
        NodeHardwareInfoSheet().apply { arguments = androidx.core.os.bundleOf("nodeId" to node.nodeId) }
}
