/*
 * Supplies FinanceWorkScheduler instances for injection, built from a WorkScheduler and a
 * ToolsConfig. Unlike the worker factories in this package it needs no runtime arguments, so it
 * implements Dagger's Factory and get takes no parameters.
 */
package org.valnoria.ldstools.work.finance;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.work.WorkScheduler;

public final class FinanceWorkScheduler_Factory implements Factory<FinanceWorkScheduler> {
  private final Provider<WorkScheduler> workSchedulerProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public FinanceWorkScheduler_Factory(Provider<WorkScheduler> workSchedulerProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.workSchedulerProvider = workSchedulerProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  @Override
  public FinanceWorkScheduler get() {
    return newInstance(workSchedulerProvider.get(), toolsConfigProvider.get());
  }

  /**
   * Just pairs the two providers; neither is resolved until get runs.
   */
  public static FinanceWorkScheduler_Factory create(Provider<WorkScheduler> workSchedulerProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new FinanceWorkScheduler_Factory(workSchedulerProvider, toolsConfigProvider);
  }

  /**
   * The only place the FinanceWorkScheduler constructor is called, so it must track that
   * constructor's parameters.
   */
  public static FinanceWorkScheduler newInstance(WorkScheduler workScheduler,
      ToolsConfig toolsConfig) {
    return new FinanceWorkScheduler(workScheduler, toolsConfig);
  }
}
