/*
 * Makes ViewPager2 pages look like a card stack. The page leaving to the left scrolls normally and
 * fades out, while the incoming page is pinned in place, fades in and grows to full size.
 */
package app.ui.components

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class CardStackPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        when {
            position < -1f -> page.alpha = 0f
            position <= 0f -> {
                // Fades four times faster than the scroll, so the page is fully transparent by
                // position -0.25; for example, -0.1 gives alpha 0.6.
                page.alpha = (1f + position * 4).coerceAtLeast(0f)
                page.translationX = 0f
                page.scaleX = 1f
                page.scaleY = 1f
            }
            position <= 1f -> {
                page.alpha = 1f - position
                page.translationX = -page.width * position
                // The scale runs from 0.75 at position 1 up to 1 at position 0; at position 0.5 it
                // is 0.75 + 0.25 * 0.5 = 0.875.
                val scaleFactor = SCALE_FACTOR_BASE + (1 - SCALE_FACTOR_BASE) * (1 - abs(position))
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
            }
            else -> page.alpha = 0f
        }
    }
}

private const val SCALE_FACTOR_BASE = 0.75f
