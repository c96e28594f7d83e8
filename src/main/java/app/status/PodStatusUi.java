/*
 * Maps each pod connection quality to the color and label shown for it. Every status is a subclass
 * that fixes a color resource id through the shared constructor and overrides resolveLabel to look
 * up its own string resource via ResourceStrings.getString. Callers hold one of the shared
 * INSTANCE objects, read colorRes directly and call resolveLabel with the current Resources when
 * they need text. Excellent and Good share the good color, Poor has its own, and Calculating,
 * Fair, Not connected and Unknown share the secondary color.
 */
package app.status;

import android.content.res.Resources;

import com.zenlafen.plume.iguana.R;

import app.resources.ResourceStrings;

public abstract class PodStatusUi {

    /**
     * A color resource id, not a resolved color value; it must be resolved through Resources
     * before drawing.
     */
    public final int colorRes;

    public PodStatusUi(int colorRes) {
        this.colorRes = colorRes;
    }

    /**
     * The label is looked up on each call, so the text follows whatever configuration the passed
     * Resources carries, such as locale.
     */
    public abstract String resolveLabel(Resources resources);

    public static final class CalculatingStatusUi extends PodStatusUi {
        public static final CalculatingStatusUi INSTANCE = new CalculatingStatusUi();

        @Override
        public final String resolveLabel(Resources resources) {
            // Every sibling uses the same lookup pattern: the Resources, its parameter name, the
            // string id, then a text of the expression; only the id and that descriptive text
            // differ between subclasses.
            return ResourceStrings.getString(resources, "resources", R.string.pod_view_calculating_status_label,
                    "resources.getString(R.st\u2026calculating_status_label)");
        }

        public CalculatingStatusUi() { super(R.color.secondary); }
    }

    public static final class ExcellentStatusUi extends PodStatusUi {
        public static final ExcellentStatusUi INSTANCE = new ExcellentStatusUi();

        @Override
        public final String resolveLabel(Resources resources) {
            return ResourceStrings.getString(resources, "resources", R.string.pod_view_excellent_status_label,
                    "resources.getString(R.st\u2026w_excellent_status_label)");
        }

        public ExcellentStatusUi() { super(R.color.good); }
    }

    public static final class FairStatusUi extends PodStatusUi {
        public static final FairStatusUi INSTANCE = new FairStatusUi();

        @Override
        public final String resolveLabel(Resources resources) {
            return ResourceStrings.getString(resources, "resources", R.string.pod_view_fair_status_label,
                    "resources.getString(R.st\u2026d_view_fair_status_label)");
        }

        public FairStatusUi() { super(R.color.secondary); }
    }

    public static final class GoodStatusUi extends PodStatusUi {
        public static final GoodStatusUi INSTANCE = new GoodStatusUi();

        @Override
        public final String resolveLabel(Resources resources) {
            return ResourceStrings.getString(resources, "resources", R.string.pod_view_good_status_label,
                    "resources.getString(R.st\u2026d_view_good_status_label)");
        }

        public GoodStatusUi() { super(R.color.good); }
    }

    public static final class NotConnectedStatusUi extends PodStatusUi {
        public static final NotConnectedStatusUi INSTANCE = new NotConnectedStatusUi();

        @Override
        public final String resolveLabel(Resources resources) {
            // Not connected has its own string id, separate from the unknown label, so the two
            // states read differently even though they share one color.
            return ResourceStrings.getString(resources, "resources", R.string.pod_view_not_connected_status_label,
                    "resources.getString(R.st\u2026t_connected_status_label)");
        }

        public NotConnectedStatusUi() { super(R.color.secondary); }
    }

    public static final class PoorStatusUi extends PodStatusUi {
        public static final PoorStatusUi INSTANCE = new PoorStatusUi();

        @Override
        public final String resolveLabel(Resources resources) {
            return ResourceStrings.getString(resources, "resources", R.string.pod_view_poor_status_label,
                    "resources.getString(R.st\u2026d_view_poor_status_label)");
        }

        /**
         * Poor is the only status drawn with the sore color.
         */
        public PoorStatusUi() { super(R.color.sore); }
    }

    public static final class UnknownStatusUi extends PodStatusUi {
        public static final UnknownStatusUi INSTANCE = new UnknownStatusUi();

        @Override
        public final String resolveLabel(Resources resources) {
            return ResourceStrings.getString(resources, "resources", R.string.pod_view_unknown_status_label,
                    "resources.getString(R.st\u2026iew_unknown_status_label)");
        }

        public UnknownStatusUi() { super(R.color.secondary); }
    }
}
