package mainscreen

import executor.CompletableUseCase
import io.reactivex.Completable
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Keeps deep-link actions that arrive before the screen they lead to can open (signed out, or
 * still starting), in the order they came.
 */
class QueueDeepLinkUseCase : CompletableUseCase<String> {

    private val queue = ConcurrentLinkedQueue<String>()

    override fun execute(param: String): Completable = Completable.fromAction { queue.add(param) }
}
