package com.galdenix.common.presentation.internal.exception.model

/**
 * A failure in the form a screen shows it; [throwable] is the failure it came from, when known.
 */
abstract class PresentationException(
    open val throwable: Throwable? = null
) : Exception(throwable)
