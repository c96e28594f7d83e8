/*
 * Lets the user rename a pod. The input starts with podName from the navigation arguments, and the
 * accept button is shown or hidden depending on whether the text is empty. Accept passes podId and
 * the typed text to viewModel.renamePod, and cancel navigates back. renderDialog extends the base
 * handling by hiding the keyboard when it gets HideKeyboardCommand.
 */
package com.zenlafen.plume.presentation.pod

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.zenlafen.plume.iguana.R
import mo0.inject
import viewstate.BaseViewStateFragment
import rj.DialogCommand
import rk0.AssignDeviceListAdapter
import rk0.CreatePersonView
import rk0.HideKeyboardCommand
import rk0.NodeRenameViewModel
import ti0.FragmentNavigator
import ti0.hide
import ti0.show
import xl.hideKeyboard
import destinationmapper.BaseDestinationMapper

class NodeRenameFragment : BaseViewStateFragment<CreatePersonView, DialogCommand>() {

    override val layout: Int = R.layout.fragment_rename_pod
    override val destinationMapper = BaseDestinationMapper()

    /**
     * Arguments are read lazily from the fragment's arguments on first access, and they supply
     * podId and podName.
     */
    private val navArgs: AssignDeviceListAdapter by navArgs()

    /**
     * Assigned by inject() in onAttach, before any view callback can reach it.
     */
    override lateinit var viewModel: NodeRenameViewModel

    /**
     * requireView throws outside the view's lifetime, so these lookups are valid only between view
     * creation and destruction.
     */
    private fun findAcceptButton() = requireView().findViewById<View>(R.id.accept_button)
    private fun findCancelButton() = requireView().findViewById<View>(R.id.cancel_button)
    private fun findNameInputField() = requireView().findViewById<TextView>(R.id.pod_name_inputfield)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    private fun setupClickListeners() {
        findCancelButton().setOnClickListener { onCancelClick() }
        findAcceptButton().setOnClickListener { onAcceptClick() }
    }

    private fun onCancelClick() {
        FragmentNavigator.navigateBack(this)
    }

    private fun onAcceptClick() {
        // The text is sent exactly as typed, with no trimming, so a name of only spaces still
        // passes the non-empty check.
        viewModel.renamePod(navArgs.podId, findNameInputField().text.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The prefill happens before the watcher is attached, so it does not fire
        // afterTextChanged, and the accept button keeps its layout-defined visibility until the
        // first edit.
        findNameInputField().text = navArgs.podName
        findNameInputField().addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // A null Editable counts as length 0, so clearing the field hides accept and
                // typing one character shows it again.
                if ((p0?.length ?: 0) > 0) {
                    findAcceptButton().show()
                } else {
                    findAcceptButton().hide()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
        setupClickListeners()
    }

    override fun renderDialog(dialogCommand: DialogCommand) {
        // The base class handles the command first, and then the keyboard is hidden only for
        // HideKeyboardCommand.
        super.renderDialog(dialogCommand)

        if (dialogCommand == HideKeyboardCommand) {
            requireView().hideKeyboard()
        }
    }
}
