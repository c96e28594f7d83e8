package com.galdenix.residential.ui.advancedonboarding.fixedip

/**
 * Dialog request key whose value repeats its name; changing it breaks matching listeners.
 */
private const val IP_ADDRESS_INCORRECT_DIALOG_REQUEST = "IP_ADDRESS_INCORRECT_DIALOG_REQUEST"
