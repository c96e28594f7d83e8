package event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/** LiveData for one-off events: each posted value reaches the observers once. */
class LiveEvent<T> : MutableLiveData<T>() {

    private var pending = false
    private val observerFlags = mutableListOf<AtomicBoolean>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val flag = AtomicBoolean(pending)
        observerFlags.add(flag)
        super.observe(owner) { value ->
            if (flag.compareAndSet(true, false)) {
                pending = false
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T) {
        pending = true
        observerFlags.forEach { it.set(true) }
        super.setValue(value)
    }

    /** Sets [value] now, on the main thread, as [setValue]. */
    fun send(value: T) {
        setValue(value)
    }

    fun post(value: T) {
        postValue(value)
    }
}
