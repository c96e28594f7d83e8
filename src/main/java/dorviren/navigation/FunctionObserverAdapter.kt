/*
 * Adapts a plain function into a LiveData Observer, passing each changed value straight to that
 * function.
 */
package dorviren.navigation

import androidx.lifecycle.Observer

class FunctionObserverAdapter<T>(
    private val function: (T) -> Unit,
    private val type: Int
) : Observer<T> {
    override fun onChanged(value: T) {
        // 0: AssignDorviRenToRoomFragment, 1: MigrationRecommendationDialog, else: InvitePersonActionSheet
        when (type) {
            // Each branch forwards the value unchanged.
            0 -> function(value)
            1 -> function(value)
            else -> function(value)
        }
    }
}
