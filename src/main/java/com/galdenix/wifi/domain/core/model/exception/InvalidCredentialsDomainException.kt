/*
 * Domain error with a fixed message and no parameters.
 */
package com.galdenix.wifi.domain.core.model.exception

import domain.DomainException

class InvalidCredentialsDomainException :
    DomainException("Invalid credentials")
