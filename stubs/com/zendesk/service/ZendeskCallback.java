// Stand-in for the Zendesk SDK's callback (no registry serves the SDK): answers a call with its result or an error.
package com.zendesk.service;

/** Receives the outcome of a Zendesk call: the result on success, the error response otherwise. */
public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse errorResponse);
}
