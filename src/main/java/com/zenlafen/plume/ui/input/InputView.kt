package com.zenlafen.plume.ui.input

/** A form field that can be checked, under the name the onboarding's Wi-Fi set-up uses. */
typealias InputView = validation.Validatable
