/*
 * Builds local catalog file paths from the local data source's base path, and turns a snapshot
 * listener on the remote source's query on or off. The listener registration lives on the remote
 * data source, so this repository keeps no state of its own.
 */
package app.devicetype.catalog

import localsource.DeviceTypeCatalogLocalDataSource
import remotesource.DeviceTypeCatalogRemoteDataSource
import remotesource.DeviceTypeCatalogSnapshotListener
import repository.DeviceTypeRepository

class DeviceTypeCatalogRepository(
    private val deviceTypeCatalogLocalDataSource: DeviceTypeCatalogLocalDataSource,
    private val deviceTypeCatalogRemoteDataSource: DeviceTypeCatalogRemoteDataSource
) : DeviceTypeRepository {

    /**
     * Recomputed on every read. For example, base path "/data" and category "phones" give
     * "/data/deviceTypeCatalog/phones.json".
     */
    private val catalogPath: String
        get() = deviceTypeCatalogLocalDataSource.basePath + "/deviceTypeCatalog/"

    override fun getCatalogPath(catalogCategory: String): String = "$catalogPath$catalogCategory.json"

    override fun setListening(listening: Boolean) {
        if (listening) {
            // Removing any earlier registration first means repeated calls to setListening(true)
            // leave just one listener attached.
            deviceTypeCatalogRemoteDataSource.listenerRegistration?.remove()
            deviceTypeCatalogRemoteDataSource.listenerRegistration =
                deviceTypeCatalogRemoteDataSource.query.addSnapshotListener(
                    DeviceTypeCatalogSnapshotListener(deviceTypeCatalogRemoteDataSource)
                )
        } else {
            // If nothing was ever registered, the `?.` call does nothing.
            deviceTypeCatalogRemoteDataSource.listenerRegistration?.remove()
        }
    }
}
