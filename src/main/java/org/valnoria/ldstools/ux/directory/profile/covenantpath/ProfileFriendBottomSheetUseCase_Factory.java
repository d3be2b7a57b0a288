/*
 * Creates ProfileFriendBottomSheetUseCase instances for Dagger from six providers. These are a
 * photo-reference use case, the covenant path and individual repositories, and address, email and
 * phone utilities. Providers are stored at construction, resolved only when get() runs, and passed
 * to newInstance(), the one place the use case constructor is called. Unlike
 * CovenantPathProfileDetailsUseCase_Factory, this factory takes no Application or DateUtil.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;
import org.valnoria.ldstools.util.AddressUtil;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;

public final class ProfileFriendBottomSheetUseCase_Factory implements Factory<ProfileFriendBottomSheetUseCase> {
  /**
   * Each field keeps a provider, not an instance. How costly a resolution is, and whether the
   * result is shared, is decided by the binding behind each provider every time get() runs.
   */
  private final Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  private final Provider<CovenantPathRepository> covenantPathRepositoryProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<AddressUtil> addressUtilProvider;

  private final Provider<EmailUtil> emailUtilProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  public ProfileFriendBottomSheetUseCase_Factory(
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<AddressUtil> addressUtilProvider, Provider<EmailUtil> emailUtilProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.addressUtilProvider = addressUtilProvider;
    this.emailUtilProvider = emailUtilProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
  }

  /**
   * Builds a fresh use case on each call, resolving providers left to right. If one provider
   * throws, the later ones are never resolved and no use case is returned.
   */
  @Override
  public ProfileFriendBottomSheetUseCase get() {
    return newInstance(getIndividualPhotoRefUseCaseProvider.get(), covenantPathRepositoryProvider.get(), individualRepositoryProvider.get(), addressUtilProvider.get(), emailUtilProvider.get(), phoneNumberUtilProvider.get());
  }

  /**
   * Equivalent to the constructor. No argument is checked for null here, so a missing provider is
   * only noticed when get() dereferences it.
   */
  public static ProfileFriendBottomSheetUseCase_Factory create(
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<AddressUtil> addressUtilProvider, Provider<EmailUtil> emailUtilProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    return new ProfileFriendBottomSheetUseCase_Factory(getIndividualPhotoRefUseCaseProvider, covenantPathRepositoryProvider, individualRepositoryProvider, addressUtilProvider, emailUtilProvider, phoneNumberUtilProvider);
  }

  /**
   * Argument order follows the use case constructor. The six parameter types all differ, so a
   * reordered call cannot compile.
   */
  public static ProfileFriendBottomSheetUseCase newInstance(
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase,
      CovenantPathRepository covenantPathRepository, IndividualRepository individualRepository,
      AddressUtil addressUtil, EmailUtil emailUtil, PhoneNumberUtil phoneNumberUtil) {
    return new ProfileFriendBottomSheetUseCase(getIndividualPhotoRefUseCase, covenantPathRepository, individualRepository, addressUtil, emailUtil, phoneNumberUtil);
  }
}
