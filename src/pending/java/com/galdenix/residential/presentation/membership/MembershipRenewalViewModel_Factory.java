/*
 * Builds MembershipRenewalViewModel objects for code that wires dependencies through a_2 values,
 * which are read through get(). The constructor or create stores twelve a_2 values in final
 * fields. Each get() then reads every one of them and passes the twelve results through
 * newInstance into the view-model constructor. The factory holds no mutable state of its own, so
 * one instance can serve many get() calls. newInstance can also be called directly by code that
 * already holds the twelve dependencies, which skips the a_2 lookups entirely.
 */
package com.galdenix.residential.presentation.membership;

import com.galdenix.common.domain.base.usecase.UseCaseExecutor;
import com.galdenix.inappbilling.usecase.AcknowledgePurchaseUseCase;
import com.galdenix.inappbilling.usecase.GetInAppPurchaseStatusUseCase;
import com.galdenix.inappbilling.usecase.GetSubscriptionSkuDetailsUseCase;
import com.galdenix.inappbilling.usecase.ProgressRenewalFlowUseCase;
import com.galdenix.residential.presentation.membership.mapper.MembershipStatusDomainToPresentationMapper;
import com.galdenix.residential.presentation.membership.mapper.SkuDetailsToMembershipInAppSubscriptionPriceMapper;
import com.galdenix.wifi.domain.subscription.usecase.GetMembershipRenewalStateUseCase;
import com.galdenix.wifi.domain.subscription.usecase.GetMembershipStatusUseCase;
import com.galdenix.wifi.domain.subscription.usecase.GetSubscriptionRatePlanIdUseCase;

import dk1.a_2;

import exceptionmapper.DomainToPresentationExceptionMapper;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import logging.ErrorLogger;

/**
 * Builds a MembershipRenewalViewModel from twelve providers; every get() call yields a new view
 * model with dependencies fetched at that moment.
 */
public final class MembershipRenewalViewModel_Factory implements a_2 {
  /**
   * The fields are declared in the same order as the parameters of the constructor, create, get()
   * and newInstance, so position N in each list refers to the same dependency.
   */
  private final a_2<GetMembershipStatusUseCase> getMembershipStatusUseCaseProvider;

  /**
   * The field name says membership state, but the type is GetMembershipRenewalStateUseCase, and it
   * fills the second constructor slot.
   */
  private final a_2<GetMembershipRenewalStateUseCase> getMembershipStateUseCaseProvider;

  /**
   * Read third in get(), directly after the renewal-state use case, which fills the second slot.
   */
  private final a_2<GetSubscriptionRatePlanIdUseCase> getSubscriptionRatePlanIdUseCaseProvider;

  /**
   * Read fourth in get(); its SKU details use case is the fourth argument to newInstance.
   */
  private final a_2<GetSubscriptionSkuDetailsUseCase> getSubscriptionSkuDetailsUseCaseProvider;

  private final a_2<GetInAppPurchaseStatusUseCase> getInAppPurchaseStatusUseCaseProvider;

  /**
   * Sixth slot. Like every other field here it is read again on each get(), so the a_2 decides
   * whether successive view models share one instance.
   */
  private final a_2<ProgressRenewalFlowUseCase> progressRenewalFlowUseCaseProvider;

  /**
   * Seventh slot, holding the first of the two mappers; both mappers come before the acknowledge
   * use case in every parameter list.
   */
  private final a_2<SkuDetailsToMembershipInAppSubscriptionPriceMapper> skuDetailsToMembershipInAppSubscriptionPriceMapperProvider;

  private final a_2<MembershipStatusDomainToPresentationMapper> membershipStatusDomainToPresentationMapperProvider;

  /**
   * Ninth slot, the last of the screen-specific dependencies before the three general ones that
   * follow.
   */
  private final a_2<AcknowledgePurchaseUseCase> acknowledgePurchaseUseCaseProvider;

  /**
   * This a_2 supplies a function from CoroutineScope to UseCaseExecutor rather than an executor.
   * get() hands the function over without calling it, so the view model can create an executor for
   * whatever scope it supplies.
   */
  private final a_2<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider;

  /**
   * The last three dependencies are the executor function, ErrorLogger and
   * DomainToPresentationExceptionMapper. They appear in the same trailing order as in
   * MembershipPurchaseInfoSheetViewModel_Factory.
   */
  private final a_2<ErrorLogger> errorLoggerProvider;

  private final a_2<DomainToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider;

  /**
   * Only stores the providers; none is called here, so building the factory resolves no
   * dependency.
   */
  public MembershipRenewalViewModel_Factory(
      a_2<GetMembershipStatusUseCase> getMembershipStatusUseCaseProvider,
      a_2<GetMembershipRenewalStateUseCase> getMembershipStateUseCaseProvider,
      a_2<GetSubscriptionRatePlanIdUseCase> getSubscriptionRatePlanIdUseCaseProvider,
      a_2<GetSubscriptionSkuDetailsUseCase> getSubscriptionSkuDetailsUseCaseProvider,
      a_2<GetInAppPurchaseStatusUseCase> getInAppPurchaseStatusUseCaseProvider,
      a_2<ProgressRenewalFlowUseCase> progressRenewalFlowUseCaseProvider,
      a_2<SkuDetailsToMembershipInAppSubscriptionPriceMapper> skuDetailsToMembershipInAppSubscriptionPriceMapperProvider,
      a_2<MembershipStatusDomainToPresentationMapper> membershipStatusDomainToPresentationMapperProvider,
      a_2<AcknowledgePurchaseUseCase> acknowledgePurchaseUseCaseProvider,
      a_2<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider,
      a_2<ErrorLogger> errorLoggerProvider,
      a_2<DomainToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider) {
    // These are plain assignments with no null check. A null a_2 is accepted at construction and
    // only fails, with a NullPointerException, when get() calls get() on it.
    this.getMembershipStatusUseCaseProvider = getMembershipStatusUseCaseProvider;
    this.getMembershipStateUseCaseProvider = getMembershipStateUseCaseProvider;
    this.getSubscriptionRatePlanIdUseCaseProvider = getSubscriptionRatePlanIdUseCaseProvider;
    this.getSubscriptionSkuDetailsUseCaseProvider = getSubscriptionSkuDetailsUseCaseProvider;
    this.getInAppPurchaseStatusUseCaseProvider = getInAppPurchaseStatusUseCaseProvider;
    this.progressRenewalFlowUseCaseProvider = progressRenewalFlowUseCaseProvider;
    this.skuDetailsToMembershipInAppSubscriptionPriceMapperProvider = skuDetailsToMembershipInAppSubscriptionPriceMapperProvider;
    this.membershipStatusDomainToPresentationMapperProvider = membershipStatusDomainToPresentationMapperProvider;
    this.acknowledgePurchaseUseCaseProvider = acknowledgePurchaseUseCaseProvider;
    this.useCaseExecutorProvider = useCaseExecutorProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.generalDomainToPresentationExceptionMapperProvider = generalDomainToPresentationExceptionMapperProvider;
  }

  /**
   * The class implements a_2 without a type argument, so the inherited get() returns Object.
   * Declaring MembershipRenewalViewModel as the return type narrows it, so callers holding this
   * class need no cast.
   */
  @Override
  public MembershipRenewalViewModel get() {
    // Java evaluates arguments left to right, so the providers run in this order, and any side
    // effects of creating dependencies happen in that sequence.
    return newInstance(getMembershipStatusUseCaseProvider.get(), getMembershipStateUseCaseProvider.get(), getSubscriptionRatePlanIdUseCaseProvider.get(), getSubscriptionSkuDetailsUseCaseProvider.get(), getInAppPurchaseStatusUseCaseProvider.get(), progressRenewalFlowUseCaseProvider.get(), skuDetailsToMembershipInAppSubscriptionPriceMapperProvider.get(), membershipStatusDomainToPresentationMapperProvider.get(), acknowledgePurchaseUseCaseProvider.get(), useCaseExecutorProvider.get(), errorLoggerProvider.get(), generalDomainToPresentationExceptionMapperProvider.get());
  }

  /**
   * Same as calling the constructor with these twelve providers.
   */
  public static MembershipRenewalViewModel_Factory create(
      a_2<GetMembershipStatusUseCase> getMembershipStatusUseCaseProvider,
      a_2<GetMembershipRenewalStateUseCase> getMembershipStateUseCaseProvider,
      a_2<GetSubscriptionRatePlanIdUseCase> getSubscriptionRatePlanIdUseCaseProvider,
      a_2<GetSubscriptionSkuDetailsUseCase> getSubscriptionSkuDetailsUseCaseProvider,
      a_2<GetInAppPurchaseStatusUseCase> getInAppPurchaseStatusUseCaseProvider,
      a_2<ProgressRenewalFlowUseCase> progressRenewalFlowUseCaseProvider,
      a_2<SkuDetailsToMembershipInAppSubscriptionPriceMapper> skuDetailsToMembershipInAppSubscriptionPriceMapperProvider,
      a_2<MembershipStatusDomainToPresentationMapper> membershipStatusDomainToPresentationMapperProvider,
      a_2<AcknowledgePurchaseUseCase> acknowledgePurchaseUseCaseProvider,
      a_2<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider,
      a_2<ErrorLogger> errorLoggerProvider,
      a_2<DomainToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider) {
    // The twelve values are passed straight through in declaration order. Each parameter is an a_2
    // with a different type argument, so swapping two of them in this call fails to compile.
    return new MembershipRenewalViewModel_Factory(getMembershipStatusUseCaseProvider, getMembershipStateUseCaseProvider, getSubscriptionRatePlanIdUseCaseProvider, getSubscriptionSkuDetailsUseCaseProvider, getInAppPurchaseStatusUseCaseProvider, progressRenewalFlowUseCaseProvider, skuDetailsToMembershipInAppSubscriptionPriceMapperProvider, membershipStatusDomainToPresentationMapperProvider, acknowledgePurchaseUseCaseProvider, useCaseExecutorProvider, errorLoggerProvider, generalDomainToPresentationExceptionMapperProvider);
  }

  /**
   * All twelve parameter types differ, so passing arguments in the wrong order fails to compile
   * instead of swapping dependencies.
   */
  public static MembershipRenewalViewModel newInstance(
      GetMembershipStatusUseCase getMembershipStatusUseCase,
      GetMembershipRenewalStateUseCase getMembershipStateUseCase,
      GetSubscriptionRatePlanIdUseCase getSubscriptionRatePlanIdUseCase,
      GetSubscriptionSkuDetailsUseCase getSubscriptionSkuDetailsUseCase,
      GetInAppPurchaseStatusUseCase getInAppPurchaseStatusUseCase,
      ProgressRenewalFlowUseCase progressRenewalFlowUseCase,
      SkuDetailsToMembershipInAppSubscriptionPriceMapper skuDetailsToMembershipInAppSubscriptionPriceMapper,
      MembershipStatusDomainToPresentationMapper membershipStatusDomainToPresentationMapper,
      AcknowledgePurchaseUseCase acknowledgePurchaseUseCase,
      Function1<CoroutineScope, UseCaseExecutor> useCaseExecutor, ErrorLogger errorLogger,
      DomainToPresentationExceptionMapper generalDomainToPresentationExceptionMapper) {
    // Each argument goes to the constructor slot with the same index. For example,
    // acknowledgePurchaseUseCase is ninth here, just as its a_2 is ninth in get(). newInstance
    // itself checks no argument for null before construction.
    return new MembershipRenewalViewModel(getMembershipStatusUseCase, getMembershipStateUseCase, getSubscriptionRatePlanIdUseCase, getSubscriptionSkuDetailsUseCase, getInAppPurchaseStatusUseCase, progressRenewalFlowUseCase, skuDetailsToMembershipInAppSubscriptionPriceMapper, membershipStatusDomainToPresentationMapper, acknowledgePurchaseUseCase, useCaseExecutor, errorLogger, generalDomainToPresentationExceptionMapper);
  }
}
