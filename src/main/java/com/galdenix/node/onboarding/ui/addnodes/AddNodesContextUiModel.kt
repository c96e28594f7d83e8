package com.galdenix.node.onboarding.ui.addnodes

/** Why nodes are being added: the first set-up of the home, or one more node of any kind. */
enum class AddNodesContextUiModel {
    ONBOARDING,
    ADD_ANY_NODE
}
