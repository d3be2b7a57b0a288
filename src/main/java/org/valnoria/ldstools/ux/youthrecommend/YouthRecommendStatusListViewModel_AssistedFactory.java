/*
 * Builds YouthRecommendStatusListViewModel instances for Hilt's ViewModel support. It combines
 * four injected dependencies with a SavedStateHandle, which is only known when a ViewModel is
 * created. The providers are kept unresolved and are read on every create call.
 */
package org.valnoria.ldstools.ux.youthrecommend;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository;
import org.valnoria.ldstools.util.DateUtil;

public final class YouthRecommendStatusListViewModel_AssistedFactory implements ViewModelAssistedFactory<YouthRecommendStatusListViewModel> {
  private final Provider<Application> application;

  private final Provider<TempleRecommendRepository> templeRecommendRepository;

  private final Provider<DateUtil> dateUtil;

  private final Provider<UserPrefs> userPrefs;

  @Inject
  YouthRecommendStatusListViewModel_AssistedFactory(Provider<Application> application,
      Provider<TempleRecommendRepository> templeRecommendRepository, Provider<DateUtil> dateUtil,
      Provider<UserPrefs> userPrefs) {
    this.application = application;
    this.templeRecommendRepository = templeRecommendRepository;
    this.dateUtil = dateUtil;
    this.userPrefs = userPrefs;
  }

  /**
   * Resolves all four providers again on each call and passes the given SavedStateHandle as the
   * last constructor argument, so one factory can serve many ViewModel instances.
   */
  @Override
  public YouthRecommendStatusListViewModel create(SavedStateHandle savedStateHandle) {
    return new YouthRecommendStatusListViewModel(application.get(), templeRecommendRepository.get(), dateUtil.get(), userPrefs.get(), savedStateHandle);
  }
}
