/*
 * Builds ExpenseWorker objects by joining the Context and WorkerParameters given at run time with
 * an ExpenseRepository and a ToolsConfig from injected providers. get resolves both providers and
 * delegates to newInstance, the only call site of the worker constructor, so any change to that
 * constructor's parameters must be mirrored here and in get.
 */
package org.valnoria.ldstools.work.finance;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository;

public final class ExpenseWorker_Factory {
    private final Provider<ExpenseRepository> expenseRepositoryProvider;

    private final Provider<ToolsConfig> toolsConfigProvider;

    public ExpenseWorker_Factory(Provider<ExpenseRepository> expenseRepositoryProvider,
                                 Provider<ToolsConfig> toolsConfigProvider) {
        this.expenseRepositoryProvider = expenseRepositoryProvider;
        this.toolsConfigProvider = toolsConfigProvider;
    }

    /**
     * Both providers are resolved per call rather than once, so sharing between workers depends on
     * the providers' scopes.
     */
    public ExpenseWorker get(Context appContext, WorkerParameters workerParams) {
        return newInstance(appContext, workerParams, expenseRepositoryProvider.get(), toolsConfigProvider.get());
    }

    /**
     * Only captures the providers; no dependency is obtained until get.
     */
    public static ExpenseWorker_Factory create(
            Provider<ExpenseRepository> expenseRepositoryProvider,
            Provider<ToolsConfig> toolsConfigProvider) {
        return new ExpenseWorker_Factory(expenseRepositoryProvider, toolsConfigProvider);
    }

    public static ExpenseWorker newInstance(Context appContext, WorkerParameters workerParams,
                                            ExpenseRepository expenseRepository, ToolsConfig toolsConfig) {
        return new ExpenseWorker(appContext, workerParams, expenseRepository, toolsConfig);
    }
}
