package domain

/** LTE signal strength in the steps the app shows. */
enum class SignalStrength { Unknown, None, Weak, Fair, Good, Excellent }
