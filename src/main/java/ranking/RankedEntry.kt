package ranking

/** An entry with a rank; the descending comparator puts the highest rank first. */
open class RankedEntry(@JvmField val rank: Int)
