/*
 * Builds AddOtherPayeeViewModel instances for Dagger from three Providers: the payment request
 * repository, analytics and the saved state handle. The constructor and create only store the
 * providers. Each get call resolves all three and passes them, in constructor order, to
 * newInstance, which performs the actual construction.
 */
package org.valnoria.ldstools.ux.paymentrequest.addpayee.other;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.finance.PaymentRequestRepository;

public final class AddOtherPayeeViewModel_Factory implements Factory<AddOtherPayeeViewModel> {
  private final Provider<PaymentRequestRepository> paymentRequestRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AddOtherPayeeViewModel_Factory(
      Provider<PaymentRequestRepository> paymentRequestRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.paymentRequestRepositoryProvider = paymentRequestRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AddOtherPayeeViewModel get() {
    // Every call resolves the providers anew, so the view model receives whatever each binding
    // supplies at that moment.
    return newInstance(paymentRequestRepositoryProvider.get(), analyticsProvider.get(), savedStateHandleProvider.get());
  }

  public static AddOtherPayeeViewModel_Factory create(
      Provider<PaymentRequestRepository> paymentRequestRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddOtherPayeeViewModel_Factory(paymentRequestRepositoryProvider, analyticsProvider, savedStateHandleProvider);
  }

  public static AddOtherPayeeViewModel newInstance(
      PaymentRequestRepository paymentRequestRepository, Analytics analytics,
      SavedStateHandle savedStateHandle) {
    // The argument order must match the AddOtherPayeeViewModel constructor, so changing that
    // signature means updating this call.
    return new AddOtherPayeeViewModel(paymentRequestRepository, analytics, savedStateHandle);
  }
}
