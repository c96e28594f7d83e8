/*
 * Gives the shared step page the second step's title and advice strings; newInstance stores the
 * alert card whose pod name fills the advice.
 */
package troubleshooting

import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.notification.alert.NodeAlertCard
import troubleshooting.StepFragment.Companion.withCard

/** The second step of the weak pod connection guide. */
class SecondStepFragment : StepFragment() {
    override val titleRes = R.string.pod_troubleshooting_second_title
    override val descriptionRes = R.string.pod_troubleshooting_second_description

    companion object {
        @JvmStatic
        fun newInstance(card: NodeAlertCard) = SecondStepFragment().withCard(card)
    }
}
