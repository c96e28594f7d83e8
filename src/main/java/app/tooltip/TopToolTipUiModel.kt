/*
 * Holds the title and subtitle text of a top tooltip as an immutable value.
 */
package app.tooltip

data class TopToolTipUiModel(
    val title: String,
    val subTitle: String
)
