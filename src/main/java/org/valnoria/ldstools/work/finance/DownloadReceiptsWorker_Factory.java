/*
 * Builds DownloadReceiptsWorker objects from the Context and WorkerParameters handed over at run
 * time plus an ExpenseRepository from an injected provider. get resolves the provider and passes
 * everything to newInstance, which is the only place the worker constructor is called, so that
 * constructor and this class must change together.
 */
package org.valnoria.ldstools.work.finance;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.finance.ExpenseRepository;

public final class DownloadReceiptsWorker_Factory {
    private final Provider<ExpenseRepository> expenseRepositoryProvider;

    public DownloadReceiptsWorker_Factory(Provider<ExpenseRepository> expenseRepositoryProvider) {
        this.expenseRepositoryProvider = expenseRepositoryProvider;
    }

    /**
     * The repository provider is resolved on every call, so its scope alone decides whether
     * workers share one repository.
     */
    public DownloadReceiptsWorker get(Context appContext, WorkerParameters workerParams) {
        return newInstance(appContext, workerParams, expenseRepositoryProvider.get());
    }

    /**
     * Stores the provider without resolving it; resolution waits until get is called.
     */
    public static DownloadReceiptsWorker_Factory create(
            Provider<ExpenseRepository> expenseRepositoryProvider) {
        return new DownloadReceiptsWorker_Factory(expenseRepositoryProvider);
    }

    public static DownloadReceiptsWorker newInstance(Context appContext, WorkerParameters workerParams,
                                                     ExpenseRepository expenseRepository) {
        return new DownloadReceiptsWorker(appContext, workerParams, expenseRepository);
    }
}
