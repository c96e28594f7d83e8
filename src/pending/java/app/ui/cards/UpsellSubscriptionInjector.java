/*
 * Single-method contract that receives an UpsellSubscriptionSectionView to inject into.
 */
package app.ui.cards;

import com.galdenix.residential.ui.settings.widgets.UpsellSubscriptionSectionView;

public interface UpsellSubscriptionInjector {
    void injectUpsellSubscriptionSection(UpsellSubscriptionSectionView upsellSubscriptionSectionView);
}
