/*
 * Supplies MapsWardDetailsViewModel_AssistedFactory objects to the dependency graph. The
 * constructor or create captures the repository, analytics and date helper providers. get then
 * forwards all three, still unresolved, through newInstance to build a new assisted factory.
 */
package org.valnoria.ldstools.ux.meetinghouse.ward;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.maps.MapsRepository;
import org.valnoria.ldstools.util.DateUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapsWardDetailsViewModel_AssistedFactory_Factory implements Factory<MapsWardDetailsViewModel_AssistedFactory> {
  private final Provider<MapsRepository> mapsRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DateUtil> dateUtilProvider;

  public MapsWardDetailsViewModel_AssistedFactory_Factory(
      Provider<MapsRepository> mapsRepositoryProvider, Provider<Analytics> analyticsProvider,
      Provider<DateUtil> dateUtilProvider) {
    this.mapsRepositoryProvider = mapsRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  // Builds a fresh assisted factory on each call rather than returning a stored one.
  @Override
  public MapsWardDetailsViewModel_AssistedFactory get() {
    return newInstance(mapsRepositoryProvider, analyticsProvider, dateUtilProvider);
  }

  public static MapsWardDetailsViewModel_AssistedFactory_Factory create(
      Provider<MapsRepository> mapsRepositoryProvider, Provider<Analytics> analyticsProvider,
      Provider<DateUtil> dateUtilProvider) {
    return new MapsWardDetailsViewModel_AssistedFactory_Factory(mapsRepositoryProvider, analyticsProvider, dateUtilProvider);
  }

  // Passes the providers themselves, so none of the three dependencies is resolved until the
  // assisted factory's create runs; callers can also use this to build one without a Factory
  // instance.
  public static MapsWardDetailsViewModel_AssistedFactory newInstance(
      Provider<MapsRepository> mapsRepository, Provider<Analytics> analytics,
      Provider<DateUtil> dateUtil) {
    return new MapsWardDetailsViewModel_AssistedFactory(mapsRepository, analytics, dateUtil);
  }
}
