package selection

/** A chosen catalog entry (category, brand or model), or none chosen yet. */
typealias Selection<T> = holder.ValueHolder<T>
