/*
 * Builds PaymentRequestCategoriesViewModel instances for Dagger from two Providers: the payment
 * request repository and the saved state handle. The providers are only stored at construction or
 * through create. Each get resolves both and hands them to newInstance, which calls the view model
 * constructor in the same parameter order.
 */
package org.valnoria.ldstools.ux.paymentrequest.category;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.finance.PaymentRequestRepository;

public final class PaymentRequestCategoriesViewModel_Factory implements Factory<PaymentRequestCategoriesViewModel> {
  private final Provider<PaymentRequestRepository> paymentRequestRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PaymentRequestCategoriesViewModel_Factory(
      Provider<PaymentRequestRepository> paymentRequestRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.paymentRequestRepositoryProvider = paymentRequestRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PaymentRequestCategoriesViewModel get() {
    // Both providers are asked again on every call, so this factory caches no value.
    return newInstance(paymentRequestRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static PaymentRequestCategoriesViewModel_Factory create(
      Provider<PaymentRequestRepository> paymentRequestRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PaymentRequestCategoriesViewModel_Factory(paymentRequestRepositoryProvider, savedStateHandleProvider);
  }

  public static PaymentRequestCategoriesViewModel newInstance(
      PaymentRequestRepository paymentRequestRepository, SavedStateHandle savedStateHandle) {
    // The parameter order must match the view model constructor.
    return new PaymentRequestCategoriesViewModel(paymentRequestRepository, savedStateHandle);
  }
}
