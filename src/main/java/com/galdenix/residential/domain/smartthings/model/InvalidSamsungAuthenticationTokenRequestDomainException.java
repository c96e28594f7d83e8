/*
 * A shared domain exception for a rejected token-exchange request; the private constructor leaves
 * INSTANCE as the only object, built with a fixed message and a null second argument.
 */
package com.galdenix.residential.domain.smartthings.model;

import com.galdenix.common.domain.base.model.exception.DomainException;

public final class InvalidSamsungAuthenticationTokenRequestDomainException extends DomainException {
    public static final InvalidSamsungAuthenticationTokenRequestDomainException INSTANCE = new InvalidSamsungAuthenticationTokenRequestDomainException();

    private InvalidSamsungAuthenticationTokenRequestDomainException() {
        super("saToken or saUrl was rejected for exchange token request", null);
    }
}
