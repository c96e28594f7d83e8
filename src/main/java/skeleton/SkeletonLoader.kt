package skeleton

/** The skeleton placeholder's builder, under the name the firmware update uses. */
typealias SkeletonLoader = Skeleton
