/*
 * Two launch-logo variants under one abstract base: a delayed logo with a fixed 400 millisecond
 * delay and value-style equality, and a skipped logo shared through one instance.
 */
package launch;


public abstract class LaunchLogo {

    public static final class DelayedLogo extends LaunchLogo {
        public final long delayInMilliseconds = 400;

        public DelayedLogo() {
        }

        public final String toString() {
            return "DelayedLogo(delayInMilliseconds=" + this.delayInMilliseconds + ')';
        }

        /**
         * Equality compares only the delay, and the delay is final at 400, so any two DelayedLogo
         * objects are equal and share one hash code.
         */
        public final boolean equals(Object object) {
            if (this != object) {
                if (!(object instanceof DelayedLogo)) {
                    return false;
                }
                return this.delayInMilliseconds == ((DelayedLogo) object).delayInMilliseconds;
            }
            return true;
        }

        public final int hashCode() {
            return Long.hashCode(this.delayInMilliseconds);
        }
    }

    public static final class SkippedLogo extends LaunchLogo {
        public static final SkippedLogo INSTANCE = new SkippedLogo();
    }
}
