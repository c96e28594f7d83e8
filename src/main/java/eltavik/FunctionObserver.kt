/*
 * Adapts a plain Kotlin function into a lifecycle Observer, passing it each changed value.
 */
package eltavik

import androidx.lifecycle.Observer

class FunctionObserver<T>(val function: (T) -> Unit) : Observer<T> {

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
