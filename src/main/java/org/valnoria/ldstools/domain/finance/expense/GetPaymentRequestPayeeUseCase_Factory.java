/*
 * Creates GetPaymentRequestPayeeUseCase objects for injection from three providers:
 * PaymentRequestRepository, IndividualRepository and GetIndividualPhotoRefUseCase. The constructor
 * and create() only keep the providers, so nothing is resolved until get(). get() asks each
 * provider for a value in constructor order and passes all three to newInstance, which invokes the
 * use case's constructor. Code that already holds the three dependencies can call newInstance and
 * bypass the providers.
 */
package org.valnoria.ldstools.domain.finance.expense;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.finance.PaymentRequestRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPaymentRequestPayeeUseCase_Factory implements Factory<GetPaymentRequestPayeeUseCase> {
  private final Provider<PaymentRequestRepository> paymentRequestRepositoryProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  // Providers are kept without null checks; a null provider is only noticed, as a
  // NullPointerException, when get() first calls it.
  public GetPaymentRequestPayeeUseCase_Factory(
      Provider<PaymentRequestRepository> paymentRequestRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider) {
    this.paymentRequestRepositoryProvider = paymentRequestRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
  }

  @Override
  public GetPaymentRequestPayeeUseCase get() {
    // The order is payment request repository, individual repository, then photo use case. A
    // provider that throws stops the call before the later ones are asked, and nothing is cached
    // between calls.
    return newInstance(paymentRequestRepositoryProvider.get(), individualRepositoryProvider.get(), getIndividualPhotoRefUseCaseProvider.get());
  }

  public static GetPaymentRequestPayeeUseCase_Factory create(
      Provider<PaymentRequestRepository> paymentRequestRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider) {
    return new GetPaymentRequestPayeeUseCase_Factory(paymentRequestRepositoryProvider, individualRepositoryProvider, getIndividualPhotoRefUseCaseProvider);
  }

  public static GetPaymentRequestPayeeUseCase newInstance(
      PaymentRequestRepository paymentRequestRepository, IndividualRepository individualRepository,
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase) {
    return new GetPaymentRequestPayeeUseCase(paymentRequestRepository, individualRepository, getIndividualPhotoRefUseCase);
  }
}
