package com.galdenix.common.domain.exception

import com.galdenix.common.domain.base.model.exception.DomainException

/** The cloud refused the call: the session's token is missing, wrong or expired. */
class UnauthorizedAccessDomainException(throwable: Throwable) : DomainException(throwable)
