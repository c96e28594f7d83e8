/*
 * Names feature-flag configuration strings, one nested final class per string with a static
 * instance; each class only forwards its string to FeatureKey. Eleven of the twelve nested classes
 * extend FeatureFlagKeys. HideIspNameEnabledKey extends FeatureKey directly, so it fails an
 * instanceof FeatureFlagKeys test. Several strings share a stem with strings in
 * ConfigurationLinkKeys, such as faq_enabled and faq_link, yet each is a separate key object.
 */
package cloudconfig;

import config.FeatureKey;

/**
 * Abstract base that only forwards the key string to FeatureKey. Kotlin's Deprecated at its
 * default level only warns Kotlin callers.
 */
@kotlin.Deprecated(message = "Make keys extend CloudConfigurationKey directly")
public abstract class FeatureFlagKeys extends FeatureKey {

    public FeatureFlagKeys(String key) {
        super(key);
    }

    public static final class SharePasswordEnabledKey extends FeatureFlagKeys {

        /**
         * Created when the class loads; the public constructor permits other instances, and
         * whether they equal this one depends on FeatureKey.
         */
        public static final SharePasswordEnabledKey instance = new SharePasswordEnabledKey();

        public SharePasswordEnabledKey() {
            // This string alone tells the key apart from its siblings, so changing it changes
            // which entry the key names.
            super("share_password_enabled");
        }

    }

    public static final class FaqEnabledKey extends FeatureFlagKeys {

        public static final FaqEnabledKey instance = new FaqEnabledKey();

        public FaqEnabledKey() {
            super("faq_enabled");
        }

    }

    public static final class ContactUsEnabledKey extends FeatureFlagKeys {

        public static final ContactUsEnabledKey instance = new ContactUsEnabledKey();

        public ContactUsEnabledKey() {
            super("contact_us_enabled");
        }

    }

    public static final class SerialNumberQrGatewayEnabledKey extends FeatureFlagKeys {

        public static final SerialNumberQrGatewayEnabledKey instance = new SerialNumberQrGatewayEnabledKey();

        public SerialNumberQrGatewayEnabledKey() {
            super("serial_number_qr_gateway_enabled");
        }

    }

    public static final class RandomizedMacEnabledKey extends FeatureFlagKeys {

        public static final RandomizedMacEnabledKey instance = new RandomizedMacEnabledKey();

        public RandomizedMacEnabledKey() {
            super("randomized_mac_enabled");
        }
    }

    public static final class AddPodEnabledKey extends FeatureFlagKeys {

        public static final AddPodEnabledKey instance = new AddPodEnabledKey();

        public AddPodEnabledKey() {
            super("add_pod_enabled");
        }

    }

    public static final class ManageYourDataEnabledKey extends FeatureFlagKeys {

        public static final ManageYourDataEnabledKey instance = new ManageYourDataEnabledKey();

        public ManageYourDataEnabledKey() {
            super("manage_your_data_enabled");
        }

    }

    public static final class IspRenewalEnabledKey extends FeatureFlagKeys {

        public static final IspRenewalEnabledKey instance = new IspRenewalEnabledKey();

        public IspRenewalEnabledKey() {
            super("isp_renewal_enabled");
        }

    }

    public static final class TrademarksEnabledKey extends FeatureFlagKeys {

        public static final TrademarksEnabledKey instance = new TrademarksEnabledKey();

        public TrademarksEnabledKey() {
            super("trademarks_enabled");
        }

    }

    public static final class TermsEnabledKey extends FeatureFlagKeys {

        public static final TermsEnabledKey instance = new TermsEnabledKey();

        public TermsEnabledKey() {
            super("terms_enabled");
        }

    }

    public static final class PrivacyEnabledKey extends FeatureFlagKeys {

        public static final PrivacyEnabledKey instance = new PrivacyEnabledKey();

        public PrivacyEnabledKey() {
            super("privacy_enabled");
        }

    }

    public static final class HideIspNameEnabledKey extends FeatureKey {

        public static final HideIspNameEnabledKey instance = new HideIspNameEnabledKey();

        public HideIspNameEnabledKey() {
            super("hide_isp_name_enabled");
        }

    }

}
