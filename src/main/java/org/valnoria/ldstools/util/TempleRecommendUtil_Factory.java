/*
 * Builds a TempleRecommendUtil from a TempleRecommendRepository, UserPrefs and DateUtil, each
 * drawn from its own provider. get asks the three providers in that order and passes the results
 * to newInstance, which calls the constructor, so each call yields a new TempleRecommendUtil.
 * create only wraps the providers without asking them for anything.
 */
package org.valnoria.ldstools.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository;

public final class TempleRecommendUtil_Factory implements Factory<TempleRecommendUtil> {
  private final Provider<TempleRecommendRepository> templeRecommendRepositoryProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<DateUtil> dateUtilProvider;

  public TempleRecommendUtil_Factory(
      Provider<TempleRecommendRepository> templeRecommendRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<DateUtil> dateUtilProvider) {
    this.templeRecommendRepositoryProvider = templeRecommendRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public TempleRecommendUtil get() {
    return newInstance(templeRecommendRepositoryProvider.get(), userPrefsProvider.get(), dateUtilProvider.get());
  }

  public static TempleRecommendUtil_Factory create(
      Provider<TempleRecommendRepository> templeRecommendRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<DateUtil> dateUtilProvider) {
    return new TempleRecommendUtil_Factory(templeRecommendRepositoryProvider, userPrefsProvider, dateUtilProvider);
  }

  /**
   * Takes ready-made dependencies, so a caller can build a TempleRecommendUtil without providers;
   * the argument order matches the constructor it calls.
   */
  public static TempleRecommendUtil newInstance(
      TempleRecommendRepository templeRecommendRepository, UserPrefs userPrefs,
      DateUtil dateUtil) {
    return new TempleRecommendUtil(templeRecommendRepository, userPrefs, dateUtil);
  }
}
