/*
 * Forwards checked-state changes of a compound button to the static LiveMotionCard.onToggleChanged
 * for the card captured at construction.
 */
package app.ui.meldaro;

import android.widget.CompoundButton;

import com.galdenix.wifi.ui.meldaro.livemotion.LiveMotionCard;

public final class LiveMotionToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final LiveMotionCard card;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Neither the button nor isChecked is passed on; only the card reaches onToggleChanged.
        LiveMotionCard.onToggleChanged(card);
    }

    public LiveMotionToggleListener(LiveMotionCard card) {
        this.card = card;
    }

}
