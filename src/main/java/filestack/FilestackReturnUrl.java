/*
 * Declares a singleton feature key whose identifier string is filestack_return_url.
 */
package filestack;

import config.FeatureKey;

public final class FilestackReturnUrl extends FeatureKey {
  public static final FilestackReturnUrl INSTANCE = new FilestackReturnUrl();

  public FilestackReturnUrl() {
    super("filestack_return_url");
  }
}
