/*
 * Wraps a throwable as a DomainException and overrides its throwable property with the wrapped
 * value.
 */
package com.galdenix.common.data.torrenix.model.exception

import domain.DomainException

data class TorreNixDomainException(
    override val throwable: Throwable
) : DomainException(throwable)
