/*
 * Click listener that runs the optional onClick callback and then, only when closeOnClick is set,
 * closes the NodeScanResultCard it was built with.
 */
package app.ui.components

import android.view.View
import com.galdenix.common.ui.core.widgets.NodeScanResultCard

class NodeScanResultActionListener(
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
