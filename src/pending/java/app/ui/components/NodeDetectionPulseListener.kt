/*
 * Scales the card's circleCheckImage uniformly, setting both X and Y scale to spring.c.a converted
 * to Float each time b runs.
 */
package app.ui.components

import com.galdenix.common.ui.core.widgets.NodeDetectionCard
import q5.b_2
import q5.c_2

class NodeDetectionPulseListener(
    private val card: NodeDetectionCard
) : b_2() {
    override fun b(spring: c_2) {
        card.circleCheckImage.let {
            val scale = spring.c.a.toFloat()
            it.scaleX = scale
            it.scaleY = scale
        }
    }
}
