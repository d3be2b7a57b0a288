/*
 * Builds MinisteringUnassignedUseCase objects from providers of a MinisteringRepository and the
 * Android Application. Both are resolved only when get is called, and the use case is then
 * constructed through newInstance.
 */
package org.valnoria.ldstools.ux.ministering.unassigned;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository;

public final class MinisteringUnassignedUseCase_Factory implements Factory<MinisteringUnassignedUseCase> {
  private final Provider<MinisteringRepository> ministeringRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public MinisteringUnassignedUseCase_Factory(
      Provider<MinisteringRepository> ministeringRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.ministeringRepositoryProvider = ministeringRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Asks the repository provider first and the Application provider second, then builds a new use
   * case. The Application value is whatever its provider returns, and a null provider field throws
   * NullPointerException.
   */
  @Override
  public MinisteringUnassignedUseCase get() {
    return newInstance(ministeringRepositoryProvider.get(), applicationProvider.get());
  }

  public static MinisteringUnassignedUseCase_Factory create(
      Provider<MinisteringRepository> ministeringRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new MinisteringUnassignedUseCase_Factory(ministeringRepositoryProvider, applicationProvider);
  }

  /**
   * Calls the constructor directly for callers that already hold both values.
   */
  public static MinisteringUnassignedUseCase newInstance(
      MinisteringRepository ministeringRepository, Application application) {
    return new MinisteringUnassignedUseCase(ministeringRepository, application);
  }
}
