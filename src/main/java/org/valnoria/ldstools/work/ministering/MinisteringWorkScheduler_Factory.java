/*
 * Supplies MinisteringWorkScheduler instances to Dagger, building each one from a WorkScheduler
 * and a ToolsConfig fetched from providers. It needs no runtime Context or WorkerParameters, so it
 * implements Dagger's plain Factory and its get takes no arguments.
 */
package org.valnoria.ldstools.work.ministering;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.work.WorkScheduler;

public final class MinisteringWorkScheduler_Factory implements Factory<MinisteringWorkScheduler> {
  private final Provider<WorkScheduler> workSchedulerProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public MinisteringWorkScheduler_Factory(Provider<WorkScheduler> workSchedulerProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.workSchedulerProvider = workSchedulerProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  /**
   * Each call resolves both providers and builds a new scheduler, so any reuse has to come from
   * scoping applied outside this class.
   */
  @Override
  public MinisteringWorkScheduler get() {
    return newInstance(workSchedulerProvider.get(), toolsConfigProvider.get());
  }

  public static MinisteringWorkScheduler_Factory create(
      Provider<WorkScheduler> workSchedulerProvider, Provider<ToolsConfig> toolsConfigProvider) {
    return new MinisteringWorkScheduler_Factory(workSchedulerProvider, toolsConfigProvider);
  }

  /**
   * Constructs the scheduler directly from a WorkScheduler and a ToolsConfig that are already
   * resolved.
   */
  public static MinisteringWorkScheduler newInstance(WorkScheduler workScheduler,
      ToolsConfig toolsConfig) {
    return new MinisteringWorkScheduler(workScheduler, toolsConfig);
  }
}
