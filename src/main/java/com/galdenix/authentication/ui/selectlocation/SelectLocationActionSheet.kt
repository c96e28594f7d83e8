/*
 * Shows a sheet that cannot be dismissed by the user, listing locations from the view model and
 * sending the user's pick back to it. Each view-state emission sets the root's visibility and
 * resubmits the mapped list to the adapter. The view model's navigation and dialog streams are
 * observed here. Each dialog has a positive path, either opening another profile type or
 * navigating to location setup, and a cancel path that runs the failure use case. Every dialog
 * path ends by posting the same back-navigation result and dismissing. Observers are registered
 * before the item views are added to the root layout.
 */
package com.galdenix.authentication.ui.selectlocation

import app.actionsheet.item.ActionSheetItem
import analyticsscope.ActionSheetScreenScope
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.galdenix.authentication.presentation.selectlocation.SelectLocationViewModel
import com.galdenix.authentication.ui.selectlocation.adapter.EntitledLocationListAdapter
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.contract.extension.navigateBackWithResult
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItemView
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import presentation.PresentationDestination
import dialogextension.showDialogWithTwoButtons
import globalnavigation.GlobalDestinationMapper
import globalnavigation.navigate
import javax.inject.Inject
import locationmapper.EntitledLocationPresentationToUiMapper
import locationmapper.EntitledLocationUiToPresentationMapper
import locationmodel.LocationPresentationCancelled
import locationmodel.LocationPresentationNoValid
import net.jalvovia.NavigationHelper
import profiletype.ProfileTypeNavigator

@AndroidEntryPoint
class SelectLocationActionSheet : Hilt_SelectLocationActionSheet() {

    /**
     * Scoped to this fragment, so the view model outlives configuration changes but not the sheet.
     */
    override val viewModel: SelectLocationViewModel by viewModels()

    @Inject
    lateinit var destinationMapper: GlobalDestinationMapper

    @Inject
    lateinit var entitledLocationUiToPresentationMapper: EntitledLocationUiToPresentationMapper

    @Inject
    lateinit var entitledLocationPresentationToUiMapper: EntitledLocationPresentationToUiMapper

    /**
     * Built on first use, by the first view-state emission or by setItemTypes. A selected UI model
     * is mapped back to its presentation model before it reaches the view model.
     */
    private val adapter by lazy {
        EntitledLocationListAdapter().apply {
            onLocationSelected = { uiLocation ->
                viewModel.selectLocation(
                    entitledLocationUiToPresentationMapper.map(uiLocation)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this off, back presses and outside taps cannot close the sheet; it closes only
        // through the dismiss() calls below.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        globalAnalyticsReporter().report(
            ActionSheetScreenScope.SelectLocation
        )
        viewModel.onViewCreated()
        // Every emission maps the whole list again; the adapter's submitList gets a new list each
        // time.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            requireView().findViewById<LinearLayout>(R.id.action_sheet_root_view).isVisible =
                viewState.isVisible
            adapter.submitList(
                viewState.locations.map { presentationLocation ->
                    entitledLocationPresentationToUiMapper.map(presentationLocation)
                }
            )
        }
        // Each destination is mapped to a global destination and navigated with this fragment's
        // name as the source.
        viewModel.navigationCommands.observe(this) { destination ->
            navigate(
                destination = destinationMapper.map(destination),
                fromFragmentName = "SelectLocationActionSheet",
                navController = NavigationHelper.get(this)
            )
        }
        viewModel.dialogEvents.observe(this) { dialogCommand ->
            when (dialogCommand) {
                is LocationPresentationCancelled -> {
                    // Read into a local so the button lambda below keeps this event's profile
                    // type.
                    val profileTypeName = dialogCommand.profileTypeName
                    // The positive button opens the given profile type, posts the result and
                    // dismisses. Cancel and outside-cancel both go through handleSignInFailure.
                    this.showDialogWithTwoButtons(
                        title = getString(R.string.sign_in_opposite_profile_dialog_title),
                        description = getString(R.string.sign_in_opposite_profile_dialog_description),
                        positiveButtonText = R.string.open_workpass_action,
                        positiveButtonClick = {
                            ProfileTypeNavigator.open(
                                context = requireContext(),
                                profileType = profileTypeName
                            )
                            navigateBackWithResult("incorrect_profile_type", "sign_in_failed")
                            dismiss()
                        },
                        negativeButtonText = R.string.cancel_action,
                        negativeButtonClick = ::handleSignInFailure,
                        onCancel = ::handleSignInFailure
                    )
                }
                is LocationPresentationNoValid -> {
                    // The product name fills a placeholder in both the title and description
                    // strings through String.format.
                    val productName = getString(R.string.application_product_name)
                    this.showDialogWithTwoButtons(
                        title = getString(R.string.sign_in_no_valid_location_dialog_title)
                            .format(productName),
                        description = getString(R.string.sign_in_no_valid_location_dialog_description)
                            .format(productName),
                        positiveButtonText = R.string.open_create_new_location_action,
                        positiveButtonClick = {
                            viewModel.navigate(
                                PresentationDestination.SetupLocationName(
                                    deepLinkUrl = getString(R.string.deeplink_to_setupLocationNameFragment)
                                )
                            )
                            navigateBackWithResult("incorrect_profile_type", "sign_in_failed")
                            dismiss()
                        },
                        negativeButtonText = R.string.cancel_action,
                        negativeButtonClick = ::handleSignInFailure,
                        onCancel = ::handleSignInFailure
                    )
                }
            }
        }
        // Only one item, wrapping the adapter, so the sheet holds a single location list view.
        setItemTypes(
            listOf(
                ActionSheetItem.EntitledLocationItem(
                    adapter = adapter
                )
            )
        )
    }

    override fun setItemTypes(
        itemTypes: List<ActionSheetItem>
    ) {
        // Each item is appended to the root layout in list order; calling this again appends more
        // views rather than replacing them.
        itemTypes.forEachIndexed { _, actionSheetItemType ->
            requireView().findViewById<LinearLayout>(R.id.action_sheet_root_view).addView(
                ActionSheetItemView(
                    context = requireContext()
                ).apply {
                    // setupView runs before setType on each new item view.
                    setupView()
                    setType(actionSheetItemType)
                }
            )
        }
    }

    /**
     * Shared by the negative button and the dialog's cancel callback of both dialogs.
     */
    private fun handleSignInFailure() {
        // The failure use case starts before the result is posted and the sheet is dismissed.
        viewModel.start(viewModel.signInFailedUseCase)
        navigateBackWithResult("incorrect_profile_type", "sign_in_failed")
        dismiss()
    }
}
