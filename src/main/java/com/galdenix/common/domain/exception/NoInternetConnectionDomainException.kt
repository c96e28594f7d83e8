package com.galdenix.common.domain.exception

import com.galdenix.common.domain.base.model.exception.DomainException

/** The cloud could not be reached because the phone has no working connection. */
class NoInternetConnectionDomainException(throwable: Throwable) : DomainException(throwable)
