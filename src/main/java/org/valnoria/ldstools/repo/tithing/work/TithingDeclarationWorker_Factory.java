/*
 * Builds TithingDeclarationWorker instances by joining the per-call Context and WorkerParameters
 * with a TithingDeclarationRepository and a ToolsConfig taken from stored providers. It does not
 * implement Provider because get() needs runtime arguments, and
 * TithingDeclarationWorker_AssistedFactory_Impl calls it once for each worker.
 */
package org.valnoria.ldstools.repo.tithing.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository;

public final class TithingDeclarationWorker_Factory {
    private Provider tithingDeclarationRepositoryProvider;
    private Provider toolsConfigProvider;

    public TithingDeclarationWorker_Factory(Provider tithingDeclarationRepositoryProvider, Provider toolsConfigProvider) {
        this.tithingDeclarationRepositoryProvider = tithingDeclarationRepositoryProvider;
        this.toolsConfigProvider = toolsConfigProvider;
    }

    /**
     * Both providers are asked once per call, in repository-then-config order, and the context and
     * parameters are handed to the new worker unchanged.
     */
    public final TithingDeclarationWorker get(Context context, WorkerParameters workerParameters) {
        TithingDeclarationRepository tithingDeclarationRepository = (TithingDeclarationRepository) this.tithingDeclarationRepositoryProvider.get();
        ToolsConfig toolsConfig = (ToolsConfig) this.toolsConfigProvider.get();
        return new TithingDeclarationWorker(context, workerParameters, tithingDeclarationRepository, toolsConfig);
    }
}
