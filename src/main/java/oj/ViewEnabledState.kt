package oj

import android.view.View
import ti0.setEnabledState as setDimmedEnabledState

/** Enables or disables the view, dimming it while disabled. */
fun View.setEnabledState(enabled: Boolean) = setDimmedEnabledState(enabled)
