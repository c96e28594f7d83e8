/*
 * Factory that builds the membership purchase info sheet view model from four providers: a
 * support-information use case, a function from a coroutine scope to a use case executor, an error
 * logger and an exception mapper. The constructor only stores the providers. Each get() call asks
 * every provider for a value and passes the values to newInstance in constructor order, so a new
 * view model is built per call. create is a static alias for the constructor, and newInstance
 * builds the view model directly from ready values.
 */
package com.galdenix.residential.presentation.membership;

import com.galdenix.common.domain.base.usecase.UseCaseExecutor;
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase;

import dk1.a_2;

import exceptionmapper.DomainToPresentationExceptionMapper;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import logging.ErrorLogger;

public final class MembershipPurchaseInfoSheetViewModel_Factory implements a_2 {
  private final a_2<GetSupportInformationUseCase> getSupportInformationUseCaseProvider;

  /**
   * This provider yields a function from a coroutine scope to an executor, and that function
   * itself is passed on, not an executor.
   */
  private final a_2<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider;

  private final a_2<ErrorLogger> errorLoggerProvider;

  private final a_2<DomainToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider;

  public MembershipPurchaseInfoSheetViewModel_Factory(
      a_2<GetSupportInformationUseCase> getSupportInformationUseCaseProvider,
      a_2<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider,
      a_2<ErrorLogger> errorLoggerProvider,
      a_2<DomainToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider) {
    this.getSupportInformationUseCaseProvider = getSupportInformationUseCaseProvider;
    this.useCaseExecutorProvider = useCaseExecutorProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.generalDomainToPresentationExceptionMapperProvider = generalDomainToPresentationExceptionMapperProvider;
  }

  @Override
  public MembershipPurchaseInfoSheetViewModel get() {
    // Each call reads all four providers afresh, so whether a dependency is shared is decided by
    // its provider, not here.
    return newInstance(getSupportInformationUseCaseProvider.get(), useCaseExecutorProvider.get(), errorLoggerProvider.get(), generalDomainToPresentationExceptionMapperProvider.get());
  }

  public static MembershipPurchaseInfoSheetViewModel_Factory create(
      a_2<GetSupportInformationUseCase> getSupportInformationUseCaseProvider,
      a_2<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider,
      a_2<ErrorLogger> errorLoggerProvider,
      a_2<DomainToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider) {
    // Returns a new factory on every call; no instance is cached.
    return new MembershipPurchaseInfoSheetViewModel_Factory(getSupportInformationUseCaseProvider, useCaseExecutorProvider, errorLoggerProvider, generalDomainToPresentationExceptionMapperProvider);
  }

  public static MembershipPurchaseInfoSheetViewModel newInstance(
      GetSupportInformationUseCase getSupportInformationUseCase,
      Function1<CoroutineScope, UseCaseExecutor> useCaseExecutor, ErrorLogger errorLogger,
      DomainToPresentationExceptionMapper generalDomainToPresentationExceptionMapper) {
    return new MembershipPurchaseInfoSheetViewModel(getSupportInformationUseCase, useCaseExecutor, errorLogger, generalDomainToPresentationExceptionMapper);
  }
}
