/*
 * Defines the get_partner_buy_pod_url feature key, exposed as one shared static INSTANCE.
 */
package app.flags;

import config.FeatureKey;

public final class PartnerBuyPodUrlFlag extends FeatureKey {
    public static final PartnerBuyPodUrlFlag INSTANCE = new PartnerBuyPodUrlFlag();

    public PartnerBuyPodUrlFlag() {
        super("get_partner_buy_pod_url");
    }
}
