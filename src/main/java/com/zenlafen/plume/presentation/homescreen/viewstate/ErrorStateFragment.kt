/*
 * Shows an offline or device-offline error screen chosen by an ErrorViewType argument, with a view
 * model that checks connectivity and can ask for a contact-support dialog. onAttach injects the
 * view model, onCreateView reads the type before the base class builds the view, and
 * onActivityCreated wires either the support button or the back toolbar for that type.
 */
package com.zenlafen.plume.presentation.homescreen.viewstate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.galdenix.residential.presentation.homescreen.ErrorViewType
import com.zenlafen.plume.iguana.R
import hj0.ErrorState
import hj0.ErrorStateViewModel
import i30.ContactSupportDialog
import j10.BaseFragment
import javax.inject.Inject
import ky.BusinessUnitSelectNavigation
import mo0.FragmentInjector
import ti0.ActivityUtils
import ti0.FragmentNavigator
import ti0.ViewUtils
import tl0.ToolbarHelper

class ErrorStateFragment : BaseFragment<ErrorState, BusinessUnitSelectNavigation>() {

    override val statusBarColor = R.color.transparent
    /**
     * Stays OFFLINE when no OFFLINE_TYPE argument is given.
     */
    private var offlineType = ErrorViewType.OFFLINE

    override lateinit var viewModel: ErrorStateViewModel
        @Inject set

    private val toolbar: Toolbar
        get() = requireView().findViewById(R.id.toolbar)

    private lateinit var navDrawerView: ToolbarHelper


    /**
     * Depends on offlineType, which onCreateView sets before calling super.onCreateView.
     */
    override val layout: Int
        get() = when (offlineType){
            ErrorViewType.OFFLINE -> R.layout.offline_screen
            ErrorViewType.HOME_SCREEN_OFFLINE -> R.layout.device_offline_view
        }

    override fun handleBackPress(): Boolean {
        findNavController().navigateUp()
        return true
    }

    /**
     * Only ContactSupportCommand is handled and any other command is ignored; the request code
     * string also serves as the dialog's fragment tag.
     */
    override fun onDialogCommand(dialogCommand: BusinessUnitSelectNavigation) {
        when (dialogCommand) {
            is ErrorStateViewModel.ContactSupportCommand -> {
                ContactSupportDialog.newInstance(CONTACT_SUPPORT_REQUEST_CODE)
                    .show(childFragmentManager, CONTACT_SUPPORT_REQUEST_CODE)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        navDrawerView = FragmentNavigator.getNavigationHelper(this).toolbarHelper
        // HOME_SCREEN_OFFLINE gets the support button and a transparent status bar; OFFLINE shows
        // the toolbar with a back icon that triggers the activity's back press.
        when(offlineType){
            ErrorViewType.HOME_SCREEN_OFFLINE -> {
                setupContactSupportButton()
                activity?.let { ActivityUtils.setTransparentStatusBar(it) }
            }
            ErrorViewType.OFFLINE ->{
                val toolbar = toolbar
                toolbar.visibility = View.VISIBLE
                activity?.applicationContext?.let { context ->
                    ViewUtils.setBackIcon(toolbar, context, R.drawable.ic_icon_back, (R.color.icon))
                }
                toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
            }
         }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val arguments = arguments
        // An absent bundle or key keeps the default; a present value is cast to ErrorViewType and
        // throws if it is null or of another type.
        if (arguments != null && arguments.containsKey(OFFLINE_TYPE)) {
            offlineType = arguments.getSerializable(OFFLINE_TYPE) as ErrorViewType
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The connection check starts only once the view exists, after injection in onAttach.
        viewModel.checkConnection()
    }

    private fun setupContactSupportButton(){
        // If the view is missing or lacks the button, no listener is set.
        val contactSupportButton = view?.findViewById<Button>(R.id.device_offline_contact_support)
        contactSupportButton?.setOnClickListener {
            viewModel.onContactSupportClicked()
        }
    }

    companion object {
        private const val CONTACT_SUPPORT_REQUEST_CODE = "CONTACT_SUPPORT_REQUEST_CODE"
        private const val OFFLINE_TYPE = "OFFLINE_TYPE"
    }
}
