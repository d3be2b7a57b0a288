/*
 * Dagger Factory that produces ToolsFeedbackViewModel_AssistedFactory instances. It keeps the nine
 * Providers it was built with and, on each get(), passes those Providers themselves, not their
 * values, to newInstance, which calls the assisted factory's constructor. The static create method
 * is the entry point for wiring code to build this Factory, while newInstance builds the assisted
 * factory directly from Providers a caller already has. Nothing is resolved here; dependency
 * lookup waits until the assisted factory's create runs.
 */
package org.valnoria.ldstools.ux.feedback;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldsaccount.prefs.WamPrefs;
import org.valnoria.ldstools.model.config.FeatureConfig;
import org.valnoria.ldstools.model.config.ToolsConfig;
import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.util.FileUtil2;
import org.valnoria.mobile.util.LdsZipUtil;

public final class ToolsFeedbackViewModel_AssistedFactory_Factory implements Factory<ToolsFeedbackViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  private final Provider<WamPrefs> wamPrefsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  private final Provider<LdsZipUtil> zipUtilProvider;

  private final Provider<FileUtil2> fileUtilProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  public ToolsFeedbackViewModel_AssistedFactory_Factory(
      Provider<Application> applicationProvider, Provider<ToolsConfig> toolsConfigProvider,
      Provider<WamPrefs> wamPrefsProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<UnitRepository> unitRepositoryProvider, Provider<LdsZipUtil> zipUtilProvider,
      Provider<FileUtil2> fileUtilProvider, Provider<FeatureConfig> featureConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.wamPrefsProvider = wamPrefsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.zipUtilProvider = zipUtilProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.featureConfigProvider = featureConfigProvider;
  }

  /**
   * Returns a fresh assisted factory on each call and does not cache it, so any sharing depends on
   * how this Factory is bound.
   */
  @Override
  public ToolsFeedbackViewModel_AssistedFactory get() {
    // Handing over the Providers rather than calling get() on them keeps dependency resolution
    // lazy: for example, no IndividualRepository or UnitRepository is obtained until a
    // ToolsFeedbackViewModel is actually requested.
    return newInstance(applicationProvider, toolsConfigProvider, wamPrefsProvider, userPrefsProvider, individualRepositoryProvider, unitRepositoryProvider, zipUtilProvider, fileUtilProvider, featureConfigProvider);
  }

  /**
   * Static counterpart of the constructor; parameters are taken in the same order and stored
   * unchanged.
   */
  public static ToolsFeedbackViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider, Provider<ToolsConfig> toolsConfigProvider,
      Provider<WamPrefs> wamPrefsProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<UnitRepository> unitRepositoryProvider, Provider<LdsZipUtil> zipUtilProvider,
      Provider<FileUtil2> fileUtilProvider, Provider<FeatureConfig> featureConfigProvider) {
    return new ToolsFeedbackViewModel_AssistedFactory_Factory(applicationProvider, toolsConfigProvider, wamPrefsProvider, userPrefsProvider, individualRepositoryProvider, unitRepositoryProvider, zipUtilProvider, fileUtilProvider, featureConfigProvider);
  }

  /**
   * Usable without a Factory instance; the parameter order mirrors the assisted factory's
   * constructor, which in turn mirrors the view model's, so a change to one order must be carried
   * through all three.
   */
  public static ToolsFeedbackViewModel_AssistedFactory newInstance(
      Provider<Application> application, Provider<ToolsConfig> toolsConfig,
      Provider<WamPrefs> wamPrefs, Provider<UserPrefs> userPrefs,
      Provider<IndividualRepository> individualRepository,
      Provider<UnitRepository> unitRepository, Provider<LdsZipUtil> zipUtil,
      Provider<FileUtil2> fileUtil, Provider<FeatureConfig> featureConfig) {
    return new ToolsFeedbackViewModel_AssistedFactory(application, toolsConfig, wamPrefs, userPrefs, individualRepository, unitRepository, zipUtil, fileUtil, featureConfig);
  }
}
