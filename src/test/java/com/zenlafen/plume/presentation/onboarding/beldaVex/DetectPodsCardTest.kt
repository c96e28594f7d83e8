package com.zenlafen.plume.presentation.onboarding.beldaVex

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The pod detection card: it slides out and in, a move waits for the running one, and it still does after the card came back. */
@RunWith(RobolectricTestRunner::class)
class DetectPodsCardTest {

    /** The waves pulse without end: frames run only as the clock moves. */
    private fun runAnimations() = repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    @Test
    fun aShowWaitsForTheHideAndTheCardCanAnimateAfterItCameBack() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val root = FrameLayout(controller.get()).also { controller.get().setContentView(it) }
        val card = DetectPodsCard(controller.get())
        root.addView(card)
        runAnimations()

        card.hide()
        assertTrue(card.isAnimating())
        card.show()
        runAnimations()
        assertFalse(card.isAnimating())
        assertEquals(0f, card.translationY)

        root.removeView(card)
        root.addView(card)
        card.hide()
        runAnimations()
        assertFalse(card.isAnimating())
        assertTrue(card.translationY > 0f)

        controller.pause().stop().destroy()
    }
}
