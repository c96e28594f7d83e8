/*
 * Names configuration strings such as faq_link and contact_us_email, one nested final class per
 * string, each holding only the string it passes up to FeatureKey and a static instance built when
 * that class loads. Most nested classes extend ConfigurationLinkKeys. ManageYourDataUrlKey and
 * AdaptOnlyPurchaseUrlKey extend FeatureKey directly, so an instanceof ConfigurationLinkKeys test
 * does not match those two. No value is read here: callers hand these key objects to other code,
 * which looks up the values.
 */
package cloudconfig;

import config.FeatureKey;

/**
 * Abstract base that only forwards the key string to FeatureKey; its use is as a common supertype
 * for the nested link keys. Kotlin's Deprecated at its default level only raises warnings for
 * Kotlin callers, so existing uses still compile.
 */
@kotlin.Deprecated(message = "Make keys extend CloudConfigurationKey directly")
public abstract class ConfigurationLinkKeys extends FeatureKey {

    /**
     * Reachable only through subclasses, since the class is abstract; each nested key calls it
     * with its own string.
     */
    public ConfigurationLinkKeys(String key) {
        super(key);
    }

    /**
     * The string given to super is the only thing that tells this key apart from its siblings, and
     * the same holds for every nested class in this file.
     */
    public static final class SupportedGatewaysUrlKey extends ConfigurationLinkKeys {

        /**
         * Built once when the class loads; because the constructor is public, more objects can
         * exist, and whether they equal this one rests on FeatureKey's equality.
         */
        public static final SupportedGatewaysUrlKey instance = new SupportedGatewaysUrlKey();

        public SupportedGatewaysUrlKey() {
            super("supported_gateways_url");
        }

    }

    public static final class FaqLinkKey extends ConfigurationLinkKeys {

        public static final FaqLinkKey instance = new FaqLinkKey();

        public FaqLinkKey() {
            super("faq_link");
        }

    }

    public static final class CallUsNumberKey extends ConfigurationLinkKeys {

        public static final CallUsNumberKey instance = new CallUsNumberKey();

        public CallUsNumberKey() {
            super("call_us_number");
        }

    }

    public static final class ContactUsEmailKey extends ConfigurationLinkKeys {

        public static final ContactUsEmailKey instance = new ContactUsEmailKey();

        public ContactUsEmailKey() {
            super("contact_us_email");
        }

    }

    @kotlin.Deprecated(message = "Will not be used in future releases")
    public static final class CallUsDisplayNumberKey extends ConfigurationLinkKeys {

        public static final CallUsDisplayNumberKey instance = new CallUsDisplayNumberKey();

        public CallUsDisplayNumberKey() {
            // This string is separate from call_us_number, so this key and CallUsNumberKey are two
            // unrelated keys, not one key with two forms.
            super("call_us_display_number");
        }

    }

    public static final class SubscriptionRenewalAndPaymentsKey extends ConfigurationLinkKeys {

        public static final SubscriptionRenewalAndPaymentsKey instance = new SubscriptionRenewalAndPaymentsKey();

        public SubscriptionRenewalAndPaymentsKey() {
            super("subscription_renewal_and_payments");
        }
    }

    public static final class RandomizedMacLinkKey extends ConfigurationLinkKeys {

        public static final RandomizedMacLinkKey instance = new RandomizedMacLinkKey();

        public RandomizedMacLinkKey() {
            super("randomized_mac_link");
        }

    }

    public static final class SubscriptionRenewalPersonalizedControlsLinkKey extends ConfigurationLinkKeys {

        public static final SubscriptionRenewalPersonalizedControlsLinkKey instance = new SubscriptionRenewalPersonalizedControlsLinkKey();

        public SubscriptionRenewalPersonalizedControlsLinkKey() {
            super("subscription_renewal_personalized_controls_link");
        }
    }

    public static final class NodeAlreadyClaimedExplanationUrlKey extends ConfigurationLinkKeys {

        public static final NodeAlreadyClaimedExplanationUrlKey instance = new NodeAlreadyClaimedExplanationUrlKey();

        public NodeAlreadyClaimedExplanationUrlKey() {
            super("node_already_claimed_explanation_url");
        }

    }

    public static final class SubscriptionRenewalMotionDetectionLinkKey extends ConfigurationLinkKeys {

        public static final SubscriptionRenewalMotionDetectionLinkKey instance = new SubscriptionRenewalMotionDetectionLinkKey();

        public SubscriptionRenewalMotionDetectionLinkKey() {
            super("subscription_renewal_motion_detection_link");
        }

    }

    public static final class ManageYourDataUrlKey extends FeatureKey {

        public static final ManageYourDataUrlKey instance = new ManageYourDataUrlKey();

        public ManageYourDataUrlKey() {
            super("manage_your_data_url");
        }

    }

    public static final class IspRenewalUrlKey extends ConfigurationLinkKeys {

        public static final IspRenewalUrlKey instance = new IspRenewalUrlKey();

        public IspRenewalUrlKey() {
            super("isp_renewal_url");
        }
    }

    public static final class SpeedTestUrlKey extends ConfigurationLinkKeys {

        public static final SpeedTestUrlKey instance = new SpeedTestUrlKey();

        public SpeedTestUrlKey() {
            super("speed_test_url");
        }

    }

    public static final class TrademarksLinkKey extends ConfigurationLinkKeys {

        public static final TrademarksLinkKey instance = new TrademarksLinkKey();

        public TrademarksLinkKey() {
            super("trademarks_link");
        }

    }

    public static final class TermsLinkKey extends ConfigurationLinkKeys {

        public static final TermsLinkKey instance = new TermsLinkKey();

        public TermsLinkKey() {
            super("terms_link");
        }

    }

    public static final class PrivacyLinkKey extends ConfigurationLinkKeys {

        public static final PrivacyLinkKey instance = new PrivacyLinkKey();

        public PrivacyLinkKey() {
            super("privacy_link");
        }

    }

    public static final class BuyPodPromoVideoLinkKey extends ConfigurationLinkKeys {

        public static final BuyPodPromoVideoLinkKey instance = new BuyPodPromoVideoLinkKey();

        public BuyPodPromoVideoLinkKey() {
            super("buy_pod_promo_video_link");
        }

    }

    public static final class SubscriptionRenewalBuildInOptimizationLinkKey extends ConfigurationLinkKeys {

        public static final SubscriptionRenewalBuildInOptimizationLinkKey instance = new SubscriptionRenewalBuildInOptimizationLinkKey();

        public SubscriptionRenewalBuildInOptimizationLinkKey() {
            super("subscription_renewal_build_in_optimization_link");
        }

    }

    public static final class AdaptOnlyPurchaseUrlKey extends FeatureKey {

        public static final AdaptOnlyPurchaseUrlKey instance = new AdaptOnlyPurchaseUrlKey();

        public AdaptOnlyPurchaseUrlKey() {
            super("adapt_only_purchase_url");
        }

    }

}
