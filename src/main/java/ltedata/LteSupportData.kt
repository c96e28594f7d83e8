package ltedata

/**
 * Whether the gateway supports LTE backup: not at all, as an option that needs an active
 * subscription ([OptionalLteSupport]), or as a required part of the setup ([RequiredLteSupport]).
 */
sealed class LteSupportData {
    object Unsupported : LteSupportData()
}

object OptionalLteSupport : LteSupportData()

object RequiredLteSupport : LteSupportData()
