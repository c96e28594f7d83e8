/*
 * Click listener that invokes the optional onClick callback first, then closes the given
 * NodeScanResultCard if closeOnClick is true.
 */
package app.ui.components

import android.view.View
import com.galdenix.common.ui.core.widgets.NodeScanResultCard

class NodeScanResultClickListener(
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
