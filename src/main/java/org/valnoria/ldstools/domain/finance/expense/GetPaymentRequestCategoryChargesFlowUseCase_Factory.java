/*
 * Builds GetPaymentRequestCategoryChargesFlowUseCase objects for injection from a single
 * PaymentRequestRepository provider. The constructor stores the provider, and it is only resolved
 * inside get(), which hands the repository to newInstance to run the constructor. newInstance can
 * be used directly when a repository is already at hand.
 */
package org.valnoria.ldstools.domain.finance.expense;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.finance.PaymentRequestRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPaymentRequestCategoryChargesFlowUseCase_Factory implements Factory<GetPaymentRequestCategoryChargesFlowUseCase> {
  private final Provider<PaymentRequestRepository> paymentRequestRepositoryProvider;

  public GetPaymentRequestCategoryChargesFlowUseCase_Factory(
      Provider<PaymentRequestRepository> paymentRequestRepositoryProvider) {
    this.paymentRequestRepositoryProvider = paymentRequestRepositoryProvider;
  }

  @Override
  public GetPaymentRequestCategoryChargesFlowUseCase get() {
    // Resolving here rather than in the constructor means the repository is fetched for each use
    // case, and a failing provider fails only this call.
    return newInstance(paymentRequestRepositoryProvider.get());
  }

  public static GetPaymentRequestCategoryChargesFlowUseCase_Factory create(
      Provider<PaymentRequestRepository> paymentRequestRepositoryProvider) {
    return new GetPaymentRequestCategoryChargesFlowUseCase_Factory(paymentRequestRepositoryProvider);
  }

  public static GetPaymentRequestCategoryChargesFlowUseCase newInstance(
      PaymentRequestRepository paymentRequestRepository) {
    return new GetPaymentRequestCategoryChargesFlowUseCase(paymentRequestRepository);
  }
}
