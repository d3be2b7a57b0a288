/*
 * Builds PaymentRequestWorker objects by combining the Context and WorkerParameters supplied when
 * work runs with a PaymentRequestRepository and a ToolsConfig from injected providers. The
 * assisted-factory implementation calls get, which resolves both providers and passes the results
 * to newInstance. newInstance is the only caller of the worker constructor, so adding or
 * reordering constructor parameters needs matching edits to the provider fields, get and
 * newInstance.
 */
package org.valnoria.ldstools.work.finance;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.finance.PaymentRequestRepository;

public final class PaymentRequestWorker_Factory {
    private final Provider<PaymentRequestRepository> paymentRequestRepositoryProvider;

    private final Provider<ToolsConfig> toolsConfigProvider;

    public PaymentRequestWorker_Factory(Provider<PaymentRequestRepository> paymentRequestRepositoryProvider,
                                        Provider<ToolsConfig> toolsConfigProvider) {
        this.paymentRequestRepositoryProvider = paymentRequestRepositoryProvider;
        this.toolsConfigProvider = toolsConfigProvider;
    }


    /**
     * The providers are resolved on each call, so two workers share a repository only if its
     * provider is scoped to return one instance.
     */
    public PaymentRequestWorker get(Context appContext, WorkerParameters workerParams) {
        return newInstance(appContext, workerParams, paymentRequestRepositoryProvider.get(), toolsConfigProvider.get());
    }

    /**
     * Holds on to the providers without resolving them; resolution happens in get.
     */
    public static PaymentRequestWorker_Factory create(
            Provider<PaymentRequestRepository> paymentRequestRepositoryProvider,
            Provider<ToolsConfig> toolsConfigProvider) {
        return new PaymentRequestWorker_Factory(paymentRequestRepositoryProvider, toolsConfigProvider);
    }

    public static PaymentRequestWorker newInstance(Context appContext, WorkerParameters workerParams,
                                                   PaymentRequestRepository paymentRequestRepository, ToolsConfig toolsConfig) {
        return new PaymentRequestWorker(appContext, workerParams, paymentRequestRepository, toolsConfig);
    }
}
