/*
 * Wraps the connection input's single value, unchanged, in a ConnectionModel, with no checks or
 * conversion.
 */
package mapping.domain

import basemapping.InternetServicePresentationMapper
import connection.ConnectionInput
import domainmodel.ConnectionModel

class ConnectionInputMapper :
    InternetServicePresentationMapper<ConnectionInput, ConnectionModel>() {
    override fun map(input: ConnectionInput): ConnectionModel {
        return ConnectionModel(
            value = input.value
        )
    }
}
