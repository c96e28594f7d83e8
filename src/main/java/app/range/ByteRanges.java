package app.range;

import kotlin.ranges.IntRange;

/**
 * Example: 255 lies in RANGE_0_255, while -1 and 256 fall outside it.
 */
public final class ByteRanges {
    // Inclusive range of unsigned byte values.
    public static final IntRange RANGE_0_255 = new IntRange(0, 255);
}
