/*
 * Builds AnalyticsSyncWorker instances from only a context and worker parameters, because this
 * worker takes no injected dependencies. Each get() or newInstance() call constructs a fresh
 * worker.
 */
package org.valnoria.ldstools.work.analytics;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class AnalyticsSyncWorker_Factory {
  public AnalyticsSyncWorker_Factory() {
  }

  public AnalyticsSyncWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams);
  }

  public static AnalyticsSyncWorker_Factory create() {
    return new AnalyticsSyncWorker_Factory();
  }

  public static AnalyticsSyncWorker newInstance(Context appContext, WorkerParameters workerParams) {
    return new AnalyticsSyncWorker(appContext, workerParams);
  }
}
