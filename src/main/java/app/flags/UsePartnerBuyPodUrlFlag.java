/*
 * Defines the use_partner_buy_pod_url feature key, exposed as one shared static INSTANCE.
 */
package app.flags;

import config.FeatureKey;

public final class UsePartnerBuyPodUrlFlag extends FeatureKey {
    public static final UsePartnerBuyPodUrlFlag INSTANCE = new UsePartnerBuyPodUrlFlag();

    public UsePartnerBuyPodUrlFlag() {
        super("use_partner_buy_pod_url");
    }
}
