/*
 * Lets a lambda serve as a LiveData Observer, with onChanged handing each observed value to
 * handler once per emission.
 */
package observer

import androidx.lifecycle.Observer

internal class ObserverDispatcher<T>(
  private val handler: (T) -> Unit,
  private val index: Int,
): Observer<T> {
  override fun onChanged(value: T) {
      // Every index forwards the value to the handler.
      when(index) {
        0 -> {
          handler(value)
        }
        1 -> {
          handler(value)
        }
        else -> {
          handler(value)
        }
      }
  }
}
