package nodesettings

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

/** The pods list's ways on, as directions of the app's graph. */
object NodeListFragmentDirections {

    fun actionPodNaming(): NavDirections = ActionOnlyNavDirections(R.id.action_nodeList_to_podNaming)

    /**
     * The confirmation dialog (deleting all pods: DeletePodsWarningDialogFragment), with its texts and
     * the colour of its positive button, under the keys the app's dialogs read.
     */
    fun actionConfirmation(title: String, message: String, positive: String, negative: String, positiveColor: Int): NavDirections =
        object : NavDirections {
            override val actionId = R.id.action_nodeList_to_confirmation
            override val arguments = bundleOf(
                "ARG_TITLE_STR" to title,
                "ARG_DESC_STR" to message,
                "ARG_POS_STR" to positive,
                "ARG_NEG_STR" to negative,
                "ARG_POS_COL" to positiveColor
            )
        }
}
