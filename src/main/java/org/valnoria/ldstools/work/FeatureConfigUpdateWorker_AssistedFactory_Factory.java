/*
 * Supplies FeatureConfigUpdateWorker_AssistedFactory objects to Dagger, passing along the
 * FeatureConfig provider itself rather than a resolved FeatureConfig.
 */
package org.valnoria.ldstools.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.config.FeatureConfig;

public final class FeatureConfigUpdateWorker_AssistedFactory_Factory implements Factory<FeatureConfigUpdateWorker_AssistedFactory> {
  private final Provider<FeatureConfig> featureConfigProvider;

  public FeatureConfigUpdateWorker_AssistedFactory_Factory(
      Provider<FeatureConfig> featureConfigProvider) {
    this.featureConfigProvider = featureConfigProvider;
  }

  /**
   * Builds a fresh factory through newInstance on each call without calling the stored provider.
   * create is the static way to build this class, and newInstance is the static way to build the
   * assisted factory.
   */
  @Override
  public FeatureConfigUpdateWorker_AssistedFactory get() {
    return newInstance(featureConfigProvider);
  }

  public static FeatureConfigUpdateWorker_AssistedFactory_Factory create(
      Provider<FeatureConfig> featureConfigProvider) {
    return new FeatureConfigUpdateWorker_AssistedFactory_Factory(featureConfigProvider);
  }

  public static FeatureConfigUpdateWorker_AssistedFactory newInstance(
      Provider<FeatureConfig> featureConfig) {
    return new FeatureConfigUpdateWorker_AssistedFactory(featureConfig);
  }
}
