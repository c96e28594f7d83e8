/*
 * Translates each startup event from the location resolver into one location-migration step for
 * the residential app, either a navigation target or a final outcome. The when is an expression
 * with no else branch, so if the event type is sealed, a new event fails to compile until it is
 * mapped here. Two event kinds carry data that is copied into the step. The migration-required and
 * migration-pending events are rejected by throwing.
 */
package app.location

import com.galdenix.wifi.domain.session.usecase.LocationStartupResolver
import locationmigration.LocationMigrationStep
import mapping.DependencyScope

class LocationMigrationMapper : DependencyScope<LocationStartupResolver.Event, LocationMigrationStep>() {

    override fun map(
        input: LocationStartupResolver.Event
    ): LocationMigrationStep = when (input) {
        // The enabled and disabled events share one step and differ only in the flag passed to it.
        LocationStartupResolver.Event.SetupLocationPermMigrationEnabled -> LocationMigrationStep.Navigate.SetupLocationPermMigration(true)
        LocationStartupResolver.Event.SetupLocationPermMigrationDisabled -> LocationMigrationStep.Navigate.SetupLocationPermMigration(false)
        LocationStartupResolver.Event.LocationPermPromptFallbackSettings -> LocationMigrationStep.Navigate.GetLocationPermPromptFallbackSettings
        LocationStartupResolver.Event.LocationPermPromptSystem -> LocationMigrationStep.Navigate.GetLocationPermPromptSystem
        LocationStartupResolver.Event.Back -> LocationMigrationStep.Outcome.NavigateBack
        // Both login events lead to the same login-request outcome.
        LocationStartupResolver.Event.LoginRequested,
        LocationStartupResolver.Event.LoginRequired -> LocationMigrationStep.Outcome.NavigateToLoginRequest
        LocationStartupResolver.Event.SecurityContainer -> LocationMigrationStep.Outcome.NavigateToSecurityContainer
        is LocationStartupResolver.Event.NetworkSetup -> LocationMigrationStep.Outcome.StartNetworkSetup(
            page = input.page,
            shouldRestrictPages = input.shouldRestrictPages
        )
        LocationStartupResolver.Event.LocationDenied -> LocationMigrationStep.Outcome.LocationDeniedSeeSupport
        LocationStartupResolver.Event.AppUpdateRequired -> LocationMigrationStep.Outcome.UpdateResidentialApp
        LocationStartupResolver.Event.MaintenanceMode -> LocationMigrationStep.Outcome.ThrowMaintenanceMode
        // General failures and request failures both map to the shared error step, which sits
        // outside Navigate and Outcome.
        LocationStartupResolver.Event.GeneralError,
        LocationStartupResolver.Event.RequestFailed -> LocationMigrationStep.ShowError
        LocationStartupResolver.Event.IssueOnRetry -> LocationMigrationStep.Outcome.ShowIssueOnRetry
        LocationStartupResolver.Event.SingleLocationPermDenied -> LocationMigrationStep.Outcome.ShowSingleLocationPermDeniedDialog
        LocationStartupResolver.Event.SystemLocationServiceDisabled -> LocationMigrationStep.Navigate.SystemLocationServiceDisabled
        LocationStartupResolver.Event.LocationIssue -> LocationMigrationStep.Outcome.LocationIssueForceMigration
        LocationStartupResolver.Event.LocationServiceEnabled -> LocationMigrationStep.Navigate.LocationServiceEnabled
        LocationStartupResolver.Event.LocationRequest -> LocationMigrationStep.Outcome.ShowLocationRequestDialog
        is LocationStartupResolver.Event.LocationForceMigrationPrompt -> LocationMigrationStep.Navigate.LocationForceMigrationPromptFallbackSettings(input.page, input.shouldRestrictPages)
        // Either migration event makes error() throw IllegalStateException, so callers must not
        // pass these events to this mapper.
        LocationStartupResolver.Event.LocationMigrationRequired,
        LocationStartupResolver.Event.LocationMigrationPending -> error("Residential app does not have location migration flow")
    }
}
