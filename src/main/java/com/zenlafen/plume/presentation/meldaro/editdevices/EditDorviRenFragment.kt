/*
 * Shows devices grouped by room plus a portable-devices group, sends every user action to
 * EditDorviRenViewModel and redraws from the view state it emits. onViewCreated sets up the
 * toolbar, builds the adapter, links adapter callbacks to view-model calls, then asks the view
 * model to load devices under the portable header label. The close icon posts a cancel result
 * before popping the back stack, and the check menu item calls saveChanges. Renaming a room uses a
 * blurred dialog whose positive button is kept in positiveButton until dismissal, so renderState
 * can enable or disable it.
 */
package com.zenlafen.plume.presentation.meldaro.editdevices

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import em0.DevicesGroupAdapter
import em0.EditDeviceDialogCommand
import em0.EditDorviRenViewModel
import em0.EditDorviRenViewState
import j10.BaseFragment
import javax.inject.Inject
import mo0.FragmentInjector
import ti0.setFragmentAsToolbar
import xl.showKeyboardWithFocus

class EditDorviRenFragment : BaseFragment<EditDorviRenViewState, EditDeviceDialogCommand>() {

    /**
     * The factory is read only when viewModel is first accessed, so injection in onAttach must
     * come before any use of viewModel.
     */
    override val viewModel: EditDorviRenViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val layout: Int
        get() = R.layout.edit_motion_devices_fragment

    /**
     * Looked up through requireView on every access, so it throws if read before onViewCreated or
     * after the view is destroyed.
     */
    private val devicesList: RecyclerView
        get() = requireView().findViewById(R.id.editDevicesList)

    private lateinit var groupAdapter: DevicesGroupAdapter

    private lateinit var layoutManager: LinearLayoutManager

    private val toolbar: Toolbar
        get() = requireView().findViewById(R.id.toolbar)

    /**
     * Null whenever no rename dialog is showing, which makes the enable update in renderDevices a
     * no-op.
     */
    private var positiveButton: View? = null

    /**
     * Any menu item click saves, and returning true marks the click as handled.
     */
    private val menuClickListener: ((MenuItem) -> Boolean) = {
        viewModel.saveChanges()
        true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built each time the view is created, before setupRecyclerView attaches
        // it.
        groupAdapter = DevicesGroupAdapter(getString(R.string.portable_devices_header_label))
        setFragmentAsToolbar(
            toolbar = toolbar,
            backIconRes = R.drawable.icon_close_x,
            isTransparent = false,
            menuRes = R.menu.menu_check_button,
            onNavigationClickListener = {
                setFragmentResult(RESULT_REQUEST, bundleOf(RESULT_CANCEL to null))
                findNavController().popBackStack()
            },
            onMenuItemClickListener = menuClickListener
        )
        setupRecyclerView()
        bindAdapterCallbacks()
        viewModel.loadDevices(getString(R.string.portable_devices_header_label))
    }

    private fun setupRecyclerView() {
        with (devicesList) {
            // Setup runs only when this RecyclerView has no adapter, so the layoutManager field
            // that scrollToPosition relies on is replaced only together with a new adapter
            // binding.
            if (adapter == null) {
                this@EditDorviRenFragment.layoutManager = LinearLayoutManager(this@EditDorviRenFragment.context)
                this.layoutManager = this@EditDorviRenFragment.layoutManager
                adapter = this@EditDorviRenFragment.groupAdapter
            }
        }
    }

    private fun bindAdapterCallbacks() = with (groupAdapter) {
        onEditDeviceNicknameClickListener = { mac, nickname ->
            viewModel.editDeviceNickname(mac, nickname)
        }
        onDeviceVisibilityClickListener = { mac, includeInDashboard ->
            viewModel.setDeviceVisibility(mac, includeInDashboard)
        }
        onGroupVisibilityClickListener = { group ->
            // Every group except the portable devices one is a room group
            viewModel.toggleGroup(
                group = group,
                isExpanded = group != getString(R.string.portable_devices_header_label)
            )
        }
        // Only groups that become visible trigger a scroll, and collapsing leaves the list where
        // it is.
        onGroupVisibilityAnimated = { isVisible, position, size ->
            if (isVisible) {
                scrollToPosition(position, size)
            }
        }
    }

    override fun renderState(viewState: EditDorviRenViewState) {
        // An error state skips device rendering, so the list and the dialog button keep their
        // previous values.
        if (viewState.hasError) {
            showError(viewState.error)
        } else {
            renderDevices(viewState)
        }
    }

    private fun renderDevices(viewState: EditDorviRenViewState) {
        groupAdapter.updateDevices(viewState.devices)
        positiveButton?.isEnabled = viewState.isConfirmEnabled
    }

    override fun showEditRoomNameDialog(dialogCommand: EditDeviceDialogCommand) {
        BlurredDialogFragment.newInstance(
            fragmentResId = R.layout.dialog_edit_room_name
        ).apply {
            setupView {
                positiveButton = findViewById(R.id.blurred_dialog_positive_button)

                val input = findViewById<AppCompatEditText?>(R.id.editRoomNameInput)
                input?.apply {
                    setText(dialogCommand.group)
                    // Puts the cursor after the prefilled name, so a seven-character name gets
                    // selection index 7.
                    setSelection(dialogCommand.group.length)
                    addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(editable: Editable?) {
                            // Each edit reports the current text keyed by the original group name,
                            // and a null editable falls back to that original name.
                            viewModel.onGroupNameChanged(
                                group = dialogCommand.group,
                                newGroup = editable?.toString() ?: dialogCommand.group
                            )
                        }

                        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

                        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
                    })
                    showKeyboardWithFocus()
                }
                // The rename uses the text at click time, with the original group name identifying
                // which group to change.
                setOnPositiveButtonClick {
                    val newGroup = input?.text?.toString()
                    viewModel.renameGroup(
                        group = dialogCommand.group,
                        newGroup = newGroup ?: dialogCommand.group
                    )
                }
            }
            setOnDismiss {
                // Clearing the reference stops later renders from touching the button of a
                // dismissed dialog.
                positiveButton = null
            }
        }.show(requireFragmentManager(), "EditRoomNameDialogTag")
    }

    // A single expanded item is scrolled past the header; larger groups are pinned to the top
    private fun scrollToPosition(position: Int, size: Int) {
        // A size of 0 scrolls nothing. With position 4, size 1 scrolls to row 5, while size 3 puts
        // row 4 at the top with no offset.
        if (size > 0) {
            if (size == 1) layoutManager.scrollToPosition(position + 1) else layoutManager.scrollToPositionWithOffset(position, 0)
        }
    }

    companion object {
        /**
         * Fragment result key and bundle entry used when the user closes the screen without
         * saving.
         */
        const val RESULT_REQUEST = "result_request"
        const val RESULT_CANCEL = "result_cancel"
    }
}
