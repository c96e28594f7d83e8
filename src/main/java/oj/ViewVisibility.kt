package oj

import android.view.View
import ti0.setVisible as setShown
import ti0.show as showView
import ti0.hide as hideView

/** The view visibility helpers, under the package name some callers import (as ti0's). */
fun View.setVisible(visible: Boolean) = setShown(visible)

fun View.show() = showView()

/** Hides the view (as ti0's). */
fun View.hide() = hideView()
