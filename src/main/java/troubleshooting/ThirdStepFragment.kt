/*
 * Gives the shared step page the third step's title and advice strings; newInstance stores the
 * alert card whose pod name fills the advice.
 */
package troubleshooting

import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.notification.alert.NodeAlertCard
import troubleshooting.StepFragment.Companion.withCard

/** The third step of the weak pod connection guide. */
class ThirdStepFragment : StepFragment() {
    override val titleRes = R.string.pod_troubleshooting_third_title
    override val descriptionRes = R.string.pod_troubleshooting_third_description

    companion object {
        @JvmStatic
        fun newInstance(card: NodeAlertCard) = ThirdStepFragment().withCard(card)
    }
}
