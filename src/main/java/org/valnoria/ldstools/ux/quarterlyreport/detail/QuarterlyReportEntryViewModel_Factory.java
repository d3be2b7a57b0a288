/*
 * Builds QuarterlyReportEntryViewModel instances for Dagger. The factory keeps one Provider for
 * each constructor argument. Each get() call asks every provider for a value and passes the values
 * to newInstance, which calls the view model's constructor. The static create() and the public
 * constructor store the same eight providers, so either one can wire the factory.
 */
package org.valnoria.ldstools.ux.quarterlyreport.detail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.report.QuarterlyReportRepository;
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil;

public final class QuarterlyReportEntryViewModel_Factory implements Factory<QuarterlyReportEntryViewModel> {
  /**
   * Providers are stored instead of resolved values, so each get() draws its dependencies again;
   * whether two view models share an object depends on how that Provider is bound.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<QuarterlyReportRepository> quarterlyReportRepositoryProvider;

  private final Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<QuarterlyReportIndividualUseCase> quarterlyReportIndividualUseCaseProvider;

  /**
   * The SavedStateHandle is drawn at get() time like every other dependency, so the view model
   * receives whatever this provider yields at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public QuarterlyReportEntryViewModel_Factory(Provider<Application> applicationProvider,
      Provider<QuarterlyReportRepository> quarterlyReportRepositoryProvider,
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<Analytics> analyticsProvider,
      Provider<QuarterlyReportIndividualUseCase> quarterlyReportIndividualUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.quarterlyReportRepositoryProvider = quarterlyReportRepositoryProvider;
    this.actionableListItemsMenuUtilProvider = actionableListItemsMenuUtilProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.analyticsProvider = analyticsProvider;
    this.quarterlyReportIndividualUseCaseProvider = quarterlyReportIndividualUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  @Override
  public QuarterlyReportEntryViewModel get() {
    // Providers are read in the order of the constructor's parameters. If any provider throws, the
    // exception propagates and no view model is built.
    return newInstance(applicationProvider.get(), quarterlyReportRepositoryProvider.get(), actionableListItemsMenuUtilProvider.get(), externalIntentsProvider.get(), analyticsProvider.get(), quarterlyReportIndividualUseCaseProvider.get(), savedStateHandleProvider.get(), toolsConfigProvider.get());
  }

  /**
   * Equivalent to calling the constructor. The arguments are taken in the same order as the
   * fields, so the application provider comes first and the config provider comes last.
   */
  public static QuarterlyReportEntryViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<QuarterlyReportRepository> quarterlyReportRepositoryProvider,
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<Analytics> analyticsProvider,
      Provider<QuarterlyReportIndividualUseCase> quarterlyReportIndividualUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new QuarterlyReportEntryViewModel_Factory(applicationProvider, quarterlyReportRepositoryProvider, actionableListItemsMenuUtilProvider, externalIntentsProvider, analyticsProvider, quarterlyReportIndividualUseCaseProvider, savedStateHandleProvider, toolsConfigProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller with plain objects can build the
   * view model without wrapping them in Providers; the argument order mirrors the view model's
   * constructor.
   */
  public static QuarterlyReportEntryViewModel newInstance(Application application,
      QuarterlyReportRepository quarterlyReportRepository,
      ActionableListItemsMenuUtil actionableListItemsMenuUtil, ExternalIntents externalIntents,
      Analytics analytics, QuarterlyReportIndividualUseCase quarterlyReportIndividualUseCase,
      SavedStateHandle savedStateHandle, ToolsConfig toolsConfig) {
    return new QuarterlyReportEntryViewModel(application, quarterlyReportRepository, actionableListItemsMenuUtil, externalIntents, analytics, quarterlyReportIndividualUseCase, savedStateHandle, toolsConfig);
  }
}
