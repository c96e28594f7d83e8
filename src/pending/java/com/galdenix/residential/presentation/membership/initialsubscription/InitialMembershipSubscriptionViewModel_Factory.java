/*
 * Builds InitialMembershipSubscriptionViewModel instances from eight a_2 sources. The sources are
 * stored at construction and left untouched until get(), which asks each one for a value and
 * forwards the eight results through newInstance to the view model constructor, parameter for
 * parameter. No instance is kept, so every get() call returns a fresh view model. create() and
 * newInstance are static entry points for building the factory and for building the view model
 * from ready values.
 */
package com.galdenix.residential.presentation.membership.initialsubscription;

import com.galdenix.common.domain.base.usecase.UseCaseExecutor;
import com.galdenix.inappbilling.usecase.AcknowledgePurchaseUseCase;
import com.galdenix.inappbilling.usecase.GetInAppPurchaseStatusUseCase;
import com.galdenix.inappbilling.usecase.ProgressRenewalFlowUseCase;
import com.galdenix.onboarding.domain.membershipsubscription.usecase.DeterminePostInitialSubscriptionStateUseCase;
import com.galdenix.residential.presentation.membership.initialsubscription.mapper.InitialMembershipSubscriptionDomainToPresentationMapper;

import dk1.a_2;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import logging.Logger2;

import mapper.DomainToPresentationExceptionMapper;

public final class InitialMembershipSubscriptionViewModel_Factory implements a_2<InitialMembershipSubscriptionViewModel> {
  private final a_2<GetInAppPurchaseStatusUseCase> getInAppPurchaseStatusUseCaseProvider;

  private final a_2<ProgressRenewalFlowUseCase> progressRenewalFlowUseCaseProvider;

  private final a_2<AcknowledgePurchaseUseCase> acknowledgePurchaseUseCaseProvider;

  /**
   * Source of the DeterminePostInitialSubscriptionStateUseCase; its value becomes the fourth
   * argument to the view model.
   */
  private final a_2<DeterminePostInitialSubscriptionStateUseCase> postInitialSubscriptionStateUseCaseProvider;

  private final a_2<InitialMembershipSubscriptionDomainToPresentationMapper> initialMembershipSubscriptionDomainToPresentationMapperProvider;

  /**
   * Yields a function from CoroutineScope to UseCaseExecutor, not an executor. It is handed to the view
   * model unapplied.
   */
  private final a_2<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider;

  /**
   * Supplies a Logger2, where the renewal view model factory instead receives an ErrorLogger.
   */
  private final a_2<Logger2> loggerProvider;

  private final a_2<DomainToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider;

  /**
   * Only assigns the eight sources; no source is called and none is null-checked, so a null one
   * fails with a NullPointerException at the first get().
   */
  public InitialMembershipSubscriptionViewModel_Factory(
      a_2<GetInAppPurchaseStatusUseCase> getInAppPurchaseStatusUseCaseProvider,
      a_2<ProgressRenewalFlowUseCase> progressRenewalFlowUseCaseProvider,
      a_2<AcknowledgePurchaseUseCase> acknowledgePurchaseUseCaseProvider,
      a_2<DeterminePostInitialSubscriptionStateUseCase> postInitialSubscriptionStateUseCaseProvider,
      a_2<InitialMembershipSubscriptionDomainToPresentationMapper> initialMembershipSubscriptionDomainToPresentationMapperProvider,
      a_2<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider,
      a_2<Logger2> loggerProvider,
      a_2<DomainToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider) {
    this.getInAppPurchaseStatusUseCaseProvider = getInAppPurchaseStatusUseCaseProvider;
    this.progressRenewalFlowUseCaseProvider = progressRenewalFlowUseCaseProvider;
    this.acknowledgePurchaseUseCaseProvider = acknowledgePurchaseUseCaseProvider;
    this.postInitialSubscriptionStateUseCaseProvider = postInitialSubscriptionStateUseCaseProvider;
    this.initialMembershipSubscriptionDomainToPresentationMapperProvider = initialMembershipSubscriptionDomainToPresentationMapperProvider;
    this.useCaseExecutorProvider = useCaseExecutorProvider;
    this.loggerProvider = loggerProvider;
    this.generalDomainToPresentationExceptionMapperProvider = generalDomainToPresentationExceptionMapperProvider;
  }

  /**
   * No caching happens here, so two calls give two distinct view models, each built from fresh
   * source calls.
   */
  @Override
  public InitialMembershipSubscriptionViewModel get() {
    // Arguments are evaluated left to right, so each source is queried once per call in field
    // order; an exception from any get() stops the remaining sources from being asked and leaves
    // no view model built.
    return newInstance(getInAppPurchaseStatusUseCaseProvider.get(), progressRenewalFlowUseCaseProvider.get(), acknowledgePurchaseUseCaseProvider.get(), postInitialSubscriptionStateUseCaseProvider.get(), initialMembershipSubscriptionDomainToPresentationMapperProvider.get(), useCaseExecutorProvider.get(), loggerProvider.get(), generalDomainToPresentationExceptionMapperProvider.get());
  }

  /**
   * Static counterpart of the constructor; each call returns a newly allocated factory, even for
   * identical sources.
   */
  public static InitialMembershipSubscriptionViewModel_Factory create(
      a_2<GetInAppPurchaseStatusUseCase> getInAppPurchaseStatusUseCaseProvider,
      a_2<ProgressRenewalFlowUseCase> progressRenewalFlowUseCaseProvider,
      a_2<AcknowledgePurchaseUseCase> acknowledgePurchaseUseCaseProvider,
      a_2<DeterminePostInitialSubscriptionStateUseCase> postInitialSubscriptionStateUseCaseProvider,
      a_2<InitialMembershipSubscriptionDomainToPresentationMapper> initialMembershipSubscriptionDomainToPresentationMapperProvider,
      a_2<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider,
      a_2<Logger2> loggerProvider,
      a_2<DomainToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider) {
    return new InitialMembershipSubscriptionViewModel_Factory(getInAppPurchaseStatusUseCaseProvider, progressRenewalFlowUseCaseProvider, acknowledgePurchaseUseCaseProvider, postInitialSubscriptionStateUseCaseProvider, initialMembershipSubscriptionDomainToPresentationMapperProvider, useCaseExecutorProvider, loggerProvider, generalDomainToPresentationExceptionMapperProvider);
  }

  /**
   * Creates the view model directly from resolved values, skipping the sources. get() delegates
   * here, so a new or reordered dependency requires matching edits to this signature, get(),
   * create(), the constructor and the fields.
   */
  public static InitialMembershipSubscriptionViewModel newInstance(
      GetInAppPurchaseStatusUseCase getInAppPurchaseStatusUseCase,
      ProgressRenewalFlowUseCase progressRenewalFlowUseCase,
      AcknowledgePurchaseUseCase acknowledgePurchaseUseCase,
      DeterminePostInitialSubscriptionStateUseCase postInitialSubscriptionStateUseCase,
      InitialMembershipSubscriptionDomainToPresentationMapper initialMembershipSubscriptionDomainToPresentationMapper,
      Function1<CoroutineScope, UseCaseExecutor> useCaseExecutor, Logger2 logger,
      DomainToPresentationExceptionMapper generalDomainToPresentationExceptionMapper) {
    // Arguments pass through in parameter order: the four use cases, then the
    // domain-to-presentation mapper, the executor function, the logger and the exception mapper.
    return new InitialMembershipSubscriptionViewModel(getInAppPurchaseStatusUseCase, progressRenewalFlowUseCase, acknowledgePurchaseUseCase, postInitialSubscriptionStateUseCase, initialMembershipSubscriptionDomainToPresentationMapper, useCaseExecutor, logger, generalDomainToPresentationExceptionMapper);
  }
}
