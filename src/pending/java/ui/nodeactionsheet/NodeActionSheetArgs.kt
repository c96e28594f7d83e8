/*
 * Holds the arguments for a node action sheet and rebuilds them from a navigation Bundle.
 * fromBundle reads each key by name: nodeId is required and must not be null, the four Boolean
 * flags default to false when absent, and the ethernet port mode defaults to null.
 */
package ui.nodeactionsheet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.wifi.ui.node.model.NodeEthernetPortModeUiModel
import java.io.Serializable

data class NodeActionSheetArgs(
    val nodeId: String,
    val isGateway: Boolean,
    val isResidentialGateway: Boolean,
    val nodeEthernetPortMode: NodeEthernetPortModeUiModel?,
    val supportsEthernetPortEnablement: Boolean,
    val supportsNodeRemoval: Boolean,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NodeActionSheetArgs {
            // The bundle's class loader is set to this class's loader before anything is read, so
            // a Parcelable or Serializable port mode can be unmarshalled.
            bundle.setClassLoader(NodeActionSheetArgs::class.java.classLoader)
            // A key that is present but holds null is rejected just like a missing key; both paths
            // throw IllegalArgumentException.
            val __nodeId : String?
            if (bundle.containsKey("nodeId")) {
                __nodeId = bundle.getString("nodeId")
                if (__nodeId == null) {
                    throw IllegalArgumentException("Argument \"nodeId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nodeId\" is missing and does not have an android:defaultValue")
            }
            val __isGateway : Boolean
            if (bundle.containsKey("isGateway")) {
                // Bundle.getBoolean also returns false when the key holds a value of another type.
                __isGateway = bundle.getBoolean("isGateway")
            } else {
                __isGateway = false
            }
            val __isResidentialGateway : Boolean
            if (bundle.containsKey("isResidentialGateway")) {
                __isResidentialGateway = bundle.getBoolean("isResidentialGateway")
            } else {
                __isResidentialGateway = false
            }
            val __nodeEthernetPortMode : NodeEthernetPortModeUiModel?
            if (bundle.containsKey("nodeEthernetPortMode")) {
                // This check runs on the model class, not on the stored value. If the class is
                // neither Parcelable nor Serializable, reading the argument throws
                // UnsupportedOperationException even when the stored value is null.
                if (Parcelable::class.java.isAssignableFrom(NodeEthernetPortModeUiModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(NodeEthernetPortModeUiModel::class.java)) {
                    // The nullable cast lets a stored null through, while a value of any other
                    // type throws ClassCastException.
                    __nodeEthernetPortMode = bundle.get("nodeEthernetPortMode") as NodeEthernetPortModeUiModel?
                } else {
                    throw UnsupportedOperationException(NodeEthernetPortModeUiModel::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __nodeEthernetPortMode = null
            }
            val __supportsEthernetPortEnablement : Boolean
            if (bundle.containsKey("supportsEthernetPortEnablement")) {
                __supportsEthernetPortEnablement = bundle.getBoolean("supportsEthernetPortEnablement")
            } else {
                __supportsEthernetPortEnablement = false
            }
            val __supportsNodeRemoval : Boolean
            if (bundle.containsKey("supportsNodeRemoval")) {
                __supportsNodeRemoval = bundle.getBoolean("supportsNodeRemoval")
            } else {
                __supportsNodeRemoval = false
            }
            return NodeActionSheetArgs(__nodeId, __isGateway, __isResidentialGateway, __nodeEthernetPortMode, __supportsEthernetPortEnablement, __supportsNodeRemoval)
        }
    }
}
