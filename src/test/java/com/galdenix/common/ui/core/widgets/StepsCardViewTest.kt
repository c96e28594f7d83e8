package com.galdenix.common.ui.core.widgets

import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.zenlafen.plume.iguana.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StepsCardViewTest {

    private fun card(vararg attributes: Pair<Int, String>): StepsCardView {
        val attrs = Robolectric.buildAttributeSet().apply { attributes.forEach { addAttribute(it.first, it.second) } }.build()
        return StepsCardView(RuntimeEnvironment.getApplication(), attrs)
    }

    @Test
    fun anOrdinalCardShowsItsNumberOnTheDynamicBadge() {
        val card = card(R.attr.card_left_circle_ordinal to "2")

        assertEquals("2", card.findViewById<TextView>(R.id.left_count_badge_ordinal).text.toString())
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.left_count_badge_ordinal).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.left_count_badge).visibility)
    }

    @Test
    fun aTitleLeavesACardWithoutDescriptionWithoutOne() {
        val card = card()

        card.title = "Plug in your gateway"

        assertEquals("Plug in your gateway", card.title)
        assertEquals(View.GONE, card.findViewById<View>(R.id.action_desc_text).visibility)
    }
}
