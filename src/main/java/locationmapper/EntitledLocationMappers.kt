/*
 * Copies a location's id and name, unchanged, between the select-location view model's model and
 * the sheet's row model, with one mapper per direction.
 */
package locationmapper

import locationmodel.EntitledLocationPresentationModel
import locationmodel.EntitledLocationUiModel

class EntitledLocationPresentationToUiMapper {
    fun map(input: EntitledLocationPresentationModel) = EntitledLocationUiModel(id = input.id, name = input.name)
}

class EntitledLocationUiToPresentationMapper {
    fun map(input: EntitledLocationUiModel) = EntitledLocationPresentationModel(id = input.id, name = input.name)
}
