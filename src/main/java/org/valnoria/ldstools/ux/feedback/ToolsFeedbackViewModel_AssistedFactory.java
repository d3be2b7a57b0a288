/*
 * Builds a ToolsFeedbackViewModel for the Hilt ViewModel machinery. It holds one Provider per
 * constructor dependency and resolves them all only when create is called. Because each Provider
 * is asked for its value at creation time rather than at injection time, each new view model gets
 * whatever instance the Provider hands out then, so scoping is decided by the bindings behind the
 * Providers, not here.
 */
package org.valnoria.ldstools.ux.feedback;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldsaccount.prefs.WamPrefs;
import org.valnoria.ldstools.model.config.FeatureConfig;
import org.valnoria.ldstools.model.config.ToolsConfig;
import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.util.FileUtil2;
import org.valnoria.mobile.util.LdsZipUtil;

public final class ToolsFeedbackViewModel_AssistedFactory implements ViewModelAssistedFactory<ToolsFeedbackViewModel> {
  private final Provider<Application> application;

  private final Provider<ToolsConfig> toolsConfig;

  private final Provider<WamPrefs> wamPrefs;

  private final Provider<UserPrefs> userPrefs;

  private final Provider<IndividualRepository> individualRepository;

  private final Provider<UnitRepository> unitRepository;

  private final Provider<LdsZipUtil> zipUtil;

  private final Provider<FileUtil2> fileUtil;

  private final Provider<FeatureConfig> featureConfig;

  @Inject
  ToolsFeedbackViewModel_AssistedFactory(
      Provider<Application> application,
      Provider<ToolsConfig> toolsConfig,
      Provider<WamPrefs> wamPrefs,
      Provider<UserPrefs> userPrefs,
      Provider<IndividualRepository> individualRepository,
      Provider<UnitRepository> unitRepository,
      Provider<LdsZipUtil> zipUtil,
      Provider<FileUtil2> fileUtil,
      Provider<FeatureConfig> featureConfig) {
    this.application = application;
    this.toolsConfig = toolsConfig;
    this.wamPrefs = wamPrefs;
    this.userPrefs = userPrefs;
    this.individualRepository = individualRepository;
    this.unitRepository = unitRepository;
    this.zipUtil = zipUtil;
    this.fileUtil = fileUtil;
    this.featureConfig = featureConfig;
  }

  /**
   * The SavedStateHandle argument is accepted to satisfy ViewModelAssistedFactory but is not
   * passed on, so the view model receives no saved state through this path.
   */
  @Override
  public ToolsFeedbackViewModel create(SavedStateHandle arg0) {
    // Resolves the nine Providers in the order the view model constructor takes them; adding a
    // dependency to that constructor needs a matching field, constructor parameter and get() call
    // here.
    return new ToolsFeedbackViewModel(application.get(), toolsConfig.get(), wamPrefs.get(), userPrefs.get(), individualRepository.get(), unitRepository.get(), zipUtil.get(), fileUtil.get(), featureConfig.get());
  }
}
