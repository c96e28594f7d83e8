package utils

import android.widget.TextView

/** Text of text views. */
object TextViewUtils {

    /** Sets [text] unless the view already shows it, so that an unchanged text is not laid out again. */
    fun updateText(view: TextView, text: CharSequence?) {
        if (view.text?.toString() != text?.toString()) view.text = text
    }
}
