/*
 * Polls a remote source forever, exposing get and getRemote as flows built on one shared repeat
 * loop.
 */
package com.galdenix.common.data.datasource

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import remotedatasource.RemoteDataSource

class ContinuousDataSource<DataModel>(
    private val remoteDataSource: RemoteDataSource<DataModel>
) {

    companion object {
        private const val SAMPLING_FREQUENCY = 5000L
    }

    fun get(): Flow<DataModel> = createFlow {
        remoteDataSource.get()
    }

    fun getRemote(): Flow<DataModel> = createFlow {
        remoteDataSource.getRemote()
    }

    // Runs the block again and again, emitting each result and waiting SAMPLING_FREQUENCY ms in between
    private inline fun createFlow(
        crossinline blockToExecute: suspend () -> DataModel
    ) = flow {
        // Stops only on cancellation or a thrown error; each collector runs its own loop.
        while (true) {
            emit(blockToExecute())
            // Waits after emit returns, so gaps exceed 5 s by block and collector time.
            delay(SAMPLING_FREQUENCY)
        }
    }
}
