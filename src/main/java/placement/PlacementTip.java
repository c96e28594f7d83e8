/*
 * A fixed set of placement tips, each a singleton subtype that passes title, description and icon
 * resource ids to the base constructor, which stores them in public final fields. The four real
 * tips point at string and drawable resources. EmptyTip and NoTip both pass zeros, so they carry
 * no resources and differ only by their type.
 */
package placement;

import com.zenlafen.plume.iguana.R;

public abstract class PlacementTip {
    public final int descriptionRes;
    public final int iconRes;
    public final int titleRes;

    public static final class AvoidMetals extends PlacementTip {
        public static final AvoidMetals INSTANCE = new AvoidMetals();

        public AvoidMetals() {
            super(R.string.placement_tips_title_avoid_metals, R.string.placement_tips_description_avoid_metals, R.drawable.ic_placement_tips_avoid_metals);
        }
    }

    public static final class AvoidObstructions extends PlacementTip {
        public static final AvoidObstructions INSTANCE = new AvoidObstructions();

        public AvoidObstructions() {
            super(R.string.placement_tips_title_avoid_obstructions, R.string.placement_tips_description_avoid_obstructions, R.drawable.ic_placement_tips_avoid_obstructions);
        }
    }

    public static final class EmptyTip extends PlacementTip {
        public static final EmptyTip INSTANCE = new EmptyTip();

        public EmptyTip() {
            // Zero is Android's null resource id, so this tip has no title, description or icon to
            // load.
            super(0, 0, 0);
        }
    }

    public static final class KeepPlugsFree extends PlacementTip {
        public static final KeepPlugsFree INSTANCE = new KeepPlugsFree();

        public KeepPlugsFree() {
            super(R.string.placement_tips_title_keep_plugs_free, R.string.placement_tips_description_keep_plugs_free, R.drawable.ic_placement_tips_keep_plugs_free);
        }
    }

    public static final class NoTip extends PlacementTip {
        public static final NoTip INSTANCE = new NoTip();

        public NoTip() {
            super(0, 0, 0);
        }
    }

    public static final class PositionSecurely extends PlacementTip {
        public static final PositionSecurely INSTANCE = new PositionSecurely();

        public PositionSecurely() {
            super(R.string.placement_tips_title_position_securely, R.string.placement_tips_description_position_securely, R.drawable.ic_placement_tips_position_securely);
        }
    }

    /**
     * Arguments come in title, description, icon order, which is not the order the fields are
     * declared in. Every subclass above passes them in this order, and swapping two ints would
     * still compile.
     */
    public PlacementTip(int titleRes, int descriptionRes, int iconRes) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.iconRes = iconRes;
    }

    /**
     * Delegates with all zeros, the same values EmptyTip and NoTip pass.
     */
    public PlacementTip() {
        this(0, 0, 0);
    }
}
