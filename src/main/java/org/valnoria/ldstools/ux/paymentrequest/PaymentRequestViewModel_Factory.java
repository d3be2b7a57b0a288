/*
 * Builds PaymentRequestViewModel instances for Dagger by keeping one Provider for each of its
 * eight constructor dependencies. create wraps the providers in a new factory. get resolves every
 * provider and passes the values to newInstance, which calls the view model's constructor. The
 * factory keeps no other state, so the providers decide whether a dependency is shared or fresh.
 * Each get call produces a new view model.
 */
package org.valnoria.ldstools.ux.paymentrequest;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.core.common.FileUtil2;
import org.valnoria.ldstools.domain.finance.expense.GetPaymentRequestButtonsUseCase;
import org.valnoria.ldstools.domain.finance.expense.GetPaymentRequestCategoryChargesFlowUseCase;
import org.valnoria.ldstools.domain.finance.expense.GetPaymentRequestPayeeUseCase;
import org.valnoria.ldstools.model.repository.finance.PaymentRequestRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentRequestViewModel_Factory implements Factory<PaymentRequestViewModel> {
  // Providers are kept unresolved until get runs. The field order matches the constructor's
  // parameter order, so the three use-case providers come first and the SavedStateHandle provider
  // comes last.
  private final Provider<GetPaymentRequestPayeeUseCase> getPayeeUseCaseProvider;

  private final Provider<GetPaymentRequestButtonsUseCase> getButtonsUseCaseProvider;

  private final Provider<GetPaymentRequestCategoryChargesFlowUseCase> getPaymentRequestCategoryChargesFlowUseCaseProvider;

  private final Provider<PaymentRequestRepository> paymentRequestRepositoryProvider;

  private final Provider<Application> applicationProvider;

  // This holds a FileUtil2 provider even though it is named fileUtil. The name has to match the
  // constructor parameter it feeds, not the type.
  private final Provider<FileUtil2> fileUtilProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // This only stores references and asks no provider for a value, so a provider that cannot supply
  // its value fails later, inside get.
  public PaymentRequestViewModel_Factory(
      Provider<GetPaymentRequestPayeeUseCase> getPayeeUseCaseProvider,
      Provider<GetPaymentRequestButtonsUseCase> getButtonsUseCaseProvider,
      Provider<GetPaymentRequestCategoryChargesFlowUseCase> getPaymentRequestCategoryChargesFlowUseCaseProvider,
      Provider<PaymentRequestRepository> paymentRequestRepositoryProvider,
      Provider<Application> applicationProvider, Provider<FileUtil2> fileUtilProvider,
      Provider<Analytics> analyticsProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getPayeeUseCaseProvider = getPayeeUseCaseProvider;
    this.getButtonsUseCaseProvider = getButtonsUseCaseProvider;
    this.getPaymentRequestCategoryChargesFlowUseCaseProvider = getPaymentRequestCategoryChargesFlowUseCaseProvider;
    this.paymentRequestRepositoryProvider = paymentRequestRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.analyticsProvider = analyticsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PaymentRequestViewModel get() {
    // Java evaluates these arguments left to right, so if a provider throws, the providers after
    // it are never asked. The argument positions here must match newInstance and the view model's
    // constructor exactly.
    return newInstance(getPayeeUseCaseProvider.get(), getButtonsUseCaseProvider.get(), getPaymentRequestCategoryChargesFlowUseCaseProvider.get(), paymentRequestRepositoryProvider.get(), applicationProvider.get(), fileUtilProvider.get(), analyticsProvider.get(), savedStateHandleProvider.get());
  }

  // This static entry point matches the constructor and adds no caching. Each call returns a
  // separate factory over the given providers.
  public static PaymentRequestViewModel_Factory create(
      Provider<GetPaymentRequestPayeeUseCase> getPayeeUseCaseProvider,
      Provider<GetPaymentRequestButtonsUseCase> getButtonsUseCaseProvider,
      Provider<GetPaymentRequestCategoryChargesFlowUseCase> getPaymentRequestCategoryChargesFlowUseCaseProvider,
      Provider<PaymentRequestRepository> paymentRequestRepositoryProvider,
      Provider<Application> applicationProvider, Provider<FileUtil2> fileUtilProvider,
      Provider<Analytics> analyticsProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PaymentRequestViewModel_Factory(getPayeeUseCaseProvider, getButtonsUseCaseProvider, getPaymentRequestCategoryChargesFlowUseCaseProvider, paymentRequestRepositoryProvider, applicationProvider, fileUtilProvider, analyticsProvider, savedStateHandleProvider);
  }

  // This builds the view model from values already resolved. Callers that hold instances instead
  // of providers can construct it without get.
  public static PaymentRequestViewModel newInstance(GetPaymentRequestPayeeUseCase getPayeeUseCase,
      GetPaymentRequestButtonsUseCase getButtonsUseCase,
      GetPaymentRequestCategoryChargesFlowUseCase getPaymentRequestCategoryChargesFlowUseCase,
      PaymentRequestRepository paymentRequestRepository, Application application,
      FileUtil2 fileUtil, Analytics analytics, SavedStateHandle savedStateHandle) {
    return new PaymentRequestViewModel(getPayeeUseCase, getButtonsUseCase, getPaymentRequestCategoryChargesFlowUseCase, paymentRequestRepository, application, fileUtil, analytics, savedStateHandle);
  }
}
