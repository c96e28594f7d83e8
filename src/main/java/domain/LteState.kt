package domain

/** The LTE service's state as the app shows it. */
sealed class LteState {
    sealed class Result : LteState() {
        object Unknown : Result()
        object NotApplicable : Result()
        object DisabledByCustomer : Result()
        object DisabledByCsp : Result()
        object Locked : Result()
        object Pending : Result()
    }
}

object EnabledByCustomer : LteState.Result()

object EnabledByCsp : LteState.Result()
