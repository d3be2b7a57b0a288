/*
 * Creates a TithingDeclarationWorkerImpl from a WorkManager, a ToolsConfig and a WorkScheduler2,
 * each taken once per get() call from its stored provider. It returns a new instance every time.
 */
package org.valnoria.ldstools.repo.tithing.work;

import androidx.work.WorkManager;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.repo.work.WorkScheduler2;

public final class TithingDeclarationWorkerImpl_Factory implements Provider {
    private javax.inject.Provider toolsConfigProvider;
    private javax.inject.Provider workManagerProvider;
    private javax.inject.Provider workScheduler2Provider;

    /**
     * The order is WorkManager, ToolsConfig, WorkScheduler2. These raw providers are not
     * type-checked when stored, so a misordered call fails only on the casts in get().
     */
    public TithingDeclarationWorkerImpl_Factory(javax.inject.Provider workManagerProvider, javax.inject.Provider toolsConfigProvider, javax.inject.Provider workScheduler2Provider) {
        this.workManagerProvider = workManagerProvider;
        this.toolsConfigProvider = toolsConfigProvider;
        this.workScheduler2Provider = workScheduler2Provider;
    }

    @Override
    public final Object get() {
        WorkManager workManager = (WorkManager) this.workManagerProvider.get();
        ToolsConfig toolsConfig = (ToolsConfig) this.toolsConfigProvider.get();
        WorkScheduler2 workScheduler2 = (WorkScheduler2) this.workScheduler2Provider.get();
        return new TithingDeclarationWorkerImpl(workManager, toolsConfig, workScheduler2);
    }
}
