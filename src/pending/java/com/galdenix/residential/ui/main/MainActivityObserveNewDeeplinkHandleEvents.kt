/*
 * Sends an incoming deeplink to the deeplink view model. It picks the action by checking the
 * parsed URI against string-resource patterns with the activity's deeplink comparator. A blank URI
 * is ignored. For a logged-out user, only the terms-and-conditions link and the sign-in link are
 * acted on. Otherwise a fixed, ordered list of known links leads to dialogs, global destinations
 * or rewritten URLs, and any other URI is opened as given. When the user is logged in, markHandled
 * is called on every path.
 */
package com.galdenix.residential.ui.main

import android.net.Uri
import com.galdenix.common.presentation.navigation.GlobalDestination
import com.zenlafen.plume.iguana.R
import app.deeplink.DeeplinkViewState

internal class MainActivityObserveNewDeeplinkHandleEvents(
    private val activity: MainActivity
) : (DeeplinkViewState) -> Unit {

    override fun invoke(deeplinkViewState: DeeplinkViewState) {
        // A blank URI returns here with no action and no markHandled call.
        if (deeplinkViewState.deeplinkUri.isNotBlank()) {
            val uriParser = activity.uriParser
            val parsedDeeplinkUri: Uri = uriParser.parse(deeplinkViewState.deeplinkUri)

            when {
                // Only two links are recognised in this branch. Any other URI falls out of this
                // when with no action and no markHandled call, unlike the logged-in branch below.
                deeplinkViewState.userLoggedOut -> {
                    when {
                        activity.deeplinkComparator.matches(
                            parsedDeeplinkUri,
                            R.string.authentication_deeplink_to_termsAndConditionsFragment
                        ) -> {
                            // The terms link is opened as the parsed URI's string, unchanged.
                            activity.deeplinkViewModel.openUrl(parsedDeeplinkUri.toString())
                            activity.deeplinkViewModel.markHandled()
                            return
                        }
                        activity.deeplinkComparator.matches(
                            parsedDeeplinkUri,
                            R.string.authentication_deeplink_to_signInFragment
                        ) -> {
                            // The incoming sign-in URI is dropped. The URI that is opened is
                            // parsed from a separate string resource that holds the sign-in
                            // arguments.
                            activity.deeplinkViewModel.openUri(uriParser.parse(activity.getString(R.string.authentication_deeplink_to_signInFragment_with_arguments)))
                            activity.deeplinkViewModel.markHandled()
                            return
                        }
                    }
                }
                else -> {
                    // Read once so that the device details branch can switch its target.
                    val isBasicMode = deeplinkViewState.isBasicMode
                    // The checks run in order and the first match wins, so a URI that fits several
                    // patterns takes the earliest branch.
                    when {
                        activity.deeplinkComparator.matches(parsedDeeplinkUri, R.string.deeplink_to_randomMacEducation) -> {
                            activity.deeplinkViewModel.showRandomMacEducation()
                        }
                        activity.deeplinkComparator.matches(parsedDeeplinkUri, R.string.deeplink_to_buyPod) -> {
                            activity.deeplinkViewModel.showBuyPod()
                        }
                        activity.deeplinkComparator.matches(parsedDeeplinkUri, R.string.deeplink_to_onboardJalroLioProtection) -> {
                            activity.deeplinkViewModel.navigate(GlobalDestination.OnboardJalroLioProtection)
                        }
                        activity.deeplinkComparator.matches(parsedDeeplinkUri, R.string.deeplink_to_blockedRemoteConnection) -> {
                            activity.deeplinkViewModel.navigate(GlobalDestination.BlockedRemoteConnection)
                        }
                        activity.deeplinkComparator.matches(parsedDeeplinkUri, R.string.deeplink_to_pridaLorPassword) -> {
                            // A password link is rewritten into an access settings deeplink built
                            // from one key and one value. Here the key is
                            // autoShareHomeWifiFirstPassword with value true; the guest password
                            // branch below uses selectedTabPosition with value 1.
                            activity.deeplinkViewModel.navigate(
                                GlobalDestination.DeeplinkUri(
                                    activity.buildAccessSettingsDeeplink(
                                        "autoShareHomeWifiFirstPassword",
                                        "true"
                                    )
                                )
                            )
                        }
                        activity.deeplinkComparator.matches(parsedDeeplinkUri, R.string.deeplink_to_guestPassword) -> {
                            activity.deeplinkViewModel.navigate(
                                GlobalDestination.DeeplinkUri(
                                    activity.buildAccessSettingsDeeplink(
                                        "selectedTabPosition",
                                        "1"
                                    )
                                )
                            )
                        }
                        activity.deeplinkComparator.matches(parsedDeeplinkUri, R.string.deeplink_to_speedTestBottomSheet) -> {
                            activity.deeplinkViewModel.openUrl(
                                activity.navigationDeeplinkBuilder.apply {
                                    setBaseUri(resources.getString(R.string.deeplink_to_speedTestBottomSheet))
                                }.build().toString()
                            )
                        }
                        activity.deeplinkComparator.matches(parsedDeeplinkUri, R.string.deeplink_to_deviceDetailsFragment) -> {
                            // In basic mode, a device details link opens the device list link
                            // instead. Otherwise the incoming URI is opened unchanged.
                            activity.deeplinkViewModel.openUrl(if (isBasicMode) activity.getString(R.string.deeplink_to_deviceListFragment) else parsedDeeplinkUri.toString())
                        }
                        // Authentication links are recognised but ignored for a logged-in user.
                        // They are still marked handled below.
                        activity.deeplinkComparator.matches(parsedDeeplinkUri, R.string.authentication_deeplink_to_termsAndConditionsFragment) -> {
                            // Do nothing
                        }
                        activity.deeplinkComparator.matches(parsedDeeplinkUri, R.string.authentication_deeplink_to_signInFragment) -> {
                            // Do nothing
                        }
                        else -> {
                            // Any URI that matches none of the patterns is opened as its string
                            // form.
                            activity.deeplinkViewModel.openUrl(parsedDeeplinkUri.toString())
                        }
                    }
                    // Runs after every branch of the logged-in when, including the empty ones.
                    activity.deeplinkViewModel.markHandled()
                }
            }
        }
    }
}
