package resources

import androidx.annotation.StringRes

/** [trueRes] when [condition] holds, else [falseRes]. */
@StringRes
fun pickStringRes(condition: Boolean, @StringRes trueRes: Int, @StringRes falseRes: Int): Int =
    if (condition) trueRes else falseRes
