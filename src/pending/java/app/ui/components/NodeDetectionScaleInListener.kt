/*
 * Each time b runs, it sets the card's nodeImage to spring.c.a as a Float, applied equally to X
 * and Y scale.
 */
package app.ui.components

import com.galdenix.common.ui.core.widgets.NodeDetectionCard
import q5.b_2
import q5.c_2

class NodeDetectionScaleInListener(
    private val card: NodeDetectionCard
) : b_2() {
    override fun b(spring: c_2) {
        card.nodeImage.let {
            val scale = spring.c.a.toFloat()
            it.scaleX = scale
            it.scaleY = scale
        }
    }
}
