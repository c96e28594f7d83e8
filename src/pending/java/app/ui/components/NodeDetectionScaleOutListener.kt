/*
 * Shrinks the card's item as the value grows, setting both scales to 1 minus spring.c.a, so 0
 * gives full size and 1 gives zero.
 */
package app.ui.components

import com.galdenix.common.ui.core.widgets.NodeDetectionCard
import q5.b_2
import q5.c_2

class NodeDetectionScaleOutListener(
    private val card: NodeDetectionCard
) : b_2() {
    override fun b(spring: c_2) {
        card.item.let {
            val scale = (1f - spring.c.a).toFloat()
            it.scaleX = scale
            it.scaleY = scale
        }
    }
}
