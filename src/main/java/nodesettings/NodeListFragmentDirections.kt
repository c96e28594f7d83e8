package nodesettings

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

/** The pods list's ways on, as directions of the app's graph. */
object NodeListFragmentDirections {

    fun actionPodNaming(): NavDirections = ActionOnlyNavDirections(R.id.action_nodeList_to_podNaming)

    /** The confirmation dialog, with its texts and the colour of its positive button. */
    fun actionConfirmation(title: String, message: String, positive: String, negative: String, positiveColor: Int): NavDirections =
        object : NavDirections {
            override val actionId = R.id.action_nodeList_to_confirmation
            override val arguments = bundleOf(
                "title" to title,
                "message" to message,
                "positive" to positive,
                "negative" to negative,
                "positiveColor" to positiveColor
            )
        }
}
