package base

/**
 * Part C (dhcp): the form base ([FormActivity]) for the port-forward editor, which names its
 * layout with [getLayoutId].
 */
abstract class BasePortAssignmentActivity : FormActivity() {

    abstract override fun getLayoutId(): Int

    final override fun getLayoutResId(): Int = getLayoutId()
}
