/*
 * Supplies CovenantPathProfileDetailsUseCase objects to Dagger. It wires in a photo-reference use
 * case, the covenant path and individual repositories, the Application, and date, address, email
 * and phone utilities. Construction is deferred: the constructor or create() captures the
 * providers, and get() resolves all eight of them. get() then passes the results through
 * newInstance(), which alone invokes the use case constructor. The shape matches the actions
 * factory above and differs only in which dependencies are resolved.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;
import org.valnoria.ldstools.util.AddressUtil;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;

public final class CovenantPathProfileDetailsUseCase_Factory implements Factory<CovenantPathProfileDetailsUseCase> {
  /**
   * Held as a provider like the other seven fields. Resolving it can trigger construction of that
   * use case's own dependencies, depending on how it is bound.
   */
  private final Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  private final Provider<CovenantPathRepository> covenantPathRepositoryProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<AddressUtil> addressUtilProvider;

  private final Provider<EmailUtil> emailUtilProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  public CovenantPathProfileDetailsUseCase_Factory(
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DateUtil> dateUtilProvider,
      Provider<AddressUtil> addressUtilProvider, Provider<EmailUtil> emailUtilProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.addressUtilProvider = addressUtilProvider;
    this.emailUtilProvider = emailUtilProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
  }

  /**
   * All eight providers are resolved left to right on every call. Each invocation therefore yields
   * a distinct CovenantPathProfileDetailsUseCase, even when some of its dependencies are shared
   * objects.
   */
  @Override
  public CovenantPathProfileDetailsUseCase get() {
    return newInstance(getIndividualPhotoRefUseCaseProvider.get(), covenantPathRepositoryProvider.get(), individualRepositoryProvider.get(), applicationProvider.get(), dateUtilProvider.get(), addressUtilProvider.get(), emailUtilProvider.get(), phoneNumberUtilProvider.get());
  }

  /**
   * Mirrors the constructor one-to-one and keeps its argument order. It stores the providers
   * without resolving or null-checking them.
   */
  public static CovenantPathProfileDetailsUseCase_Factory create(
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DateUtil> dateUtilProvider,
      Provider<AddressUtil> addressUtilProvider, Provider<EmailUtil> emailUtilProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    return new CovenantPathProfileDetailsUseCase_Factory(getIndividualPhotoRefUseCaseProvider, covenantPathRepositoryProvider, individualRepositoryProvider, applicationProvider, dateUtilProvider, addressUtilProvider, emailUtilProvider, phoneNumberUtilProvider);
  }

  /**
   * Argument positions line up with the use case constructor. All eight parameter types differ, so
   * the compiler rejects a swapped order rather than, for example, passing the EmailUtil where a
   * PhoneNumberUtil is expected.
   */
  public static CovenantPathProfileDetailsUseCase newInstance(
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase,
      CovenantPathRepository covenantPathRepository, IndividualRepository individualRepository,
      Application application, DateUtil dateUtil, AddressUtil addressUtil, EmailUtil emailUtil,
      PhoneNumberUtil phoneNumberUtil) {
    return new CovenantPathProfileDetailsUseCase(getIndividualPhotoRefUseCase, covenantPathRepository, individualRepository, application, dateUtil, addressUtil, emailUtil, phoneNumberUtil);
  }
}
