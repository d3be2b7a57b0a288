/*
 * Fills the userPreferenceDataSource field of an InitialRouterFragment from a Dagger Provider.
 * create wraps the provider, and injectMembers pulls one value from it and hands that value to the
 * static setter.
 */
package org.valnoria.ldstools.ux.initialrouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource;

public final class InitialRouterFragment_MembersInjector implements MembersInjector<InitialRouterFragment> {
  /**
   * Queried once per injectMembers call and never cached here, so any reuse of one instance
   * depends on the provider.
   */
  private final Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider;

  public InitialRouterFragment_MembersInjector(
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider) {
    this.userPreferenceDataSourceProvider = userPreferenceDataSourceProvider;
  }

  public static MembersInjector<InitialRouterFragment> create(
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider) {
    return new InitialRouterFragment_MembersInjector(userPreferenceDataSourceProvider);
  }

  @Override
  public void injectMembers(InitialRouterFragment instance) {
    injectUserPreferenceDataSource(instance, userPreferenceDataSourceProvider.get());
  }

  /**
   * A plain field write, so the fragment's field cannot be private. A caller that already holds an
   * instance can use it without a provider.
   */
  public static void injectUserPreferenceDataSource(InitialRouterFragment instance,
      UserPreferenceDataSource userPreferenceDataSource) {
    instance.userPreferenceDataSource = userPreferenceDataSource;
  }
}
