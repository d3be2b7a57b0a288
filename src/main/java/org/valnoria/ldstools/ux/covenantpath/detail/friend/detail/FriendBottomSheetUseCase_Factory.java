/*
 * Builds FriendBottomSheetUseCase from five dependencies: the photo reference use case, the
 * covenant path repository, and address, email and phone number utilities. The constructor and the
 * static create() both just store the five providers in final fields. Each get() pulls one value
 * from every provider in declared order and passes them to newInstance, which invokes the use
 * case's constructor. As a result, every call yields a new use case.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.friend.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;
import org.valnoria.ldstools.util.AddressUtil;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;

/**
 * A provider-instance that has a reference to a {@link Provider} for each dependency
 * defined by {@link FriendBottomSheetUseCase}.
 */
public final class FriendBottomSheetUseCase_Factory implements Factory<FriendBottomSheetUseCase> {
  private final Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  private final Provider<CovenantPathRepository> covenantPathRepositoryProvider;

  private final Provider<AddressUtil> addressUtilProvider;

  private final Provider<EmailUtil> emailUtilProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  /**
   * Parameter order is shared by create(), get() and newInstance(). If a dependency is added or
   * moved, all three must change together.
   */
  public FriendBottomSheetUseCase_Factory(
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<AddressUtil> addressUtilProvider, Provider<EmailUtil> emailUtilProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.addressUtilProvider = addressUtilProvider;
    this.emailUtilProvider = emailUtilProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
  }

  @Override
  public FriendBottomSheetUseCase get() {
    // If any provider's get() throws, no use case is built, the remaining providers are not
    // queried, and the exception propagates from this call.
    return newInstance(getIndividualPhotoRefUseCaseProvider.get(), covenantPathRepositoryProvider.get(), addressUtilProvider.get(), emailUtilProvider.get(), phoneNumberUtilProvider.get());
  }

  public static FriendBottomSheetUseCase_Factory create(
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<AddressUtil> addressUtilProvider, Provider<EmailUtil> emailUtilProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    return new FriendBottomSheetUseCase_Factory(getIndividualPhotoRefUseCaseProvider, covenantPathRepositoryProvider, addressUtilProvider, emailUtilProvider, phoneNumberUtilProvider);
  }

  /**
   * Lets code that already holds all five dependencies construct the use case without going
   * through providers.
   */
  public static FriendBottomSheetUseCase newInstance(
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase,
      CovenantPathRepository covenantPathRepository, AddressUtil addressUtil, EmailUtil emailUtil,
      PhoneNumberUtil phoneNumberUtil) {
    return new FriendBottomSheetUseCase(getIndividualPhotoRefUseCase, covenantPathRepository, addressUtil, emailUtil, phoneNumberUtil);
  }
}
