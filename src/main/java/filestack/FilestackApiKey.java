/*
 * Declares a singleton feature key whose identifier string is filestack_api_key.
 */
package filestack;

import config.FeatureKey;

public final class FilestackApiKey extends FeatureKey {
  public static final FilestackApiKey INSTANCE = new FilestackApiKey();

  public FilestackApiKey() {
    super("filestack_api_key");
  }
}
