package items

/** An item placed by its order; an item without one sorts first. */
open class OrderedItem(@JvmField val order: Int?)
