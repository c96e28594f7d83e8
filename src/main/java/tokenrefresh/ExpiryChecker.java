/*
 * Single-method contract that answers whether something has expired at the time the caller passes
 * in.
 */
package tokenrefresh;

public interface ExpiryChecker {

    boolean isExpired(long currentTime);
}
