/*
 * Describes a client request as plugins see it. It exposes the request's coroutine context,
 * attribute store, execution context and target URL, on top of MessageSource and
 * CoroutineScopeOwner.
 */
package app.client.plugins;

import attributes.ExecutionContext;

import http.MessageSource;
import http.RequestAttributes;

import io.ktor.http.Url;

import kotlin.coroutines.CoroutineContext;

import scope.CoroutineScopeOwner;

public interface ClientRequestContext extends MessageSource, CoroutineScopeOwner {

    @Override
    CoroutineContext getCoroutineContext();

    RequestAttributes attributes();

    ExecutionContext executionContext();

    Url url();
}
