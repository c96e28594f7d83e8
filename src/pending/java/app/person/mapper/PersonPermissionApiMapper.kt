/*
 * Wraps PersonPermissionData in a PersonPermissionApiModel for the API, carrying the person's id,
 * name and email across unchanged.
 */
package app.person.mapper

import com.galdenix.wifi.data.person.model.PermissionApiModel
import com.galdenix.wifi.data.person.model.PersonPermissionApiModel
import persondata.PersonPermissionData

internal class PersonPermissionApiMapper : io.reactivex.DataToApiMapper<PersonPermissionData, PersonPermissionApiModel>() {
    override fun mapInternal(input: PersonPermissionData): PersonPermissionApiModel {
        val id = input.personId
        val name = input.personName
        // The permission type is always OWNER, and nothing in the input can select another type.
        val type = PermissionApiModel.Type.OWNER
        val permission = PermissionApiModel(type)
        val email = input.personEmail
        return PersonPermissionApiModel(id, name, permission, email)
    }
}
