/*
 * Declares a singleton feature key whose identifier string is filestack_signature.
 */
package filestack;

import config.FeatureKey;

public final class FilestackSignature extends FeatureKey {
  public static final FilestackSignature INSTANCE = new FilestackSignature();

  public FilestackSignature() {
    super("filestack_signature");
  }
}
