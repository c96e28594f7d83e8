package oj

import android.view.View
import ti0.setVisible as setShown
import ti0.show as showView

/** The view visibility helpers, under the package name some callers import (as ti0's). */
fun View.setVisible(visible: Boolean) = setShown(visible)

fun View.show() = showView()
