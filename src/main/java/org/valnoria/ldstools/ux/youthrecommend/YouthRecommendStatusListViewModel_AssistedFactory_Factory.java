/*
 * Supplies YouthRecommendStatusListViewModel_AssistedFactory objects to Dagger. It keeps four
 * providers and, on each get, hands the providers themselves rather than their values to a new
 * assisted factory. The dependencies are therefore resolved later, when that factory creates a
 * ViewModel. create builds this class, while newInstance builds the assisted factory and is what
 * get uses.
 */
package org.valnoria.ldstools.ux.youthrecommend;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository;
import org.valnoria.ldstools.util.DateUtil;

public final class YouthRecommendStatusListViewModel_AssistedFactory_Factory implements Factory<YouthRecommendStatusListViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<TempleRecommendRepository> templeRecommendRepositoryProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public YouthRecommendStatusListViewModel_AssistedFactory_Factory(
      Provider<Application> applicationProvider,
      Provider<TempleRecommendRepository> templeRecommendRepositoryProvider,
      Provider<DateUtil> dateUtilProvider, Provider<UserPrefs> userPrefsProvider) {
    this.applicationProvider = applicationProvider;
    this.templeRecommendRepositoryProvider = templeRecommendRepositoryProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  /**
   * Returns a new assisted factory on every call; nothing is cached here.
   */
  @Override
  public YouthRecommendStatusListViewModel_AssistedFactory get() {
    return newInstance(applicationProvider, templeRecommendRepositoryProvider, dateUtilProvider, userPrefsProvider);
  }

  /**
   * Stores the providers without calling them, the same as the constructor.
   */
  public static YouthRecommendStatusListViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<TempleRecommendRepository> templeRecommendRepositoryProvider,
      Provider<DateUtil> dateUtilProvider, Provider<UserPrefs> userPrefsProvider) {
    return new YouthRecommendStatusListViewModel_AssistedFactory_Factory(applicationProvider, templeRecommendRepositoryProvider, dateUtilProvider, userPrefsProvider);
  }

  /**
   * Passes the providers through unchanged. The assisted factory stores them and calls get only
   * inside its own create method.
   */
  public static YouthRecommendStatusListViewModel_AssistedFactory newInstance(
      Provider<Application> application,
      Provider<TempleRecommendRepository> templeRecommendRepository, Provider<DateUtil> dateUtil,
      Provider<UserPrefs> userPrefs) {
    return new YouthRecommendStatusListViewModel_AssistedFactory(application, templeRecommendRepository, dateUtil, userPrefs);
  }
}
