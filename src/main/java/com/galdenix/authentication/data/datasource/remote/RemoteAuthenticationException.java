/*
 * Carries a message for a remote authentication error as a final DataException subtype.
 */
package com.galdenix.authentication.data.datasource.remote;

import errors.DataException;

public final class RemoteAuthenticationException extends DataException {

    public RemoteAuthenticationException(String message) {
        super(message);
    }
}
