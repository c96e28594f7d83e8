/*
 * Builds the person menu as a column of three tappable rows and publishes each tap as an Action on
 * a subject that the screen subscribes to; the sheet neither acts on the taps nor dismisses
 * itself.
 */
package com.zenlafen.plume.presentation.person

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlafen.plume.iguana.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import persondetails.SheetRows

/** The person screen's menu: edit the profile, edit the assigned devices, remove the person. */
class PersonDetailsBottomSheet : BottomSheetDialogFragment() {

    @Suppress("EnumEntryName")
    enum class Action { renamePerson, assignDevice, removePerson }

    /**
     * A PublishSubject, so taps made before the screen subscribes are not replayed to it.
     */
    private val actions = PublishSubject.create<Action>()

    /** The rows tapped; the screen closes the sheet itself. */
    fun observeActions(): Observable<Action> = actions

    /**
     * The rows are rebuilt each time the view is created, and each row pushes its own Action, in
     * the menu's order.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SheetRows.column(requireContext()).apply {
            addView(SheetRows.row(context, getString(R.string.person_menu_edit_profile)) { actions.onNext(Action.renamePerson) })
            addView(SheetRows.row(context, getString(R.string.person_menu_edit_devices)) { actions.onNext(Action.assignDevice) })
            addView(SheetRows.row(context, getString(R.string.person_menu_remove)) { actions.onNext(Action.removePerson) })
        }

    companion object {
        fun newInstance() = PersonDetailsBottomSheet()
    }
}
