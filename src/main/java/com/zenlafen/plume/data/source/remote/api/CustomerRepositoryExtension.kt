/*
 * Extensions that turn CustomerRepository calls into streams of ApiResult. claimNode sends a node
 * claim for the stored user and location and retries failures that are not ApiException.
 * getHomeFacadeResult wraps getHomeFacade. Both end in retrofitResponseToResult, which wraps
 * values as successes and known errors as failures.
 */
package com.zenlafen.plume.data.source.remote.api

import com.zenlafen.plume.domain.entity.homefacade.HomeFacade
import com.zenlafen.plume.domain.entity.node.ClaimNodesResponse
import com.zenlafen.plume.domain.entity.node.NodeClaimRequest
import io.reactivex.Observable
import result.ApiResult
import result.asFailureResult
import result.asSuccessResult
import java.util.concurrent.TimeUnit

fun CustomerRepository.claimNode(request: NodeClaimRequest): Observable<ApiResult<ClaimNodesResponse>> {
    val retry = customerApi.claimNode(appPrefs.userId, appPrefs.locationId, request)
    val useServiceErrorCode = retry.toObservable()
        .retryWhen {
            // API errors are passed on; any other failure is retried after five seconds
            it.flatMap { throwable ->
                if (throwable is ApiException) {
                    Observable.error<Long>(throwable)
                } else {
                    // There is no limit on attempts, so a failure that persists is retried every
                    // five seconds.
                    Observable.timer(5L, TimeUnit.SECONDS)
                }
            }

        }
    return useServiceErrorCode.retrofitResponseToResult()
}

fun CustomerRepository.getHomeFacadeResult(filters: Array<String>): Observable<ApiResult<HomeFacade>> {
    val homeFacadeObservable = getHomeFacade(*filters)
    return homeFacadeObservable.retrofitResponseToResult()
}

fun <T> Observable<T>.retrofitResponseToResult(): Observable<ApiResult<T>> {
    return this.map<ApiResult<T>> {
        it.asSuccessResult()
    }.onErrorReturn {
        // Errors of any other type are rethrown and reach the subscriber's error path.
        when (it) {
            is ConnectionException,
            is ApiException -> it.asFailureResult()
            else -> throw it
        }
    }
}
