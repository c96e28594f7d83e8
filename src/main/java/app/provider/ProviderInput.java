/*
 * Immutable pair of whether the device is online and when that state last changed, in
 * milliseconds; equals and hashCode both use the two fields, so inputs with the same pair compare
 * equal.
 */
package app.provider;

public final class ProviderInput {

  public final boolean isDeviceOnline;

  public final long lastStateChangedAtMillisecond;

  public ProviderInput(boolean isDeviceOnline, long lastStateChangedAtMillisecond) {
    this.isDeviceOnline = isDeviceOnline;
    this.lastStateChangedAtMillisecond = lastStateChangedAtMillisecond;
  }


  @Override
  public final String toString() {
    return "ProviderInput(isDeviceOnline=" + isDeviceOnline + ", lastStateChangedAtMillisecond=" + lastStateChangedAtMillisecond + ')';
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof ProviderInput))
      return false;
    ProviderInput otherInput = (ProviderInput)other;
    return isDeviceOnline != otherInput.isDeviceOnline ? false : lastStateChangedAtMillisecond == otherInput.lastStateChangedAtMillisecond;
  }

  @Override
  public final int hashCode() {
    // Mixes the flag into the timestamp hash; for example, online at time 5 gives 1 * 31 +
    // Long.hashCode(5) = 31 + 5 = 36.
    int ret = ((isDeviceOnline ? 1 : 0) * 31 + Long.hashCode(lastStateChangedAtMillisecond));
    return ret;
  }

}
