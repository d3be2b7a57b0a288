/*
 * Registers the QuarterlyReportWorker assisted factory in the map of worker factories that Hilt
 * keys by worker class name.
 */
package org.valnoria.ldstools.work.report;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface QuarterlyReportWorker_HiltModule {
  /**
   * The key must match QuarterlyReportWorker's fully qualified name exactly, because the factory
   * lookup is by that class name.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.work.report.QuarterlyReportWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(QuarterlyReportWorker_AssistedFactory factory);
}
