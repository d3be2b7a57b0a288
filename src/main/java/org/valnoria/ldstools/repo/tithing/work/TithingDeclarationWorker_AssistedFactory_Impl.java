/*
 * Implements the tithing declaration assisted factory by forwarding each create call, with its
 * Context and WorkerParameters, to a TithingDeclarationWorker_Factory.
 */
package org.valnoria.ldstools.repo.tithing.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public final class TithingDeclarationWorker_AssistedFactory_Impl implements TithingDeclarationWorker_AssistedFactory {
    private TithingDeclarationWorker_Factory delegateFactory;

    public TithingDeclarationWorker_AssistedFactory_Impl(TithingDeclarationWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final ListenableWorker create(Context context, WorkerParameters workerParameters) {
        // The runtime arguments pass through untouched, and the delegate adds the repository and
        // ToolsConfig before returning a new TithingDeclarationWorker.
        return this.delegateFactory.get(context, workerParameters);
    }
}
