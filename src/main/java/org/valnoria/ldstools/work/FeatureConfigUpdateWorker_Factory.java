/*
 * Builds FeatureConfigUpdateWorker by pairing the run-time Context and WorkerParameters with a
 * FeatureConfig taken from its provider on each get(). create returns a factory bound to a
 * provider. newInstance skips providers entirely when the caller already holds a FeatureConfig.
 */
package org.valnoria.ldstools.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.model.config.FeatureConfig;

public final class FeatureConfigUpdateWorker_Factory {
  private final Provider<FeatureConfig> featureConfigProvider;

  public FeatureConfigUpdateWorker_Factory(Provider<FeatureConfig> featureConfigProvider) {
    this.featureConfigProvider = featureConfigProvider;
  }

  public FeatureConfigUpdateWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, featureConfigProvider.get());
  }

  public static FeatureConfigUpdateWorker_Factory create(
      Provider<FeatureConfig> featureConfigProvider) {
    return new FeatureConfigUpdateWorker_Factory(featureConfigProvider);
  }

  public static FeatureConfigUpdateWorker newInstance(Context appContext,
      WorkerParameters workerParams, FeatureConfig featureConfig) {
    // Arguments must follow the worker constructor order: context, parameters, then configuration.
    return new FeatureConfigUpdateWorker(appContext, workerParams, featureConfig);
  }
}
