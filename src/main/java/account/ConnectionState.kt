package account

import connection.ConnectionStateDomainModel

/** Whether the location's network is online. */
data class ConnectionState(val status: ConnectionStateDomainModel)
