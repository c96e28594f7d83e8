package devicetypecatalog

/**
 * Where the device-typing catalog's lists are kept on the phone: `<basePath>/deviceTypeCatalog/<name>.json`,
 * the path the waiting `app.devicetype.catalog.DeviceTypeCatalogRepository` gives them (that one also
 * listens to the cloud's catalog, whose source is in no file).
 */
class DeviceTypeCatalogRepository(private val basePath: String) {

    fun resolvePath(fileName: String): String = "$basePath/deviceTypeCatalog/$fileName.json"
}
