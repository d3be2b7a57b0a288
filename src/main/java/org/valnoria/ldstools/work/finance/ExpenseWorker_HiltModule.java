/*
 * Registers the ExpenseWorker assisted factory in the worker-factory map under the worker's class
 * name.
 */
package org.valnoria.ldstools.work.finance;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ExpenseWorker_HiltModule {
  /**
   * The string key has to match the worker's fully qualified class name for the lookup to succeed.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.work.finance.ExpenseWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(ExpenseWorker_AssistedFactory factory);
}
