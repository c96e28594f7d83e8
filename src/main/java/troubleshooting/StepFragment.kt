/*
 * Each step subclass names only its two string resources, and this base inflates the shared page
 * layout. Once the view exists, it reads the alert card from its arguments and fills in the title
 * and the pod-specific advice. The card must be stored by withCard before the page is shown:
 * requireArguments throws when no arguments are set, and the cast fails on a missing card.
 */
package troubleshooting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.notification.alert.NodeAlertCard

/** A page of the weak pod connection guide: its step's title, and its advice about the card's pod. */
abstract class StepFragment : Fragment() {

    abstract val titleRes: Int

    /** Advice with one argument, the pod's name. */
    abstract val descriptionRes: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_troubleshooting_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val card = requireArguments().getSerializable(ARG_ALERT_CARD) as NodeAlertCard
        view.findViewById<TextView>(R.id.troubleshootingTitle).setText(titleRes)
        view.findViewById<TextView>(R.id.troubleshootingDescription).text = getString(descriptionRes, card.podName)
    }

    companion object {
        private const val ARG_ALERT_CARD = "ARG_ALERT_CARD"

        /**
         * Returns the same fragment so newInstance can chain it, and replaces any arguments
         * already set.
         */
        internal fun <T : StepFragment> T.withCard(card: NodeAlertCard): T = apply {
            arguments = Bundle().apply { putSerializable(ARG_ALERT_CARD, card) }
        }
    }
}
