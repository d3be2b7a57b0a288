/*
 * Supplies PushRepository instances by combining a push remote source with the user preference
 * data source. Both come from providers that are resolved only when get() runs.
 */
package org.valnoria.ldstools.model.repository.push;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource;
import org.valnoria.ldstools.model.webservice.push.PushRemoteSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushRepository_Factory implements Factory<PushRepository> {
  private final Provider<PushRemoteSource> pushRemoteSourceProvider;

  private final Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider;

  public PushRepository_Factory(Provider<PushRemoteSource> pushRemoteSourceProvider,
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider) {
    this.pushRemoteSourceProvider = pushRemoteSourceProvider;
    this.userPreferenceDataSourceProvider = userPreferenceDataSourceProvider;
  }

  @Override
  public PushRepository get() {
    // The remote source is resolved before the preference source, and a fresh repository is built
    // on each call.
    return newInstance(pushRemoteSourceProvider.get(), userPreferenceDataSourceProvider.get());
  }

  public static PushRepository_Factory create(
      Provider<PushRemoteSource> pushRemoteSourceProvider,
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider) {
    return new PushRepository_Factory(pushRemoteSourceProvider, userPreferenceDataSourceProvider);
  }

  // Direct construction path for callers that already have both dependencies. get() delegates here
  // so that the constructor call lives in one place.
  public static PushRepository newInstance(PushRemoteSource pushRemoteSource,
      UserPreferenceDataSource userPreferenceDataSource) {
    return new PushRepository(pushRemoteSource, userPreferenceDataSource);
  }
}
