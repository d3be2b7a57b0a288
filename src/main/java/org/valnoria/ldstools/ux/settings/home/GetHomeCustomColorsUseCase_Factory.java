/*
 * Builds GetHomeCustomColorsUseCase objects for Dagger. The factory keeps a Provider of
 * UserPreferenceDataSource. Each get() call pulls a data source from that provider and passes it
 * to the static newInstance, which calls the use case constructor. create() is the static way to
 * wrap a provider in a new factory.
 */
package org.valnoria.ldstools.ux.settings.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource;

public final class GetHomeCustomColorsUseCase_Factory implements Factory<GetHomeCustomColorsUseCase> {
  private final Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider;

  public GetHomeCustomColorsUseCase_Factory(
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider) {
    this.userPreferenceDataSourceProvider = userPreferenceDataSourceProvider;
  }

  @Override
  public GetHomeCustomColorsUseCase get() {
    // A new use case is built on every call, so whether callers share a data source depends only
    // on how the supplied Provider is scoped.
    return newInstance(userPreferenceDataSourceProvider.get());
  }

  public static GetHomeCustomColorsUseCase_Factory create(
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider) {
    return new GetHomeCustomColorsUseCase_Factory(userPreferenceDataSourceProvider);
  }

  public static GetHomeCustomColorsUseCase newInstance(
      UserPreferenceDataSource userPreferenceDataSource) {
    return new GetHomeCustomColorsUseCase(userPreferenceDataSource);
  }
}
