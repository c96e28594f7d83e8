package com.zenlafen.plume.data.source.remote.api

/**
 * A 401 on a call while the session is signed in; listeners got AccountSession.ACTION_UNAUTHORIZED first.
 */
class AuthorizationException(message: String?) : RuntimeException(message)
