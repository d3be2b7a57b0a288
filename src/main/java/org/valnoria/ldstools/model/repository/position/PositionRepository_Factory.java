/*
 * Creates PositionRepository objects from five providers: the application, the member and
 * missionary database wrappers, and the device and user preference data sources. The constructor
 * or create() stores the providers, and they are resolved only inside get(). get() forwards the
 * five values to newInstance in declaration order. newInstance calls the repository constructor
 * directly, so it also serves callers that already hold the dependencies.
 */
package org.valnoria.ldstools.model.repository.position;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.database.member.MemberDatabaseWrapper;
import org.valnoria.ldstools.database.missionary.MissionaryDatabaseWrapper;
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource;
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PositionRepository_Factory implements Factory<PositionRepository> {
  // Storing providers rather than values keeps constructing the factory cheap and defers each
  // dependency until a repository is actually requested.
  private final Provider<Application> applicationProvider;

  private final Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider;

  private final Provider<MissionaryDatabaseWrapper> missionaryDatabaseWrapperProvider;

  private final Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider;

  private final Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider;

  public PositionRepository_Factory(Provider<Application> applicationProvider,
      Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider,
      Provider<MissionaryDatabaseWrapper> missionaryDatabaseWrapperProvider,
      Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider,
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.memberDatabaseWrapperProvider = memberDatabaseWrapperProvider;
    this.missionaryDatabaseWrapperProvider = missionaryDatabaseWrapperProvider;
    this.devicePreferenceDataSourceProvider = devicePreferenceDataSourceProvider;
    this.userPreferenceDataSourceProvider = userPreferenceDataSourceProvider;
  }

  @Override
  public PositionRepository get() {
    // Every call resolves all five providers afresh, left to right, and builds a new repository.
    // An exception from one provider stops the remaining ones from being queried.
    return newInstance(applicationProvider.get(), memberDatabaseWrapperProvider.get(), missionaryDatabaseWrapperProvider.get(), devicePreferenceDataSourceProvider.get(), userPreferenceDataSourceProvider.get());
  }

  public static PositionRepository_Factory create(Provider<Application> applicationProvider,
      Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider,
      Provider<MissionaryDatabaseWrapper> missionaryDatabaseWrapperProvider,
      Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider,
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider) {
    return new PositionRepository_Factory(applicationProvider, memberDatabaseWrapperProvider, missionaryDatabaseWrapperProvider, devicePreferenceDataSourceProvider, userPreferenceDataSourceProvider);
  }

  // The parameters mirror the PositionRepository constructor one to one. Changing that constructor
  // therefore requires matching changes to this signature, get() and create().
  public static PositionRepository newInstance(Application application,
      MemberDatabaseWrapper memberDatabaseWrapper,
      MissionaryDatabaseWrapper missionaryDatabaseWrapper,
      DevicePreferenceDataSource devicePreferenceDataSource,
      UserPreferenceDataSource userPreferenceDataSource) {
    return new PositionRepository(application, memberDatabaseWrapper, missionaryDatabaseWrapper, devicePreferenceDataSource, userPreferenceDataSource);
  }
}
