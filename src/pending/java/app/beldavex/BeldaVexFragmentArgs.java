/*
 * Holds the single enableBackNavigation argument for the BeldaVex fragment and can rebuild it from
 * an Android Bundle. The flag is false both for the no-argument constructor and when the bundle
 * lacks the key. Equality and hashing depend only on that flag.
 */
package app.beldavex;

import android.os.Bundle;

import kotlin.jvm.JvmStatic;

import s1.e_2;
import ui.click.BundleKeyChecker;

public final class BeldaVexFragmentArgs implements e_2 {
  public final boolean enableBackNavigation;

  public BeldaVexFragmentArgs(boolean enableBackNavigation) {
    this.enableBackNavigation = enableBackNavigation;
  }

  public BeldaVexFragmentArgs() {
    this.enableBackNavigation = false;
  }

  @JvmStatic
  public static final BeldaVexFragmentArgs fromBundle(Bundle bundle) {
    boolean enableBackNavigation;
    // The value is read only when BundleKeyChecker reports the key as present; a missing key falls
    // to the false branch.
    if (BundleKeyChecker.containsBundleKey(bundle, "bundle", BeldaVexFragmentArgs.class, "enableBackNavigation")) {
      enableBackNavigation = bundle.getBoolean("enableBackNavigation");
    } else {
      enableBackNavigation = false;
    }
    return new BeldaVexFragmentArgs(enableBackNavigation);
  }

  @Override
  public final String toString() {
    return new StringBuilder("BeldaVexFragmentArgs(enableBackNavigation=").append(enableBackNavigation).append(')').toString();
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) {
      return true;
    }

    if(!(other instanceof BeldaVexFragmentArgs)) {
      return false;
    }

    BeldaVexFragmentArgs otherCasted = (BeldaVexFragmentArgs) other;

    return enableBackNavigation == otherCasted.enableBackNavigation;
  }

  @Override
  public final int hashCode() {
    // The hash is 1 for true and 0 for false, matching equals.
    int intEnableBackNavigation = enableBackNavigation ? 1 : 0;
    return intEnableBackNavigation;
  }
}
