/*
 * Builds ToolsFeedbackViewModel instances for Dagger from eleven dependencies. The factory stores
 * one Provider per dependency. On each get() call it asks every provider for a value and hands all
 * eleven, in constructor order, to newInstance. create is a static shortcut for the constructor,
 * and newInstance builds the view model from supplied values without any providers. No other state
 * is kept, so each get() produces a new view model, and sharing of its dependencies depends only
 * on provider scoping.
 */
package org.valnoria.ldstools.ux.feedback;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.core.common.FileUtil2;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.config.FeatureConfig;
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource;
import org.valnoria.ldstools.model.repository.UserRepository;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.mobile.util.LdsZipUtil;

public final class ToolsFeedbackViewModel_Factory implements Factory<ToolsFeedbackViewModel> {
  /**
   * Each field holds a Provider rather than a value, so no dependency is created when the factory
   * is built and resolution waits until get().
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LdsZipUtil> zipUtilProvider;

  private final Provider<FileUtil2> fileUtilProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  private final Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider;

  private final Provider<Analytics> analyticsProvider;

  public ToolsFeedbackViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ToolsConfig> toolsConfigProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<LdsZipUtil> zipUtilProvider,
      Provider<FileUtil2> fileUtilProvider, Provider<FeatureConfig> featureConfigProvider,
      Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider,
      Provider<Analytics> analyticsProvider) {
    // The constructor only stores references and performs no lookups, so building the factory
    // never triggers dependency creation.
    this.applicationProvider = applicationProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.zipUtilProvider = zipUtilProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.featureConfigProvider = featureConfigProvider;
    this.devicePreferenceDataSourceProvider = devicePreferenceDataSourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ToolsFeedbackViewModel get() {
    // The eleven values are positional and must line up with newInstance's parameters. For
    // example, zipUtilProvider's value goes seventh and fileUtilProvider's eighth, right after
    // userRepositoryProvider's sixth.
    return newInstance(applicationProvider.get(), toolsConfigProvider.get(), authenticationManagerProvider.get(), individualRepositoryProvider.get(), unitRepositoryProvider.get(), userRepositoryProvider.get(), zipUtilProvider.get(), fileUtilProvider.get(), featureConfigProvider.get(), devicePreferenceDataSourceProvider.get(), analyticsProvider.get());
  }

  public static ToolsFeedbackViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ToolsConfig> toolsConfigProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<LdsZipUtil> zipUtilProvider,
      Provider<FileUtil2> fileUtilProvider, Provider<FeatureConfig> featureConfigProvider,
      Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider,
      Provider<Analytics> analyticsProvider) {
    // Each call returns a new factory; unlike the key factories, nothing is cached here.
    return new ToolsFeedbackViewModel_Factory(applicationProvider, toolsConfigProvider, authenticationManagerProvider, individualRepositoryProvider, unitRepositoryProvider, userRepositoryProvider, zipUtilProvider, fileUtilProvider, featureConfigProvider, devicePreferenceDataSourceProvider, analyticsProvider);
  }

  public static ToolsFeedbackViewModel newInstance(Application application,
      ToolsConfig toolsConfig, AuthenticationManager authenticationManager,
      IndividualRepository individualRepository, UnitRepository unitRepository,
      UserRepository userRepository, LdsZipUtil zipUtil, FileUtil2 fileUtil,
      FeatureConfig featureConfig, DevicePreferenceDataSource devicePreferenceDataSource,
      Analytics analytics) {
    // Any change to the ToolsFeedbackViewModel constructor's parameters must be mirrored here and
    // in get(), since both pass arguments by position.
    return new ToolsFeedbackViewModel(application, toolsConfig, authenticationManager, individualRepository, unitRepository, userRepository, zipUtil, fileUtil, featureConfig, devicePreferenceDataSource, analytics);
  }
}
