/*
 * On each click, calls the optional onClick callback and afterwards closes the supplied
 * NodeScanResultCard when closeOnClick is true.
 */
package app.ui.components

import android.view.View
import com.galdenix.common.ui.core.widgets.NodeScanResultCard

class NodeScanResultRetryListener(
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
