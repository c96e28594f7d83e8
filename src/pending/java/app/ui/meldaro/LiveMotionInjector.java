/*
 * Lets a generated component inject dependencies into a LiveMotionCard.
 */
package app.ui.meldaro;

import com.galdenix.wifi.ui.meldaro.livemotion.LiveMotionCard;

public interface LiveMotionInjector {

    void injectLiveMotionCard(LiveMotionCard card);

}
