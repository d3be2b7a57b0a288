/*
 * Builds CovenantPathWorker instances by combining two per-call arguments, the Context and
 * WorkerParameters, with a CovenantPathRepository and a ToolsConfig taken from stored providers.
 * It does not implement Provider because get() needs those runtime arguments, and
 * CovenantPathWorker_AssistedFactory_Impl calls it once for each worker.
 */
package org.valnoria.ldstools.repo.covenantpath.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository;

public final class CovenantPathWorker_Factory {
    private Provider covenantPathRepositoryProvider;
    private Provider toolsConfigProvider;

    public CovenantPathWorker_Factory(Provider covenantPathRepositoryProvider, Provider toolsConfigProvider) {
        this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
        this.toolsConfigProvider = toolsConfigProvider;
    }

    /**
     * Both providers are asked once per call, so each worker receives whatever instances they
     * return at that moment, while the context and parameters pass through unchanged.
     */
    public final CovenantPathWorker get(Context context, WorkerParameters workerParameters) {
        CovenantPathRepository covenantPathRepository = (CovenantPathRepository) this.covenantPathRepositoryProvider.get();
        ToolsConfig toolsConfig = (ToolsConfig) this.toolsConfigProvider.get();
        return new CovenantPathWorker(context, workerParameters, covenantPathRepository, toolsConfig);
    }
}
