package remotedatasource

/**
 * A source of one model kept by the cloud: [get] may answer what it already holds,
 * [getRemote] always asks the cloud.
 */
interface RemoteDataSource<DataModel> {
    suspend fun get(): DataModel

    suspend fun getRemote(): DataModel
}
