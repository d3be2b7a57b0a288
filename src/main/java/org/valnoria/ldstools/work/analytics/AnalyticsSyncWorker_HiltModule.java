/*
 * Adds the assisted factory for the analytics worker to a map of worker factories.
 */
package org.valnoria.ldstools.work.analytics;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Module that binds a Worker to a WorkerAssistedFactory
 */
@dagger.Module
public interface AnalyticsSyncWorker_HiltModule {
    /**
     * The key must equal the fully qualified class name of the worker, because workers are looked
     * up by that name. A mismatch means the entry is never found.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.work.analytics.AnalyticsSyncWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bind(AnalyticsSyncWorker_AssistedFactory factory);
}
