package com.zenlafen.plume.presentation.extensions.util

/** [whenTrue] if this is true, else [whenFalse]. */
fun <T> Boolean.select(whenTrue: T, whenFalse: T): T = if (this) whenTrue else whenFalse
