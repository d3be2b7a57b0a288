/*
 * Builds AppJobCreator objects for Dagger, holding the provider of CustomListSyncJob that each
 * creator needs; create wraps a supplied provider and get makes a fresh creator on every call.
 */
package org.valnoria.ldstools.job;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppJobCreator_Factory implements Factory<AppJobCreator> {
  private final Provider<CustomListSyncJob> customListSyncJobProvider;

  public AppJobCreator_Factory(Provider<CustomListSyncJob> customListSyncJobProvider) {
    this.customListSyncJobProvider = customListSyncJobProvider;
  }

  @Override
  public AppJobCreator get() {
    // Passes the provider itself, not a resolved job.
    return new AppJobCreator(customListSyncJobProvider);
  }

  public static Factory<AppJobCreator> create(
      Provider<CustomListSyncJob> customListSyncJobProvider) {
    return new AppJobCreator_Factory(customListSyncJobProvider);
  }
}
