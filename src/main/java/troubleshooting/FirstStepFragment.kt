/*
 * Gives the shared step page the first step's title and advice strings; newInstance stores the
 * alert card whose pod name fills the advice.
 */
package troubleshooting

import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.notification.alert.NodeAlertCard
import troubleshooting.StepFragment.Companion.withCard

/** The first step of the weak pod connection guide. */
class FirstStepFragment : StepFragment() {
    override val titleRes = R.string.pod_troubleshooting_first_title
    override val descriptionRes = R.string.pod_troubleshooting_first_description

    companion object {
        @JvmStatic
        fun newInstance(card: NodeAlertCard) = FirstStepFragment().withCard(card)
    }
}
