/*
 * Builds CovenantPathProfileDetailsActionsUseCase instances for Dagger from seven dependency
 * providers. The constructor and create() only store the providers, and nothing is resolved until
 * get() runs. get() pulls one value from each provider and hands them to newInstance(), the single
 * place that calls the use case constructor. Callers that already hold the dependencies can call
 * newInstance() directly and skip the providers.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;
import org.valnoria.ldstools.util.DateUtil;

public final class CovenantPathProfileDetailsActionsUseCase_Factory implements Factory<CovenantPathProfileDetailsActionsUseCase> {
  /**
   * Providers rather than resolved values are kept, so each get() asks the dependency graph
   * afresh. Whether that yields a shared or a new object depends on how each dependency is bound.
   */
  private final Provider<CovenantPathRepository> covenantPathRepositoryProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  public CovenantPathProfileDetailsActionsUseCase_Factory(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<Application> applicationProvider,
      Provider<DateUtil> dateUtilProvider, Provider<ToolsConfig> toolsConfigProvider,
      Provider<ExternalIntents> externalIntentsProvider) {
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.applicationProvider = applicationProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.externalIntentsProvider = externalIntentsProvider;
  }

  /**
   * Each call constructs a new use case. Java evaluates the arguments left to right, so a provider
   * that throws stops construction before any later provider is touched.
   */
  @Override
  public CovenantPathProfileDetailsActionsUseCase get() {
    return newInstance(covenantPathRepositoryProvider.get(), individualRepositoryProvider.get(), analyticsProvider.get(), applicationProvider.get(), dateUtilProvider.get(), toolsConfigProvider.get(), externalIntentsProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It performs no null check, so a null
   * provider only surfaces as a NullPointerException when get() first dereferences it.
   */
  public static CovenantPathProfileDetailsActionsUseCase_Factory create(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<Application> applicationProvider,
      Provider<DateUtil> dateUtilProvider, Provider<ToolsConfig> toolsConfigProvider,
      Provider<ExternalIntents> externalIntentsProvider) {
    return new CovenantPathProfileDetailsActionsUseCase_Factory(covenantPathRepositoryProvider, individualRepositoryProvider, analyticsProvider, applicationProvider, dateUtilProvider, toolsConfigProvider, externalIntentsProvider);
  }

  /**
   * Parameter order must match the use case constructor exactly. Because every type here is
   * distinct, a reordering fails to compile instead of silently swapping dependencies.
   */
  public static CovenantPathProfileDetailsActionsUseCase newInstance(
      CovenantPathRepository covenantPathRepository, IndividualRepository individualRepository,
      Analytics analytics, Application application, DateUtil dateUtil, ToolsConfig toolsConfig,
      ExternalIntents externalIntents) {
    return new CovenantPathProfileDetailsActionsUseCase(covenantPathRepository, individualRepository, analytics, application, dateUtil, toolsConfig, externalIntents);
  }
}
