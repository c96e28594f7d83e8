package com.galdenix.common.presentation.internal

/** The one-off screen event, under the package name some view models import. */
typealias SingleLiveEvent<T> = event.LiveEvent<T>
