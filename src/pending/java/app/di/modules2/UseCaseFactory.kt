/*
 * Builds two use cases and three mappers. Both use cases pair a repository with a
 * CoroutineContextProvider and are returned behind their interfaces, which keeps the Impl classes
 * out of callers' types. Two methods take no input and construct a new default instance on each
 * call. No instance is kept between calls.
 */
package app.di.modules2

import app.location.LocationMigrationMapper
import app.mapper.NodeDetailsToNodesSummaryNodeDataToDomainMapper
import app.mapper.NodeModelToNodeSummaryNodeTypeMapper
import com.galdenix.wifi.domain.person.usecase.GetProfilePicturesUseCase
import com.galdenix.wifi.domain.person.usecase.GetProfilePicturesUseCaseImpl
import com.galdenix.wifi.domain.subscription.usecase.GetIsSubscriptionEnabledUseCase
import com.galdenix.wifi.domain.subscription.usecase.GetIsSubscriptionEnabledUseCaseImpl
import connection.ConnectionHealthDataModelToDomainMapper
import coroutine.CoroutineContextProvider
import di.Provider
import picture.ProfilePictureRepository
import subscription.SubscriptionRepository
import wifi.motion.errors.ResultMapper

object UseCaseFactory : Provider {

    fun createSubscriptionEnabledUseCase(
        subscriptionRepository: SubscriptionRepository,
        coroutineContextProvider: CoroutineContextProvider,
    ): GetIsSubscriptionEnabledUseCase {
        // Named arguments keep the repository and the context provider bound correctly whatever
        // the constructor's parameter order.
        return GetIsSubscriptionEnabledUseCaseImpl(
            subscriptionRepository = subscriptionRepository,
            coroutineContextProvider = coroutineContextProvider,
        )
    }

    fun createProfilePicturesUseCase(
        profilePictureRepository: ProfilePictureRepository,
        coroutineContextProvider: CoroutineContextProvider,
    ): GetProfilePicturesUseCase {
        // Built the same way as the subscription use case: one repository plus the shared
        // coroutine context provider.
        return GetProfilePicturesUseCaseImpl(
            profilePictureRepository = profilePictureRepository,
            coroutineContextProvider = coroutineContextProvider,
        )
    }

    /**
     * Takes no arguments and returns a fresh LocationMigrationMapper per call, not a shared one.
     */
    fun createDefaultMapper(): LocationMigrationMapper {
        return LocationMigrationMapper()
    }

    fun createNodeSummaryNodeDataMapper(
        nodeModelToNodeSummaryNodeTypeMapper: NodeModelToNodeSummaryNodeTypeMapper,
        connectionHealthDataModelToDomainMapper: ConnectionHealthDataModelToDomainMapper,
    ): NodeDetailsToNodesSummaryNodeDataToDomainMapper {
        // Combines the node-type mapper and the connection-health mapper into the node-data mapper
        // used when building node summaries.
        return NodeDetailsToNodesSummaryNodeDataToDomainMapper(
            nodeModelToNodeSummaryNodeTypeMapper = nodeModelToNodeSummaryNodeTypeMapper,
            connectionHealthDataModelToDomainMapper = connectionHealthDataModelToDomainMapper
        )
    }

    /**
     * Returns a new ResultMapper on every call.
     */
    fun createDefaultProvider(): ResultMapper {
        return ResultMapper()
    }
}
