/*
 * Pairs each radio band with the string resource id of its label. There are five bands plus an
 * unknown fallback, and each is a subclass that passes its resource to the shared constructor.
 * Every subclass also keeps a static INSTANCE, so callers can compare by identity or type and read
 * labelRes to get the text through Android resources.
 */
package app.status;

import com.zenlafen.plume.iguana.R;

public abstract class BandLabel {
    /**
     * An Android string resource id, not text; resolve it through a Context or Resources before
     * display.
     */
    public final int labelRes;

    public static final class Band24GhzLabel extends BandLabel {
        public static final Band24GhzLabel INSTANCE = new Band24GhzLabel();
        public Band24GhzLabel() { super(R.string.node_details_2_4g); }
    }

    public static final class Band5GhzLabel extends BandLabel {
        public static final Band5GhzLabel INSTANCE = new Band5GhzLabel();
        public Band5GhzLabel() { super(R.string.node_details_5g); }
    }

    public static final class Band5GhzLowerLabel extends BandLabel {
        public static final Band5GhzLowerLabel INSTANCE = new Band5GhzLowerLabel();
        public Band5GhzLowerLabel() { super(R.string.node_details_5gl); }
    }

    public static final class Band5GhzUpperLabel extends BandLabel {
        public static final Band5GhzUpperLabel INSTANCE = new Band5GhzUpperLabel();
        public Band5GhzUpperLabel() { super(R.string.node_details_5gu); }
    }

    public static final class Band6GhzLabel extends BandLabel {
        public static final Band6GhzLabel INSTANCE = new Band6GhzLabel();
        public Band6GhzLabel() { super(R.string.node_details_6g); }
    }

    public static final class UnknownBandLabel extends BandLabel {
        public static final UnknownBandLabel INSTANCE = new UnknownBandLabel();
        public UnknownBandLabel() { super(R.string.node_details_unknown); }
    }

    public BandLabel(int labelRes) {
        this.labelRes = labelRes;
    }
}
