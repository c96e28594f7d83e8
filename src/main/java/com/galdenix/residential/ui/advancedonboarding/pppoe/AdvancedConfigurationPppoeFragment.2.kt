package com.galdenix.residential.ui.advancedonboarding.pppoe

/**
 * File-private, so other files in this package cannot reference it.
 */
private const val DIALOG_TAG = "BLUETOOTH_DIALOG_TAG"
