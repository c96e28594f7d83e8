package usecase

import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel

/**
 * How long a node may take to bring up its LTE configuration, in milliseconds: during the first
 * set-up of the home the gateway also has to reach the cloud first, so it is given longer.
 */
class LteProgressTimeProvider {

    fun getLoadingMaxTimeMillis(addNodesContext: AddNodesContextUiModel): Int = when (addNodesContext) {
        AddNodesContextUiModel.ONBOARDING -> ONBOARDING_MAX_TIME_MILLIS
        AddNodesContextUiModel.ADD_ANY_NODE -> ADD_NODE_MAX_TIME_MILLIS
    }

    private companion object {
        const val ONBOARDING_MAX_TIME_MILLIS = 180_000
        const val ADD_NODE_MAX_TIME_MILLIS = 120_000
    }
}
