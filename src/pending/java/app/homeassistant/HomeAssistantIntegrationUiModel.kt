/*
 * Pairs an application with its integration flag and the resource ids for its status text and
 * color.
 */
package app.homeassistant

data class HomeAssistantIntegrationUiModel(
    val homeAssistantApplication: HomeAssistantApplication,
    val isIntegrated: Boolean,
    val integrationStatusResourceId: Int,
    val integrationStatusColorResourceId: Int
)
