/*
 * Checked exception whose message is the template's string form followed by " is invalid"; a null
 * template gives "null is invalid".
 */
package com.galdenix.residential.presentation.devicelist.model.exception;

import timeout.TimeoutTemplate;

public final class InvalidTimeoutTemplateException extends Exception {
    public InvalidTimeoutTemplateException(TimeoutTemplate timeoutTemplate) {
        super(timeoutTemplate + " is invalid");
    }
}
