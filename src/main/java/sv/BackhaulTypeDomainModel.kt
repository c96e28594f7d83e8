package sv

/** How a pod reaches its parent. */
enum class BackhaulTypeDomainModel { ETHERNET, WIFI }
