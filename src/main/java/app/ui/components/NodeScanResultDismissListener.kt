/*
 * Runs the optional onClick callback on every click, then closes the NodeScanResultCard passed in,
 * but only when closeOnClick was set.
 */
package app.ui.components

import android.view.View
import com.galdenix.common.ui.core.widgets.NodeScanResultCard

class NodeScanResultDismissListener(
    private val onClick: (() -> Unit)?,
    private val closeOnClick: Boolean,
    private val card: NodeScanResultCard
) : View.OnClickListener {

    override fun onClick(view: View?) {
        onClick?.invoke()
        if (closeOnClick) {
            card.close()
        }
    }
}
