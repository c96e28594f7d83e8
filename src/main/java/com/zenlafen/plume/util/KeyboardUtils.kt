package com.zenlafen.plume.util

/** The soft keyboard helpers, under the package name the onboarding imports. */
typealias KeyboardUtils = keyboard.KeyboardUtils
