/*
 * Declares a singleton feature key whose identifier string is filestack_policy.
 */
package filestack;

import config.FeatureKey;

public final class FilestackPolicy extends FeatureKey {
  public static final FilestackPolicy INSTANCE = new FilestackPolicy();

  public FilestackPolicy() {
    super("filestack_policy");
  }
}
