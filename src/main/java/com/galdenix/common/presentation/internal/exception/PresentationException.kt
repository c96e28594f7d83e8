package com.galdenix.common.presentation.internal.exception

/** The one presentation exception type, under the package name some callers import. */
typealias PresentationException = com.galdenix.common.presentation.internal.exception.model.PresentationException
