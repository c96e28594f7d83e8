package pj

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The app's channel of errors that end what the user is doing (e.g. a sign-in that is no longer
 * valid): a data source sends one, whoever watches [errors] reacts. The last errors are kept for a
 * watcher that comes later.
 */
class ErrorChannelService {

    private val channel = MutableSharedFlow<Throwable>(replay = 1, extraBufferCapacity = 8)

    val errors: SharedFlow<Throwable> = channel.asSharedFlow()

    suspend fun send(error: Throwable) {
        channel.emit(error)
    }
}
