/*
 * Supplies Dagger with CallingsAndClassesTabViewModel_AssistedFactory instances. It keeps the
 * three providers it was built with and hands those providers, unresolved, to each new assisted
 * factory. The static create builds this supplier, and the static newInstance builds the assisted
 * factory directly from the same arguments.
 */
package org.valnoria.ldstools.ux.callingsandclasses;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.util.DateUtil;

public final class CallingsAndClassesTabViewModel_AssistedFactory_Factory implements Factory<CallingsAndClassesTabViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<DateUtil> dateUtilProvider;

  public CallingsAndClassesTabViewModel_AssistedFactory_Factory(
      Provider<Application> applicationProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<DateUtil> dateUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public CallingsAndClassesTabViewModel_AssistedFactory get() {
    return newInstance(applicationProvider, individualRepositoryProvider, dateUtilProvider);
  }

  public static CallingsAndClassesTabViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<DateUtil> dateUtilProvider) {
    return new CallingsAndClassesTabViewModel_AssistedFactory_Factory(applicationProvider, individualRepositoryProvider, dateUtilProvider);
  }

  /**
   * Passes the providers through rather than their values, so the application, repository and date
   * utility are looked up later, inside the assisted factory's create.
   */
  public static CallingsAndClassesTabViewModel_AssistedFactory newInstance(
      Provider<Application> application,
      Provider<IndividualRepository> individualRepository, Provider<DateUtil> dateUtil) {
    return new CallingsAndClassesTabViewModel_AssistedFactory(application, individualRepository, dateUtil);
  }
}
