/*
 * Builds AddPaymentRequestPayeeViewModel instances for Dagger from seven Providers, one for each
 * constructor dependency. The providers are captured once, either through the constructor or
 * through create. Each call to get then pulls a value from every provider and passes them, in
 * constructor order, to newInstance. A caller that already holds the dependencies can call
 * newInstance on its own, so both paths end at the same constructor call.
 */
package org.valnoria.ldstools.ux.paymentrequest.addpayee;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.finance.FinanceParticipantUnitSelectionUseCase;
import org.valnoria.ldstools.model.repository.finance.PaymentRequestRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;

public final class AddPaymentRequestPayeeViewModel_Factory implements Factory<AddPaymentRequestPayeeViewModel> {
  /**
   * Providers are held rather than resolved values, so each get asks them again. Whether a
   * provider returns a shared or a new object is decided by its Dagger binding, not by this
   * factory.
   */
  private final Provider<UnitRepository> unitRepositoryProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<PaymentRequestRepository> paymentRequestRepositoryProvider;

  private final Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  private final Provider<FinanceParticipantUnitSelectionUseCase> financeParticipantUnitSelectionUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AddPaymentRequestPayeeViewModel_Factory(
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<PaymentRequestRepository> paymentRequestRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<FinanceParticipantUnitSelectionUseCase> financeParticipantUnitSelectionUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.paymentRequestRepositoryProvider = paymentRequestRepositoryProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
    this.financeParticipantUnitSelectionUseCaseProvider = financeParticipantUnitSelectionUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Resolves all seven providers at call time, in the order of the constructor's parameters. If
   * any provider throws, no view model is built.
   */
  @Override
  public AddPaymentRequestPayeeViewModel get() {
    return newInstance(unitRepositoryProvider.get(), individualRepositoryProvider.get(), paymentRequestRepositoryProvider.get(), getIndividualPhotoRefUseCaseProvider.get(), financeParticipantUnitSelectionUseCaseProvider.get(), analyticsProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It only stores the providers and calls none
   * of them, so nothing is resolved until get runs.
   */
  public static AddPaymentRequestPayeeViewModel_Factory create(
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<PaymentRequestRepository> paymentRequestRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<FinanceParticipantUnitSelectionUseCase> financeParticipantUnitSelectionUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddPaymentRequestPayeeViewModel_Factory(unitRepositoryProvider, individualRepositoryProvider, paymentRequestRepositoryProvider, getIndividualPhotoRefUseCaseProvider, financeParticipantUnitSelectionUseCaseProvider, analyticsProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved. The argument order
   * must match the AddPaymentRequestPayeeViewModel constructor, so reordering parameters there
   * means changing this call and the one in get.
   */
  public static AddPaymentRequestPayeeViewModel newInstance(UnitRepository unitRepository,
      IndividualRepository individualRepository,
      PaymentRequestRepository paymentRequestRepository,
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase,
      FinanceParticipantUnitSelectionUseCase financeParticipantUnitSelectionUseCase,
      Analytics analytics, SavedStateHandle savedStateHandle) {
    return new AddPaymentRequestPayeeViewModel(unitRepository, individualRepository, paymentRequestRepository, getIndividualPhotoRefUseCase, financeParticipantUnitSelectionUseCase, analytics, savedStateHandle);
  }
}
