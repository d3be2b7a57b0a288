/*
 * Creates CallingsClassesUseCase objects from a provider of the individual repository. The
 * repository is fetched from the provider on each get() call rather than at construction, and each
 * call returns a newly built use case. The static create and the public constructor are
 * interchangeable ways to make the factory.
 */
package org.valnoria.ldstools.ux.directory.profile.callingclass;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.individual.IndividualRepository;

public final class CallingsClassesUseCase_Factory implements Factory<CallingsClassesUseCase> {
  private final Provider<IndividualRepository> individualRepositoryProvider;

  public CallingsClassesUseCase_Factory(
      Provider<IndividualRepository> individualRepositoryProvider) {
    this.individualRepositoryProvider = individualRepositoryProvider;
  }

  @Override
  public CallingsClassesUseCase get() {
    return newInstance(individualRepositoryProvider.get());
  }

  public static CallingsClassesUseCase_Factory create(
      Provider<IndividualRepository> individualRepositoryProvider) {
    return new CallingsClassesUseCase_Factory(individualRepositoryProvider);
  }

  public static CallingsClassesUseCase newInstance(IndividualRepository individualRepository) {
    return new CallingsClassesUseCase(individualRepository);
  }
}
