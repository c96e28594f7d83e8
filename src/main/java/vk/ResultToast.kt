package vk

import android.content.Context
import android.widget.Toast

/** A short toast telling the outcome of an action: a success or a failure. */
sealed class ResultToast(private val context: Context, private val message: String) {

    fun show() {
        Toast.makeText(context, text(message), Toast.LENGTH_SHORT).show()
    }

    protected abstract fun text(message: String): String

    class Success(context: Context, message: String) : ResultToast(context, message) {
        override fun text(message: String) = message
    }

    class Failure(context: Context, message: String) : ResultToast(context, message) {
        override fun text(message: String) = "Failed: $message"
    }
}
