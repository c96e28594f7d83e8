/*
 * Lets the user create a new location or rename an existing one. onViewCreated finds the views,
 * wires the save and close clicks, copies the navigation arguments into fields and fills the name
 * field. LocationViewModel gets this fragment as its LocationNavigation and calls back through the
 * overridden methods to enable or disable the save button and to navigate. While the screen is
 * resumed, each finished text change is sent to the view model. On pause the subscription is
 * cleared and the keyboard hidden, and both are set up again on resume.
 */
package com.zenlafen.plume.presentation.location

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.zenlafen.plume.UserManager
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.widget.ValidateEditText
import com.zenlafen.plume.presentation.widget.ValidationEvent
import gateway.GetIsGatewayClaimingEnabledUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import locationsetup.BaseLocationFragment
import locationsetup.LocationNavArgs
import locationsetup.LocationNavigation
import locationsetup.LocationViewModel
import locationsetup.NavigationCommand
import session.AccountSession
import usecase.UseCaseExecutor

class LocationFragment: BaseLocationFragment(), LocationNavigation {

    override val layout: Int = R.layout.fragment_location

    @Inject
    lateinit var appPrefs: AccountSession

    @Inject
    lateinit var customerApi: CustomerApi

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var useCaseExecutor: UseCaseExecutor

    @Inject
    lateinit var getIsGatewayClaimingEnabledUseCase: GetIsGatewayClaimingEnabledUseCase

    private lateinit var locationNameEditText: ValidateEditText
    private lateinit var checkImage: ImageView
    private lateinit var closeImage: ImageView
    private lateinit var titleTextView: TextView

    private val disposables = CompositeDisposable()

    private val args: LocationNavArgs by navArgs()

    /**
     * Built lazily on first use, so it must not be touched before injection has filled the
     * lateinit fields it takes.
     */
    private val viewModel : LocationViewModel by lazy {
        LocationViewModel(this, appPrefs, customerApi, userManager, useCaseExecutor, getIsGatewayClaimingEnabledUseCase)
    }

    /**
     * These three fields are copied from the navigation arguments in readArguments; each stays
     * null when its argument is absent.
     */
    private var locationName: String? = null

    private var locationId: String? = null

    private var title: String? = null

    private var editing = false

    override fun onPause() {
        // clear() disposes the current subscriptions but leaves the composite usable, so onResume
        // can add a new one each time the screen comes back.
        disposables.clear()

        hideKeyboard()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Only AFTER_TEXT_CHANGED events reach the view model; all other validation events from
        // the field are dropped.
        disposables.add(locationNameEditText.getPropertyChangeObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it == ValidationEvent.AFTER_TEXT_CHANGED }
                .subscribe {
                    viewModel.updateLocationName(locationNameEditText.string)
                })

        showKeyboard()
        locationNameEditText.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        setupListeners()
        readArguments()
        bindFields()
    }

    override fun navigateToNextStep() {
        emit(NavigationCommand.nextStep(true))
    }

    override fun enableSaveButton() {
        checkImage.isEnabled = true
        checkImage.setImageResource(R.drawable.onboarding_check)
    }

    override fun navigateBack() {
        activity?.onBackPressed()
    }

    override fun disableSaveButton() {
        checkImage.isEnabled = false
        checkImage.setImageResource(R.drawable.onboarding_check_grey)
    }

    override fun navigateToDefaultStep() = emit(NavigationCommand.defaultStep())

    private fun bindViews(view: View) {
        locationNameEditText = view.findViewById(R.id.location_name_field)
        checkImage = view.findViewById(R.id.location_save_button)
        closeImage = view.findViewById(R.id.location_close_button)
        titleTextView = view.findViewById(R.id.location_title)
    }

    private fun setupListeners() {
        checkImage.setOnClickListener {
            if (editing) {
                // editing is true only when locationId is non-null, so the empty-string fallback
                // is not reached through this branch.
                viewModel.editLocation(locationId ?: "", locationNameEditText.string)
            } else {
                viewModel.createLocation(locationNameEditText.string)
            }
        }

        closeImage.setOnClickListener { goBack() }
    }

    private fun goBack() {
        activity?.onBackPressed()
    }

    private fun hideKeyboard() {
        // Needs an attached fragment: with a null context the safe call gives null and the
        // non-null cast throws.
        val imm: InputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        imm.hideSoftInputFromWindow(locationNameEditText.windowToken, 0)
    }

    private fun showKeyboard() {
        val imm: InputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // toggleSoftInput flips the keyboard's state, with SHOW_FORCED as the show flag.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    private fun readArguments() {
        title = args.title
        locationName = args.locationName
        locationId = args.locationId
    }

    private fun bindFields() {
        // A known location id means an existing location is being edited
        editing = (locationId!=null)

        locationNameEditText.setText(locationName ?: "")
        // Sends the starting text to the view model right away, because the text-change
        // subscription is only added later in onResume. For example, a pre-filled name when
        // editing an existing location.
        viewModel.updateLocationName(locationNameEditText.string)

        titleTextView.text = (title ?: "")
    }
}
