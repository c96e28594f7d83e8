/*
 * Wraps a handler lambda as a LiveData Observer; each value delivered to onChanged is passed to
 * handler exactly once, whatever index holds.
 */
package observer

import androidx.lifecycle.Observer

internal class NetworkObserverDispatcher<T>(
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
        2 -> {
          handler(value)
        }
        else -> {
          handler(value)
        }
      }
  }
}
