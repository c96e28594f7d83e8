/*
 * Models an approval state as a closed set of subclasses, each fixing its display label (Pending,
 * Approved, Quarantined, Blocked or Private) through the shared constructor. Callers tell states
 * apart by subclass type or by reading the label field.
 */
package app.approval;

public abstract class ApprovalStatus {

    public static final class PendingStatus extends ApprovalStatus {
        public PendingStatus(int i) {
            super("Pending");
        }
    }

    public static final class ApprovedStatus extends ApprovalStatus {
        public ApprovedStatus(int i) {
            super("Approved");
        }
    }

    public static final class QuarantinedStatus extends ApprovalStatus {
        public QuarantinedStatus(int i) {
            super("Quarantined");
        }
    }

    public static final class BlockedStatus extends ApprovalStatus {
        public BlockedStatus(int i) {
            super("Blocked");
        }
    }

    public static final class PrivateStatus extends ApprovalStatus {
        public PrivateStatus(int i) {
            super("Private");
        }
    }

    public final String label;

    public ApprovalStatus(String label) {
        this.label = label;
    }
}
