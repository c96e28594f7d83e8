/*
 * Builds SubscriptionDetailsErrorViewModel instances from four a_2 sources: the constructor or
 * create() stores them, and each get() queries all four and passes the results through newInstance
 * to the view model constructor in order. Without caching, every get() yields a new view model.
 */
package com.galdenix.residential.presentation.membership.initialsubscription;

import com.galdenix.common.domain.base.usecase.UseCaseExecutor;
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase;

import dk1.a_2;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import logging.Logger2;

import mapper.DomainToPresentationExceptionMapper;

public final class SubscriptionDetailsErrorViewModel_Factory implements a_2<SubscriptionDetailsErrorViewModel> {
  private final a_2<GetSupportInformationUseCase> getSupportInformationUseCaseProvider;

  /**
   * Yields a function from CoroutineScope to UseCaseExecutor, passed along unapplied.
   */
  private final a_2<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider;

  /**
   * Logger2 source, queried once per get().
   */
  private final a_2<Logger2> loggerProvider;

  private final a_2<DomainToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider;

  /**
   * Stores the four sources without calling or null-checking them; a null source fails only when
   * get() runs.
   */
  public SubscriptionDetailsErrorViewModel_Factory(
      a_2<GetSupportInformationUseCase> getSupportInformationUseCaseProvider,
      a_2<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider,
      a_2<Logger2> loggerProvider,
      a_2<DomainToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider) {
    this.getSupportInformationUseCaseProvider = getSupportInformationUseCaseProvider;
    this.useCaseExecutorProvider = useCaseExecutorProvider;
    this.loggerProvider = loggerProvider;
    this.generalDomainToPresentationExceptionMapperProvider = generalDomainToPresentationExceptionMapperProvider;
  }

  @Override
  public SubscriptionDetailsErrorViewModel get() {
    // Sources are queried left to right, once each; if one throws, the rest are skipped and
    // nothing is built.
    return newInstance(getSupportInformationUseCaseProvider.get(), useCaseExecutorProvider.get(), loggerProvider.get(), generalDomainToPresentationExceptionMapperProvider.get());
  }

  /**
   * Each call allocates a new factory around the given sources.
   */
  public static SubscriptionDetailsErrorViewModel_Factory create(
      a_2<GetSupportInformationUseCase> getSupportInformationUseCaseProvider,
      a_2<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider,
      a_2<Logger2> loggerProvider,
      a_2<DomainToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider) {
    return new SubscriptionDetailsErrorViewModel_Factory(getSupportInformationUseCaseProvider, useCaseExecutorProvider, loggerProvider, generalDomainToPresentationExceptionMapperProvider);
  }

  /**
   * Builds the view model from ready values without any source; get() shares this path, so
   * signature changes must be mirrored in get(), create() and the constructor.
   */
  public static SubscriptionDetailsErrorViewModel newInstance(
      GetSupportInformationUseCase getSupportInformationUseCase,
      Function1<CoroutineScope, UseCaseExecutor> useCaseExecutor, Logger2 logger,
      DomainToPresentationExceptionMapper generalDomainToPresentationExceptionMapper) {
    return new SubscriptionDetailsErrorViewModel(getSupportInformationUseCase, useCaseExecutor, logger, generalDomainToPresentationExceptionMapper);
  }
}
