package com.galdenix.node.onboarding.ui.navigation

/** The step the node onboarding opens at. */
enum class OnboardingSubdestination {
    ADD_NODES
}
