package com.galdenix.residential.ui.onboarding.widget

/** The one onboarding step card, under the package name some callers import. */
typealias StepsCardView = com.zenlafen.plume.presentation.onboarding.StepsCardView
