/*
 * Builds IndividualProfileUseCase objects for dependency injection from eight providers, one for
 * each constructor argument. The constructor and create() only store the providers. Nothing is
 * resolved until get() runs; it takes one value from each provider in turn and hands them to
 * newInstance(). newInstance() can also be called on its own when the caller already holds all
 * eight dependencies. The provider fields are final and set once, so one factory can serve
 * repeated get() calls.
 */
package org.valnoria.ldstools.ux.directory.profile.individual;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.email.EmailRepository;
import org.valnoria.ldstools.model.repository.household.HouseholdRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository;
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;
import org.valnoria.ldstools.model.repository.phone.PhoneRepository;

/**
 * As a Factory, this object can stand wherever a Provider of the use case is expected.
 */
public final class IndividualProfileUseCase_Factory implements Factory<IndividualProfileUseCase> {
  /**
   * Each field holds a source rather than a value, so a dependency is looked up only when get()
   * runs, not when the factory is built.
   */
  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<HouseholdRepository> householdRepositoryProvider;

  private final Provider<MinisteringRepository> ministeringRepositoryProvider;

  private final Provider<CovenantPathRepository> covenantPathRepositoryProvider;

  private final Provider<PhoneRepository> phoneRepositoryProvider;

  private final Provider<EmailRepository> emailRepositoryProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * No null checks are made here; a null provider shows up only as a NullPointerException once
   * get() calls it.
   */
  public IndividualProfileUseCase_Factory(Provider<IndividualRepository> individualRepositoryProvider,
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<MinisteringRepository> ministeringRepositoryProvider,
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<PhoneRepository> phoneRepositoryProvider,
      Provider<EmailRepository> emailRepositoryProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<Analytics> analyticsProvider) {
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.householdRepositoryProvider = householdRepositoryProvider;
    this.ministeringRepositoryProvider = ministeringRepositoryProvider;
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.phoneRepositoryProvider = phoneRepositoryProvider;
    this.emailRepositoryProvider = emailRepositoryProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public IndividualProfileUseCase get() {
    // Every provider is asked on each call and a new use case is built each time. Whether the
    // repositories themselves are shared between calls depends on how their providers are bound,
    // not on this code.
    return newInstance(individualRepositoryProvider.get(), householdRepositoryProvider.get(), ministeringRepositoryProvider.get(), covenantPathRepositoryProvider.get(), phoneRepositoryProvider.get(), emailRepositoryProvider.get(), externalIntentsProvider.get(), analyticsProvider.get());
  }

  /**
   * Behaves the same as calling the constructor with the same providers in the same order.
   */
  public static IndividualProfileUseCase_Factory create(
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<MinisteringRepository> ministeringRepositoryProvider,
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<PhoneRepository> phoneRepositoryProvider,
      Provider<EmailRepository> emailRepositoryProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<Analytics> analyticsProvider) {
    return new IndividualProfileUseCase_Factory(individualRepositoryProvider, householdRepositoryProvider, ministeringRepositoryProvider, covenantPathRepositoryProvider, phoneRepositoryProvider, emailRepositoryProvider, externalIntentsProvider, analyticsProvider);
  }

  /**
   * Arguments go to the constructor in the same order. All eight types differ, so a misordered
   * call fails to compile instead of wiring the wrong repository.
   */
  public static IndividualProfileUseCase newInstance(IndividualRepository individualRepository,
      HouseholdRepository householdRepository, MinisteringRepository ministeringRepository,
      CovenantPathRepository covenantPathRepository, PhoneRepository phoneRepository,
      EmailRepository emailRepository, ExternalIntents externalIntents, Analytics analytics) {
    return new IndividualProfileUseCase(individualRepository, householdRepository, ministeringRepository, covenantPathRepository, phoneRepository, emailRepository, externalIntents, analytics);
  }
}
