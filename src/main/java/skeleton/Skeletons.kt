package skeleton

import android.view.View
import androidx.annotation.LayoutRes

/**
 * Placeholders that stand in a view's place while its content loads, kept in a handle that can
 * show the placeholder again: `Skeletons.bind(view).layout(res).show()`.
 */
object Skeletons {
    fun bind(view: View): Builder = Builder(view)

    class Builder(private val view: View) {
        @LayoutRes
        private var layoutRes: Int = 0

        fun layout(@LayoutRes layoutRes: Int): Builder = apply { this.layoutRes = layoutRes }

        fun show(): SkeletonHandle = SkeletonHandle(SkeletonScreen(view, layoutRes, 0)).also { it.show() }
    }
}

/** A placeholder bound to a view: [show] puts it in the view's place, [hide] puts the view back. */
class SkeletonHandle internal constructor(private val screen: SkeletonScreen) {
    fun show() = screen.show()

    fun hide() = screen.hide()
}
