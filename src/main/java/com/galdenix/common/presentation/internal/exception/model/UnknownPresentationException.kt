package com.galdenix.common.presentation.internal.exception.model

/** A failure with no more specific presentation; the screen shows a general error. */
class UnknownPresentationException(throwable: Throwable? = null) : PresentationException(throwable)
