package extensions

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import eightbitlab.com.blurview.BlurView
import io.reactivex.Observable

/**
 * Blurs, behind this view, what the [activity]'s screen shows when the blur
 * first draws (the onboarding's blurred fields stand still behind it).
 */
fun BlurView.setupBlur(activity: Activity) {
    val root = activity.findViewById<ViewGroup>(android.R.id.content)
    setupWith(root)
        .setFrameClearDrawable(activity.window.decorView.background)
        .setBlurAlgorithm(xo0.ScreenBlurAlgorithm(activity))
        .setBlurRadius(BLUR_RADIUS)
        .setBlurAutoUpdate(false)
}

private const val BLUR_RADIUS = 20f

/**
 * The height that the soft keyboard takes from the [Activity]'s window (0 when it is
 * closed), each time it changes, from the window's visible frame after each layout.
 */
fun Activity.keyboardHeightChanges(): Observable<Int> = Observable.create<Int> { emitter ->
    val root: View = window.decorView
    val frame = Rect()
    var last = -1
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        root.getWindowVisibleDisplayFrame(frame)
        val navBar = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) root.rootWindowInsets?.stableInsetBottom ?: 0 else 0
        val height = (root.rootView.height - frame.bottom - navBar).coerceAtLeast(0)
        if (height != last) {
            last = height
            emitter.onNext(height)
        }
    }
    root.viewTreeObserver.addOnGlobalLayoutListener(listener)
    emitter.setCancellable { root.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
}
