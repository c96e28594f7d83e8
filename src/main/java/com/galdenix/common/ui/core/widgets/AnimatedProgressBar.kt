package com.galdenix.common.ui.core.widgets

/** The animated progress bar, under the name the residential widgets import. */
typealias AnimatedProgressBar = com.zenlafen.plume.presentation.widget.AnimatedProgressBar
