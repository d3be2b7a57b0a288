/*
 * Builds a CovenantPathWorkSchedulerImpl from two stored providers, a WorkManager and a
 * ToolsConfig. get() asks each provider once per call and returns a new scheduler every time.
 */
package org.valnoria.ldstools.repo.covenantpath.work;

import androidx.work.WorkManager;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;

public final class CovenantPathWorkSchedulerImpl_Factory implements Provider {
    private javax.inject.Provider toolsConfigProvider;
    private javax.inject.Provider workManagerProvider;

    /**
     * Arguments are stored by position and both are raw Provider types, so passing them in swapped
     * order still compiles but fails on the casts in get().
     */
    public CovenantPathWorkSchedulerImpl_Factory(javax.inject.Provider workManagerProvider, javax.inject.Provider toolsConfigProvider) {
        this.workManagerProvider = workManagerProvider;
        this.toolsConfigProvider = toolsConfigProvider;
    }

    @Override
    public final Object get() {
        WorkManager manager = (WorkManager) this.workManagerProvider.get();
        ToolsConfig toolsConfig = (ToolsConfig) this.toolsConfigProvider.get();
        return new CovenantPathWorkSchedulerImpl(manager, toolsConfig);
    }
}
