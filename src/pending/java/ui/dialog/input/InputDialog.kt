/*
 * A MaterialInputDialog subclass whose only change is reporting a button count of three.
 */
package ui.dialog.input

import android.content.Context
import com.galdenix.common.ui.core.dialog.MaterialInputDialog

class InputDialog(context: Context) : MaterialInputDialog(context) {
    override fun getButtonCount(): Int = 3
}
