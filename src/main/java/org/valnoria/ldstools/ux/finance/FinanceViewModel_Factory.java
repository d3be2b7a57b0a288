/*
 * Builds FinanceViewModel instances for Dagger. The factory holds one Provider for each
 * constructor dependency: the finance repository, the tools config, the feature repository and
 * analytics. Each get() call asks every provider for a value and passes the four values to
 * newInstance, which calls the constructor. create() is the static way to assemble the factory,
 * and newInstance lets a caller that already holds the four dependencies build the view model
 * directly.
 */
package org.valnoria.ldstools.ux.finance;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.feature.FeatureRepository;
import org.valnoria.ldstools.model.repository.finance.FinanceRepository;

public final class FinanceViewModel_Factory implements Factory<FinanceViewModel> {
  private final Provider<FinanceRepository> financeRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  private final Provider<FeatureRepository> featureRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public FinanceViewModel_Factory(Provider<FinanceRepository> financeRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider,
      Provider<FeatureRepository> featureRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.financeRepositoryProvider = financeRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.featureRepositoryProvider = featureRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Returns a new view model on every call, because the factory caches nothing; any sharing of
   * dependencies comes only from how the providers are scoped.
   */
  @Override
  public FinanceViewModel get() {
    return newInstance(financeRepositoryProvider.get(), toolsConfigProvider.get(), featureRepositoryProvider.get(), analyticsProvider.get());
  }

  public static FinanceViewModel_Factory create(
      Provider<FinanceRepository> financeRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider,
      Provider<FeatureRepository> featureRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new FinanceViewModel_Factory(financeRepositoryProvider, toolsConfigProvider, featureRepositoryProvider, analyticsProvider);
  }

  /**
   * Argument order follows the FinanceViewModel constructor: repository, config, feature
   * repository, analytics.
   */
  public static FinanceViewModel newInstance(FinanceRepository financeRepository,
      ToolsConfig toolsConfig, FeatureRepository featureRepository, Analytics analytics) {
    return new FinanceViewModel(financeRepository, toolsConfig, featureRepository, analytics);
  }
}
