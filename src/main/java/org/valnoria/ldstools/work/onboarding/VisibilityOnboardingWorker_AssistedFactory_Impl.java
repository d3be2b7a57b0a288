/*
 * Adapts the assisted factory interface to VisibilityOnboardingWorker_Factory: create takes the
 * Context and WorkerParameters supplied when a job runs and passes them on to get, which adds the
 * injected dependencies and constructs a new worker. The two static methods wrap a single adapter
 * in an InstanceFactory, so repeated lookups return that same adapter.
 */
package org.valnoria.ldstools.work.onboarding;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class VisibilityOnboardingWorker_AssistedFactory_Impl implements VisibilityOnboardingWorker_AssistedFactory {
  private final VisibilityOnboardingWorker_Factory delegateFactory;

  VisibilityOnboardingWorker_AssistedFactory_Impl(VisibilityOnboardingWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VisibilityOnboardingWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<VisibilityOnboardingWorker_AssistedFactory> create(
      VisibilityOnboardingWorker_Factory delegateFactory) {
    return InstanceFactory.create(new VisibilityOnboardingWorker_AssistedFactory_Impl(delegateFactory));
  }

  // Identical to create above except for the declared Provider type.
  public static dagger.internal.Provider<VisibilityOnboardingWorker_AssistedFactory> createFactoryProvider(
      VisibilityOnboardingWorker_Factory delegateFactory) {
    return InstanceFactory.create(new VisibilityOnboardingWorker_AssistedFactory_Impl(delegateFactory));
  }
}
