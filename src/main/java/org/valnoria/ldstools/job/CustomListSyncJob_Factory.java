/*
 * Builds CustomListSyncJob objects for Dagger from a provider of the LDSCustomListSync-qualified
 * service; create wraps the provider and get constructs a new job each time.
 */
package org.valnoria.ldstools.job;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.webservice.annotation.LDSCustomListSync;

public final class CustomListSyncJob_Factory implements Factory<CustomListSyncJob> {
  private final Provider<LDSCustomListSync> customListServicesProvider;

  public CustomListSyncJob_Factory(Provider<LDSCustomListSync> customListServicesProvider) {
    this.customListServicesProvider = customListServicesProvider;
  }

  @Override
  public CustomListSyncJob get() {
    // Resolves the provider on every call, so each job receives whatever instance the provider
    // yields at that moment.
    return new CustomListSyncJob(customListServicesProvider.get());
  }

  public static Factory<CustomListSyncJob> create(
      Provider<LDSCustomListSync> customListServicesProvider) {
    return new CustomListSyncJob_Factory(customListServicesProvider);
  }
}
