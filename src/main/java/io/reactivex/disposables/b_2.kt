package io.reactivex.disposables

/** A set of subscriptions ended together, under the names some screens call: [b] adds one, [e] ends all. */
class b_2 {

    private val disposables = CompositeDisposable()

    fun b(disposable: Disposable): Boolean = disposables.add(disposable)

    fun e() = disposables.clear()
}
