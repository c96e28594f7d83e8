/*
 * Lets the user enter a gateway serial number and hands it to the view model for claiming. The
 * input field gets a validator and a template, and each edit is forwarded to the view model, whose
 * view state decides whether the next button is enabled. On every resume the navigation argument's
 * serial number is sent to the view model, and values from serialNumberEvent are written back into
 * the field. Tapping next hides the keyboard and submits the template-formatted text, and back
 * calls retry.
 */
package com.galdenix.residential.ui.gatewayclaiming

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.presentation.gatewayclaiming.SerialNumberClaimViewModel
import al.StringTemplate
import dagger.hilt.android.AndroidEntryPoint
import dz.SerialNumberClaimViewState
import g20.BaseFragment
import g20.SerialNumberClaimFragmentArgs
import h20.SerialNumberDestinationMapper
import javax.inject.Inject
import oj.setEnabledState
import q10.SerialNumberTextValidator
import v00.R
import xl.hideSoftKeyboard

@AndroidEntryPoint
class SerialNumberClaimFragment : BaseFragment<SerialNumberClaimViewModel, SerialNumberClaimViewState>() {

    override val layout = R.layout.fragment_serial_number_claim

    @Inject
    override lateinit var destinationMapper: SerialNumberDestinationMapper

    override val viewModel: SerialNumberClaimViewModel by viewModels()

    private val args: SerialNumberClaimFragmentArgs by navArgs()

    /**
     * Each view getter looks the view up again through requireView, so it works only between
     * onViewCreated and the destruction of the view; outside that window it throws.
     */
    private val backButton
        get() = requireView().findViewById<View>(R.id.serial_number_claim_back_button)

    private val nextButton
        get() = requireView().findViewById<View>(R.id.serial_number_claim_next_button)

    private val inputField
        get() = requireView().findViewById<InputFieldView>(R.id.serial_number_claim_input_field)

    /**
     * Hiding the keyboard alone would leave the field focused, so focus is also cleared.
     */
    private fun hideKeyboard() {
        inputField.hideSoftKeyboard()
        inputField.clearFocus()
    }

    private fun setupBackButton() {
        // Back is routed to the view model's retry, and the fragment does no navigation of its own
        // here.
        backButton.setOnClickListener { viewModel.retry() }
    }

    private fun observeSerialNumber() {
        // It is bound to viewLifecycleOwner, so the observer goes away with the view and never
        // calls setText on a destroyed field.
        viewModel.serialNumberEvent.observe(viewLifecycleOwner) {
            inputField.setText(it)
        }
    }

    /**
     * Of the view state, only isNextEnabled is rendered, and it drives the next button.
     */
    override fun renderViewState(viewState: SerialNumberClaimViewState) {
        with(viewState) {
            nextButton.setEnabledState(isNextEnabled)
        }
    }

    private fun setupViews() {
        inputField.apply {
            setTextValidator(SerialNumberTextValidator(this@SerialNumberClaimFragment.resources))
            setOnNextOrDoneEditorActionListener {
                this@SerialNumberClaimFragment.hideKeyboard()
            }
            setOnTextChangedListener {
                viewModel.onSerialNumberChanged(it.toString())
            }
        }.also {
            // The template has 21 '#' slots in groups of 2, 3 and 16, split by dashes; one
            // instance serves both the field and the submit formatting.
            val template = StringTemplate("##-###-################")
            inputField.setStringTemplate(template)
            nextButton.setOnClickListener {
                hideKeyboard()
                viewModel.submitSerialNumber(template.format(inputField.getText()))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, not once, so the argument's serial number is pushed again
        // every time the screen returns.
        viewModel.emitSerialNumber(args.serialNumber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is attached here, before onResume emits, so the first emitted serial number
        // reaches a field that is already configured.
        setupBackButton()
        setupViews()
        observeSerialNumber()
    }
}
