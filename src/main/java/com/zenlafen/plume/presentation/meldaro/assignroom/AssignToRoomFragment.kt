/*
 * Fragment screen where the user names a room for the devices held in the view state.
 * onViewCreated sets up the toolbar, pre-fills the name from the navigation arguments, wires the
 * buttons and asks the view model to load data for the person, passing in suggestions from a
 * string array. Each renderState call then shows the first device's avatar and a header, and
 * refreshes the input's suggestions. The done menu item assigns the trimmed name through the view
 * model. The add-more button and the device header instead navigate to device selection, carrying
 * the typed name.
 */
package com.zenlafen.plume.presentation.meldaro.assignroom

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import avatar.AvatarGenerator
import avatar.AvatarSize
import fragments.BaseFragment
import com.galdenix.common.ui.core.widgets.AutoCompleteInputView
import com.zenlafen.plume.iguana.R
import device.Consumer
import errormessage.showError
import extensions.initialize
import extensions.setEnabledState
import extensions.showMessage
import extensions.showOnCondition
import image.setBackgroundImage
import injection.FragmentInjector
import navigation.BusinessUnitSelectNavigation
import roomassignment.AssignToRoomArgs
import roomassignment.AssignToRoomDirections
import roomassignment.AssignToRoomViewModel
import roomassignment.AssignToRoomViewState
import systembar.applySystemBarOverlayStates

class AssignToRoomFragment :
    BaseFragment<AssignToRoomViewState, BusinessUnitSelectNavigation>() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * renderState may run many times for one view, so this flag stops a new TextWatcher from being
     * added on each render; onViewCreated resets it because a recreated view has a new input field
     * with no watcher on it.
     */
    private var roomNameWatcherAdded = false

    /**
     * lateinit above means the factory must be assigned before viewModel is first read, or an
     * UninitializedPropertyAccessException is thrown.
     */
    val navArgs: AssignToRoomArgs by navArgs()

    // Scoped to the room assignment navigation graph so the flow's screens share it
    override val viewModel: AssignToRoomViewModel by navGraphViewModels(R.id.room_assignment) {
        viewModelFactory
    }

    override val layout: Int = R.layout.assign_to_room_fragment

    /**
     * These view getters look the view up on each access through requireView, so they throw if
     * used before onViewCreated or after the view is destroyed.
     */
    private val addMoreButton: AppCompatImageView
        get() = requireView().findViewById(R.id.addMoreButton)

    private val clearInputButton: View
        get() = requireView().findViewById(R.id.clearInputButton)

    private val deviceIcon: ImageView
        get() = requireView().findViewById(R.id.deviceIcon)

    private val deviceName: TextView
        get() = requireView().findViewById(R.id.deviceName)

    private val roomNameInput: AutoCompleteInputView
        get() = requireView().findViewById(R.id.roomNameInput)

    private val toolbar: Toolbar
        get() = requireView().findViewById(R.id.toolbar)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        roomNameWatcherAdded = false

        activity?.run {
            view.applySystemBarOverlayStates(window)
        }

        initialize(
            toolbar,
            navigationIconRes = R.drawable.icon_close_x,
            showShadow = false,
            menuRes = R.menu.menu_check_button,
            menuClickListener = createDoneMenuHandler()
        )

        // A name passed in the navigation arguments is pre-filled, with the cursor placed at its
        // end.
        navArgs.roomName?.let { setRoomName(it) }
        setupClickListeners()

        viewModel.loadRoomAssignment(
            navArgs.personId,
            resources.getStringArray(R.array.room_suggestions).toList()
        )
    }

    override fun renderState(viewState: AssignToRoomViewState) {
        // Only the first device supplies the avatar. The room suggestions come from the state, not
        // from the device list.
        viewState.devices.firstOrNull()?.let { withViewState ->
            bindDevice(
                device = withViewState,
                suggestions = viewState.roomSuggestions
            )
        }
        // The header counts the devices after the first: with 3 devices selectedDevices is 2 and
        // the plural string shows the first name and 2; with 1 device it is 0 and only the name is
        // shown.
        if (viewState.devices.isNotEmpty()) bindSelectedDevices(
            selectedDevices = viewState.devices.size - 1,
            headerText = viewState.devices[0].name
        )
        // Only Error has extra handling here; every state still gets its devices bound above.
        when (viewState) {
            is AssignToRoomViewState.Error -> showError(viewState)
        }
    }

    private fun bindDevice(device: Consumer, suggestions: List<String>) {
        context?.let {
            val avatarBitmap = AvatarGenerator.getInstance().getAvatarResource(
                size = AvatarSize.LARGE,
                content = device.icon.orEmpty(),
                mode = device.avatarMode,
                context = it
            )
            deviceIcon.setBackgroundImage(avatarBitmap)
        }

        setupRoomSuggestions(suggestions)
        // The watcher only reacts to later edits, so the button state is set here from the current
        // text, for example a pre-filled name.
        updateActionButtons(!roomNameInput.text.isBlank())
    }

    private fun updateActionButtons(isInputFilled: Boolean) {
        addMoreButton.setEnabledState(isInputFilled)
        toolbar.menu.findItem(R.id.menu_done).isEnabled = isInputFilled
        clearInputButton.showOnCondition(isInputFilled)
    }

    private fun bindSelectedDevices(
        selectedDevices: Int,
        headerText: String
    ) {
        // The count selects the plural form and is also passed as a format argument after the
        // first device's name.
        val text = resources.getQuantityString(
            R.plurals.selected_device,
            selectedDevices,
            headerText,
            selectedDevices
        )
        if (selectedDevices > 0) {
            deviceName.text = text
            deviceName.setOnClickListener(::onDeviceNameClick)
            deviceName.setTextColor(ContextCompat.getColor(requireContext(), R.color.hot_primary))
        } else {
            deviceName.text = headerText
            deviceName.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_secondary
                )
            )
        }
    }

    /**
     * Returns true so the menu click counts as handled. Blank input produces a message and never
     * reaches assignRoom.
     */
    private fun createDoneMenuHandler(): (MenuItem) -> Boolean = { _ ->
        if (!roomNameInput.text.isBlank()) {
            viewModel.assignRoom(roomNameInput.text.trim().toString())
        } else {
            showMessage(getString(R.string.assign_room_empty_name_error))
        }
        true
    }

    private fun showError(error: AssignToRoomViewState.Error) {
        showError(message = error.throwable.localizedMessage)
    }

    private fun setupClickListeners() {
        addMoreButton.setOnClickListener(::onAddMoreClick)
        clearInputButton.setOnClickListener(::onClearInputClick)
    }

    private fun submitRoomName() {
        // The trimmed input becomes the title of the device selection screen, and the view model
        // carries out the navigation.
        val defaultName = AssignToRoomDirections.toSelectDevices(
            personId = navArgs.personId,
            title = roomNameInput.text.trim().toString()
        )
        viewModel.navigate(defaultName)
    }

    private fun onAddMoreClick(view: View) = submitRoomName()

    private fun onClearInputClick(view: View) {
        // Setting empty text fires the watcher with length 0, which disables the buttons and hides
        // this clear button.
        roomNameInput.setText("")
    }

    private fun onDeviceNameClick(view: View) = submitRoomName()

    private fun setupRoomSuggestions(suggestions: List<String>) {
        // Suggestions are set again on every render, so they follow the latest view state.
        roomNameInput.setFilterOptions(
            filterOptionsList = suggestions,
            viewResId = R.layout.auto_suggest_item
        )
        if (!roomNameWatcherAdded) roomNameInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // The raw length is used here, so "  " (length 2) enables the buttons, while
                // bindDevice and the done handler treat blank text as empty.
                sequence?.length?.let { updateActionButtons(it > 0) }
            }
        })
        roomNameWatcherAdded = true
    }

    private fun setRoomName(roomName: String) {
        roomNameInput.setText(roomName)
        roomNameInput.setSelection(roomNameInput.length())
    }
}
