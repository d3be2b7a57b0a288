/*
 * Registers the onboarding worker's assisted factory in the worker factory map under the worker's
 * fully qualified class name, the key used to pick it at run time.
 */
package org.valnoria.ldstools.work.onboarding;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface VisibilityOnboardingWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.work.onboarding.VisibilityOnboardingWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      VisibilityOnboardingWorker_AssistedFactory factory);
}
