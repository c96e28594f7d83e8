/*
 * Adapts a stored no-argument function into an RxJava Consumer that ignores each emitted item.
 */
package app.ui.callbacks

class ActionRunnerConsumer(private val action: Any) : io.reactivex.functions.Consumer<Any> {

    override fun accept(t: Any) {
        (action as Function0<*>).invoke()
    }
}
