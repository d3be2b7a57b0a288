/*
 * Builds ManageRecordsViewModel objects for Dagger from three providers held since construction.
 * Each get call asks every provider for a value and passes the results in a fixed order to the
 * view model constructor. The static create and newInstance methods offer the same two steps
 * without an existing instance: one wraps providers, the other builds directly from ready objects.
 */
package org.valnoria.ldstools.ux.managerecords;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.config.FeatureConfig;
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManageRecordsViewModel_Factory implements Factory<ManageRecordsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RecordMemberInfoRepository> recordMemberInfoRepositoryProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  public ManageRecordsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RecordMemberInfoRepository> recordMemberInfoRepositoryProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.recordMemberInfoRepositoryProvider = recordMemberInfoRepositoryProvider;
    this.featureConfigProvider = featureConfigProvider;
  }

  @Override
  public ManageRecordsViewModel get() {
    // Providers are resolved only here, not in the constructor, so each view model receives
    // whatever the providers return at that moment; the argument order must match newInstance.
    return newInstance(applicationProvider.get(), recordMemberInfoRepositoryProvider.get(), featureConfigProvider.get());
  }

  public static ManageRecordsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<RecordMemberInfoRepository> recordMemberInfoRepositoryProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    return new ManageRecordsViewModel_Factory(applicationProvider, recordMemberInfoRepositoryProvider, featureConfigProvider);
  }

  public static ManageRecordsViewModel newInstance(Application application,
      RecordMemberInfoRepository recordMemberInfoRepository, FeatureConfig featureConfig) {
    return new ManageRecordsViewModel(application, recordMemberInfoRepository, featureConfig);
  }
}
