package rb0

import config.FeatureKey

/** The cloud configuration's list of the partner's create-account links (JSON: id and url), or one plain link. */
object CreateAccountLinksCloudPath : FeatureKey("create_account_links")

/** The cloud configuration's list of the partner's password-reset links (JSON: id and url), or one plain link. */
object PasswordResetLinksCloudPath : FeatureKey("password_reset_links")
