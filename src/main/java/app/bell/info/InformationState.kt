/*
 * Information state: disabled, or enabled with the URL to show.
 */
package app.bell.info

internal sealed class InformationState {
    object Disabled : InformationState()
    data class Enabled(val informationUrl: String) : InformationState()
}
