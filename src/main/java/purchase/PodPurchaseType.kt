package purchase

/** How the pods list offers more pods: not at all, or a pod purchase. */
enum class PodPurchaseType {
    None,
    Buy
}
