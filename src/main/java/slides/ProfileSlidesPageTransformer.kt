package slides

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/** The profile pictures' pages: the one leaving shrinks and fades while the next one grows in. */
class ProfileSlidesPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val distance = abs(position).coerceAtMost(1f)
        val scale = 1f - distance * (1f - MIN_SCALE)
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = 1f - distance * (1f - MIN_ALPHA)
    }

    private companion object {
        const val MIN_SCALE = 0.8f
        const val MIN_ALPHA = 0.4f
    }
}
