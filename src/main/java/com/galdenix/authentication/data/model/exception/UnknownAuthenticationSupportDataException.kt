/*
 * Data-layer failure for passwordless sign-up; the no-argument form wraps a fixed message as its
 * cause.
 */
package com.galdenix.authentication.data.model.exception

class UnknownAuthenticationSupportDataException : Exception {

    constructor() : super(Throwable("Create passwordless user failed. No access token returned"))

    constructor(throwable: Throwable) : super(throwable)

}
