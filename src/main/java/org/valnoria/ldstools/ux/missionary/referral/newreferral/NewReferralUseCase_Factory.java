/*
 * Builds NewReferralUseCase objects for Dagger from five dependencies: a missionary, individual,
 * phone and email repository plus an EmailUtil. The constructor only stores the five providers and
 * calls none of them, so nothing is resolved until get runs. Each get call asks every provider
 * again and constructs a new use case. Whether the dependencies themselves are shared between use
 * cases depends on how those providers are scoped, not on this class.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.email.EmailRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository;
import org.valnoria.ldstools.model.repository.phone.PhoneRepository;
import org.valnoria.ldstools.util.EmailUtil;

public final class NewReferralUseCase_Factory implements Factory<NewReferralUseCase> {
  private final Provider<MissionaryRepository> missionaryRepositoryProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<PhoneRepository> phoneRepositoryProvider;

  private final Provider<EmailRepository> emailRepositoryProvider;

  private final Provider<EmailUtil> emailUtilProvider;

  public NewReferralUseCase_Factory(Provider<MissionaryRepository> missionaryRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<PhoneRepository> phoneRepositoryProvider,
      Provider<EmailRepository> emailRepositoryProvider, Provider<EmailUtil> emailUtilProvider) {
    this.missionaryRepositoryProvider = missionaryRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.phoneRepositoryProvider = phoneRepositoryProvider;
    this.emailRepositoryProvider = emailRepositoryProvider;
    this.emailUtilProvider = emailUtilProvider;
  }

  @Override
  public NewReferralUseCase get() {
    // Provider values are read in constructor parameter order and passed straight to newInstance,
    // so this factory adds no caching of its own.
    return newInstance(missionaryRepositoryProvider.get(), individualRepositoryProvider.get(), phoneRepositoryProvider.get(), emailRepositoryProvider.get(), emailUtilProvider.get());
  }

  /**
   * Static entry point used to wire the factory into the dependency graph; it wraps the providers
   * without resolving any of them.
   */
  public static NewReferralUseCase_Factory create(
      Provider<MissionaryRepository> missionaryRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<PhoneRepository> phoneRepositoryProvider,
      Provider<EmailRepository> emailRepositoryProvider, Provider<EmailUtil> emailUtilProvider) {
    return new NewReferralUseCase_Factory(missionaryRepositoryProvider, individualRepositoryProvider, phoneRepositoryProvider, emailRepositoryProvider, emailUtilProvider);
  }

  /**
   * Constructs the use case from already resolved instances; get funnels through here, so both
   * paths build the object the same way.
   */
  public static NewReferralUseCase newInstance(MissionaryRepository missionaryRepository,
      IndividualRepository individualRepository, PhoneRepository phoneRepository,
      EmailRepository emailRepository, EmailUtil emailUtil) {
    return new NewReferralUseCase(missionaryRepository, individualRepository, phoneRepository, emailRepository, emailUtil);
  }
}
