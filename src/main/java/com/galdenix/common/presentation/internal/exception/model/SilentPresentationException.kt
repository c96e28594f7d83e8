package com.galdenix.common.presentation.internal.exception.model

/** A failure that is not shown to the user. */
class SilentPresentationException(throwable: Throwable? = null) : PresentationException(throwable)
