/*
 * Builds RenewMembershipViewModel instances from six a_2 sources. The constructor or create() only
 * stores the sources. Each get() then asks every source for a value and passes the six results to
 * newInstance, which hands them to the view model constructor in the same order. Nothing is
 * cached, so each get() returns a new view model, and whether its dependencies are shared across
 * view models rests only on what each source returns.
 */
package com.galdenix.residential.presentation.membership;

import com.galdenix.common.domain.base.usecase.UseCaseExecutor;
import com.galdenix.residential.domain.subscription.usecase.GetSubscriptionLearnMoreUrlsUseCase;
import com.galdenix.residential.presentation.membership.mapper.SubscriptionLearnMoreUrlsDomainToPresentationMapper;
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase;

import dk1.a_2;

import errorlogging.ErrorLogger;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import mapper.DomainToPresentationExceptionMapper;

public final class RenewMembershipViewModel_Factory implements a_2<RenewMembershipViewModel> {
  /**
   * Like the other sources, this one is read anew on every get() call and is never kept as a
   * resolved value.
   */
  private final a_2<GetSubscriptionLearnMoreUrlsUseCase> getSubscriptionLearnMoreUrlsUseCaseProvider;

  private final a_2<GetSupportInformationUseCase> getSupportInformationUseCaseProvider;

  private final a_2<SubscriptionLearnMoreUrlsDomainToPresentationMapper> subscriptionLearnMoreUrlsDomainToPresentationMapperProvider;

  /**
   * This source yields a function from CoroutineScope to UseCaseExecutor rather than an executor. The
   * function is passed on unapplied.
   */
  private final a_2<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider;

  private final a_2<ErrorLogger> errorLoggerProvider;

  private final a_2<DomainToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider;

  /**
   * Stores the sources without calling any of them and without null checks, so a null source shows
   * up as a NullPointerException on the first get() rather than here.
   */
  public RenewMembershipViewModel_Factory(
      a_2<GetSubscriptionLearnMoreUrlsUseCase> getSubscriptionLearnMoreUrlsUseCaseProvider,
      a_2<GetSupportInformationUseCase> getSupportInformationUseCaseProvider,
      a_2<SubscriptionLearnMoreUrlsDomainToPresentationMapper> subscriptionLearnMoreUrlsDomainToPresentationMapperProvider,
      a_2<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider,
      a_2<ErrorLogger> errorLoggerProvider,
      a_2<DomainToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider) {
    this.getSubscriptionLearnMoreUrlsUseCaseProvider = getSubscriptionLearnMoreUrlsUseCaseProvider;
    this.getSupportInformationUseCaseProvider = getSupportInformationUseCaseProvider;
    this.subscriptionLearnMoreUrlsDomainToPresentationMapperProvider = subscriptionLearnMoreUrlsDomainToPresentationMapperProvider;
    this.useCaseExecutorProvider = useCaseExecutorProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.generalDomainToPresentationExceptionMapperProvider = generalDomainToPresentationExceptionMapperProvider;
  }

  @Override
  public RenewMembershipViewModel get() {
    // Java evaluates these arguments left to right, so the sources are queried in field order, one
    // call each; if one get() throws, the later sources are not queried and no view model is
    // created.
    return newInstance(getSubscriptionLearnMoreUrlsUseCaseProvider.get(), getSupportInformationUseCaseProvider.get(), subscriptionLearnMoreUrlsDomainToPresentationMapperProvider.get(), useCaseExecutorProvider.get(), errorLoggerProvider.get(), generalDomainToPresentationExceptionMapperProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the same six sources in the same order; each
   * call allocates a new, separate factory.
   */
  public static RenewMembershipViewModel_Factory create(
      a_2<GetSubscriptionLearnMoreUrlsUseCase> getSubscriptionLearnMoreUrlsUseCaseProvider,
      a_2<GetSupportInformationUseCase> getSupportInformationUseCaseProvider,
      a_2<SubscriptionLearnMoreUrlsDomainToPresentationMapper> subscriptionLearnMoreUrlsDomainToPresentationMapperProvider,
      a_2<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider,
      a_2<ErrorLogger> errorLoggerProvider,
      a_2<DomainToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider) {
    return new RenewMembershipViewModel_Factory(getSubscriptionLearnMoreUrlsUseCaseProvider, getSupportInformationUseCaseProvider, subscriptionLearnMoreUrlsDomainToPresentationMapperProvider, useCaseExecutorProvider, errorLoggerProvider, generalDomainToPresentationExceptionMapperProvider);
  }

  /**
   * Builds the view model from values already obtained, bypassing the sources entirely. Because
   * get() funnels through here, adding or reordering a dependency means changing this method,
   * get(), create(), the constructor and the fields together.
   */
  public static RenewMembershipViewModel newInstance(
      GetSubscriptionLearnMoreUrlsUseCase getSubscriptionLearnMoreUrlsUseCase,
      GetSupportInformationUseCase getSupportInformationUseCase,
      SubscriptionLearnMoreUrlsDomainToPresentationMapper subscriptionLearnMoreUrlsDomainToPresentationMapper,
      Function1<CoroutineScope, UseCaseExecutor> useCaseExecutor, ErrorLogger errorLogger,
      DomainToPresentationExceptionMapper generalDomainToPresentationExceptionMapper) {
    return new RenewMembershipViewModel(getSubscriptionLearnMoreUrlsUseCase, getSupportInformationUseCase, subscriptionLearnMoreUrlsDomainToPresentationMapper, useCaseExecutor, errorLogger, generalDomainToPresentationExceptionMapper);
  }
}
