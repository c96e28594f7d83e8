package com.galdenix.common.domain.base.model.exception

/** A failure that no mapper knew; the original is kept as the cause. */
class UnknownDomainException(throwable: Throwable) : DomainException(throwable)
