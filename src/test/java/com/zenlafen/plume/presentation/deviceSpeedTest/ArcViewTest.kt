/*
 * Runs ArcView with no screen. The view is measured and laid out at 400 by 400, with ticks and the
 * download style turned on. It then gets an end value above its scale and a value inside it, and
 * is checked after one draw onto a bitmap canvas.
 */
package com.zenlafen.plume.presentation.deviceSpeedTest

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View.MeasureSpec
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArcViewTest {

    @Test
    fun gaugeClampsEndValueToItsScaleAndDrawsWithTicks() {
        val arc = ArcView(RuntimeEnvironment.getApplication(), null)
        val spec = MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY)
        arc.measure(spec, spec)
        arc.layout(0, 0, 400, 400)
        arc.showTicks()
        arc.setDownloadArc(true)

        // Ten times maxValue must come back as exactly maxValue, since the zero delta allows no
        // rounding.
        arc.setEndValue(arc.maxValue * 10)
        assertEquals(arc.maxValue, arc.endValue, 0f)

        arc.setValue(arc.maxValue / 2)
        arc.draw(Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)))
        assertEquals(arc.maxValue / 2, arc.currentValue, 0f)
    }
}
