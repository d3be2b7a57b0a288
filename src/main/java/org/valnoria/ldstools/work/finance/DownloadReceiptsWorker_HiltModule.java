/*
 * Puts the DownloadReceiptsWorker assisted factory into the worker-factory map under the worker's
 * class name so it can be found by that name.
 */
package org.valnoria.ldstools.work.finance;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface DownloadReceiptsWorker_HiltModule {
  /**
   * If this string stops matching the worker's fully qualified name, the factory can no longer be
   * found under it.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.work.finance.DownloadReceiptsWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      DownloadReceiptsWorker_AssistedFactory factory);
}
