/*
 * Builds the home freeze card straight on the application context and checks which controls it
 * inflates, judged by whether findViewById finds them. With no "freezeFtuxComplete" flag in the
 * app's shared preferences, the card itself carries the click listener and has no edit button.
 * Once that flag is committed before the card is built, the edit button is present. The pause
 * button then swaps it for the add and deduct buttons, and the clear button swaps them back.
 */
package com.zenlafen.plume.presentation.view

import android.content.Context
import android.view.View
import com.zenlafen.plume.iguana.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home freeze card: the introduction until it is done, then the freeze with its pause. */
@RunWith(RobolectricTestRunner::class)
class HomeFreezeCardTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun beforeTheIntroductionTheWholeCardIsTheButton() {
        val card = HomeFreezeCard(context)

        assertTrue(card.hasOnClickListeners())
        assertNull(card.findViewById<View>(R.id.homeFreezeEditButton))
        // No assertion follows: the click only has to run the card's listener without throwing.
        card.performClick()
    }

    @Test
    fun theFreezeIsPausedAndTheEndOfThePauseBringsItBack() {
        // commit() writes the flag synchronously, so it is already stored when the card is
        // constructed on the next line and reads it.
        context.getSharedPreferences(context.getString(R.string.shared_prefs_key), Context.MODE_PRIVATE)
            .edit().putBoolean("freezeFtuxComplete", true).commit()
        val card = HomeFreezeCard(context)
        assertNotNull(card.findViewById<View>(R.id.homeFreezeEditButton))

        card.findViewById<View>(R.id.homeFreezePauseButton).performClick()
        // A null lookup means the edit button is no longer in the card's tree after the pause, not
        // merely hidden.
        assertNull(card.findViewById<View>(R.id.homeFreezeEditButton))
        assertNotNull(card.findViewById<View>(R.id.homeFreezeAddButton))
        assertNotNull(card.findViewById<View>(R.id.homeFreezeDeductButton))

        card.findViewById<View>(R.id.homeFreezeClearButton).performClick()
        assertNotNull(card.findViewById<View>(R.id.homeFreezeEditButton))
        // The clear button leaves the tree as the edit button returns, so the two layouts never
        // coexist.
        assertNull(card.findViewById<View>(R.id.homeFreezeClearButton))
    }
}
