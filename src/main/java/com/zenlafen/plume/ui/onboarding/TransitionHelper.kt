package com.zenlafen.plume.ui.onboarding

/** The onboarding screens' transition (their views played in turn), under the name the Wi-Fi set-up uses. */
typealias TransitionHelper = com.galdenix.common.ui.core.widgets.EntanglementAnimator
