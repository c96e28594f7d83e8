package gn

import com.galdenix.common.domain.base.usecase.UseCaseExecutor

/** Stops every running use case call held here and forgets them all. */
fun MutableCollection<Any>.disposeSubscriptions() {
    filterIsInstance<UseCaseExecutor.Subscription>().forEach { it.cancel() }
    clear()
}
