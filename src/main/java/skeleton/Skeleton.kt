package skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

/**
 * Stands a placeholder layout in a view's place while its content loads:
 * `Skeleton.bind(view).load(layout).color(color).show()`, then `hide()` on the screen it returns.
 */
object Skeleton {
    @JvmStatic
    fun bind(view: View): Builder = Builder(view)

    class Builder(private val view: View) {
        @LayoutRes
        private var layoutRes: Int = 0

        @ColorRes
        private var colorRes: Int = 0

        fun load(@LayoutRes layoutRes: Int): Builder = apply { this.layoutRes = layoutRes }

        fun color(@ColorRes colorRes: Int): Builder = apply { this.colorRes = colorRes }

        fun show(): SkeletonScreen = SkeletonScreen(view, layoutRes, colorRes).also { it.show() }
    }
}

/** A placeholder shown in a view's place; [hide] puts the view back. */
class SkeletonScreen internal constructor(
    private val view: View,
    @LayoutRes private val layoutRes: Int,
    @ColorRes private val colorRes: Int,
) {
    private var placeholder: View? = null

    internal fun show() {
        val parent = view.parent as? ViewGroup ?: return
        if (placeholder != null) return
        val skeleton = LayoutInflater.from(view.context).inflate(layoutRes, parent, false)
        if (colorRes != 0) skeleton.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
        val index = parent.indexOfChild(view)
        skeleton.layoutParams = view.layoutParams
        parent.removeViewAt(index)
        parent.addView(skeleton, index)
        placeholder = skeleton
    }

    /** Takes the placeholder away (as [hide]). */
    fun stop() = hide()

    fun hide() {
        val skeleton = placeholder ?: return
        val parent = skeleton.parent as? ViewGroup ?: return
        val index = parent.indexOfChild(skeleton)
        parent.removeViewAt(index)
        parent.addView(view, index)
        placeholder = null
    }
}
