package oj0

import com.zenlafen.plume.domain.entity.person.PersonUiModel

/**
 * The more-settings screen: the people of the location and whose home/away changes are notified,
 * the random-MAC notification, and whether basic mode locks the settings.
 */
data class MoreSettingsViewState(
    val isLoading: Boolean = true,
    val peopleAtHomeVisible: Boolean = false,
    val hasPeople: Boolean = false,
    val people: List<PersonUiModel> = emptyList(),
    val isBasicMode: Boolean = false,
    val showRandomMac: Boolean = false,
    val randomMacChecked: Boolean = false,
)
