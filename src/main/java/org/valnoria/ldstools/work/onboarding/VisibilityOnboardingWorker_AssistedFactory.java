package org.valnoria.ldstools.work.onboarding;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * The Assisted Injection factory for {@link VisibilityOnboardingWorker}.
 */
@AssistedFactory
public interface VisibilityOnboardingWorker_AssistedFactory
        extends WorkerAssistedFactory<VisibilityOnboardingWorker> {
}
