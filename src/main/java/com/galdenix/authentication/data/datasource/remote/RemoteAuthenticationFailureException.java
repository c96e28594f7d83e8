/*
 * Signals failed remote authentication with a message, as its own final DataException subtype.
 */
package com.galdenix.authentication.data.datasource.remote;

import errors.DataException;

public final class RemoteAuthenticationFailureException extends DataException {
    public RemoteAuthenticationFailureException(String message) {
        super(message);
    }
}
