package base

import android.os.Bundle

/**
 * The form base ([FormActivity]) for the port-forward editor, which names its
 * layout with [getLayoutId].
 */
abstract class BasePortAssignmentActivity : FormActivity() {

    abstract override fun getLayoutId(): Int

    final override fun getLayoutResId(): Int = getLayoutId()

    /** The layout's toolbar becomes the action bar, with the up arrow that the screen handles. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
    }
}
