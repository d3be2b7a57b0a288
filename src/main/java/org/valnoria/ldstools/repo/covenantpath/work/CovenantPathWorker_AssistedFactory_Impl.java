/*
 * Implements the covenant path assisted factory by forwarding every create call, with its Context
 * and WorkerParameters, to a CovenantPathWorker_Factory.
 */
package org.valnoria.ldstools.repo.covenantpath.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public final class CovenantPathWorker_AssistedFactory_Impl implements CovenantPathWorker_AssistedFactory {
    private CovenantPathWorker_Factory delegateFactory;

    public CovenantPathWorker_AssistedFactory_Impl(CovenantPathWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final ListenableWorker create(Context context, WorkerParameters workerParameters) {
        // The runtime arguments go straight through, and the delegate adds the repository and
        // ToolsConfig before returning a new CovenantPathWorker.
        return this.delegateFactory.get(context, workerParameters);
    }
}
