package com.galdenix.common.presentation.internal.exception.model

/** The phone has no internet connection; the screen says so. */
class NoInternetPresentationException(throwable: Throwable? = null) : PresentationException(throwable)
