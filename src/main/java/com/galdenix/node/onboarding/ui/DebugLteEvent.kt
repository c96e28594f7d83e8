package com.galdenix.node.onboarding.ui

import presentation.PresentationDestination

/** The steps of the LTE onboarding that the debug menu opens directly. */
sealed class DebugLteEvent : PresentationDestination {
    object ShowCellularBackport : DebugLteEvent()
    object ShowInsertSimCard : DebugLteEvent()
    object SwitchToGateway : DebugLteEvent()
    object SwitchToRouter : DebugLteEvent()
    object Activation : DebugLteEvent()
    object ShowSelectNodeType : DebugLteEvent()
}
