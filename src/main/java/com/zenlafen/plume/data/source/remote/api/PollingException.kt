package com.zenlafen.plume.data.source.remote.api

/**
 * A 401 on a polling call (RxErrorHandlingCallAdapterFactory.create(appPrefs, true)).
 */
class PollingException(message: String?) : RuntimeException(message)
